package unnamed;

/**
 * A view that follows the screen transitions of a navigation: which two items are involved, and
 * how far the change between them has come.
 */
public interface Transitionable<T> {
    /**
     * onItemsChanged gets the pair directly; onTransitionUpdate gets it inside the state.
     */
    void onItemsChanged(T prev, T next);

    void onTransitionUpdate(TransitionState<T> state, float deltaTime);

    void onTransitionProgress(T prev, T next, float slideOffset);
}
