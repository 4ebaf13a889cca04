package unnamed;

/**
 * Stateless marker implementation of CoroutineContext.Key, shared as one instance.
 */
public final class DefaultHolder implements CoroutineContext.Key<CoroutineContext.Element> {

    public static final DefaultHolder INSTANCE;

    static {
        INSTANCE = new DefaultHolder();
    }
}
