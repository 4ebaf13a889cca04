package unnamed;

import android.view.View;

public class InsetsListener implements ApplyInsetsListener {
    public final ActivityDelegate delegate;

    public InsetsListener(ActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
        int topInset = insets.getSystemWindowInsetTop();
        // The delegate may change the top inset. Null is passed as its second argument.
        int insetsAfter = this.delegate.updateTopInset(insets, null);

        // A new insets object is built only when the top value changed. Left, right and bottom are
        // carried over unchanged.
        if (topInset != insetsAfter) {
            // Top inset changed, build a new insets object with the updated value
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), insetsAfter,
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }

        return ViewInsets.onApplyWindowInsets(v, insets);
    }
}
