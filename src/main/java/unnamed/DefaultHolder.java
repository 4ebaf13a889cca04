package unnamed;

/**
 * Stateless marker implementation of mu.b, shared as one instance.
 */
public final class DefaultHolder implements mu.b {

    public static final DefaultHolder INSTANCE;

    static {
        DefaultHolder key;
        key = new DefaultHolder();
        INSTANCE = key;
    }
}
