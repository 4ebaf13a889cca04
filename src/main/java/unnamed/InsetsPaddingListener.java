/*
 * Applies window insets to a bottom sheet once: it records the stable top inset on the host,
 * removes itself, and pads the host's binding root at the bottom.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final ViewGroup container;
    public final BottomSheet host;

    public InsetsPaddingListener(BottomSheet host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The stable top inset is stored as topInset and then reused as part of the bottom
        // padding.
        this.host.topInset = windowInsets.getStableInsetTop();
        // After this, later inset dispatches no longer reach this listener.
        this.container.setOnApplyWindowInsetsListener(null);
        int stableInsetBottom = windowInsets.getStableInsetBottom();
        // Example: a bottom inset of 48, a top inset of 24 and a sheetTopInset of 16 give a bottom
        // padding of 88. The left, top and right padding keep their current values.
        this.host.bindingRoot.setPadding(this.host.bindingRoot.getPaddingLeft(), this.host.bindingRoot.getPaddingTop(), this.host.bindingRoot.getPaddingRight(), stableInsetBottom + this.host.topInset + BottomSheet.sheetTopInset);
        // Consuming the stable insets stops them being applied again further down.
        return windowInsets.consumeStableInsets();
    }
}
