package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final ViewGroup container;
    public final BottomSheet host;

    public InsetsPaddingListener(BottomSheet bottomSheet, ViewGroup viewGroup) {
        this.host = bottomSheet;
        this.container = viewGroup;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        BottomSheet bottomSheet = this.host;
        ViewGroup viewGroup = this.container;
        bottomSheet.getClass();
        // The stable top inset is stored as topInset and then reused as part of the bottom
        // padding.
        bottomSheet.topInset = windowInsets.getStableInsetTop();
        // Removing the listener makes it run only once, so later inset changes are ignored.
        viewGroup.setOnApplyWindowInsetsListener(null);
        int stableInsetBottom = windowInsets.getStableInsetBottom();
        // Bottom padding is the bottom inset plus the top inset plus sheetTopInset, for example 48
        // + 24 + 16 = 88.
        bottomSheet.bindingRoot.setPadding(bottomSheet.bindingRoot.getPaddingLeft(), bottomSheet.bindingRoot.getPaddingTop(), bottomSheet.bindingRoot.getPaddingRight(), stableInsetBottom + bottomSheet.topInset + BottomSheet.sheetTopInset);
        // Stable insets are consumed so they are not applied again further down the hierarchy.
        return windowInsets.consumeStableInsets();
    }
}
