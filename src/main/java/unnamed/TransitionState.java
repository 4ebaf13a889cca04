package unnamed;

/**
 * The two items of a running transition.
 */
public class TransitionState<T> {
    /**
     * T is the item type of the Transitionable that uses this state.
     */
    public T from;
    public T to;
}
