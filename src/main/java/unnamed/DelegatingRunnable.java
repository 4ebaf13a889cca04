package unnamed;

/**
 * Runs ContextMenuDialog.handle on the holder's target when executed.
 */
public final class DelegatingRunnable implements Runnable {
    public final Holder holder;

    public DelegatingRunnable(final Holder _this) {
        holder = _this;
    }

    @Override
    public final void run() {
        // Reads the target at run time, not at construction.
        ContextMenuDialog.handle(holder.target);
    }
}
