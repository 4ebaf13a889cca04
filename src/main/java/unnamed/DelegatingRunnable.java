package unnamed;

/**
 * Runs ContextMenuDialog.dismissDirectly on the holder's target when executed.
 */
public final class DelegatingRunnable implements Runnable {
    public final DismissOnLayoutListener holder;

    public DelegatingRunnable(final DismissOnLayoutListener listener) {
        holder = listener;
    }

    @Override
    public final void run() {
        // Reads the target at run time, not at construction.
        ContextMenuDialog.dismissDirectly(holder.target);
    }
}
