package unnamed;

/**
 * Callback with one no-argument action; implementors decide what reset does.
 */
public interface Resettable {
    abstract void reset();
}
