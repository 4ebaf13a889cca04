package unnamed;

/**
 * Callback with one no-argument action; implementors decide what execute does.
 */
public interface Resettable {
    abstract void execute();
}
