package unnamed;

/**
 * A callback that takes one value: a result, a service to run against, or an error.
 */
public interface ExceptionHandler<T> {
    /**
     * Dispatcher calls a task's accept on its background thread, not on the main thread.
     */
    void accept(T value);
}
