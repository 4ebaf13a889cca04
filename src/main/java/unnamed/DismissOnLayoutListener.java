package unnamed;

import android.view.View;

/**
 * Once the restored anchor has been laid out again, closes the context menu on the next message.
 */
public final class DismissOnLayoutListener implements View.OnLayoutChangeListener {
    public final ContextMenuDialog target;

    public DismissOnLayoutListener(ContextMenuDialog target) {
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so it fires only for the first layout.
        v.removeOnLayoutChangeListener(this);
        // Posting lets the current layout pass finish before the menu closes.
        v.post(new DelegatingRunnable(this));
    }
}
