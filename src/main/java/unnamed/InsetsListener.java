/*
 * Window-insets listener that lets AppCompatDelegateImpl.updateTopInset rewrite the top
 * system-window inset. It then hands the insets to the view's normal handling.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements OnApplyWindowInsetsListener {
    public final AppCompatDelegateImpl delegate;

    public InsetsListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int topInset = insets.getSystemWindowInsetTop();
        int insetsAfter = this.delegate.updateTopInset(insets, null);

        // Example: if the top is 63 and the delegate returns 0, a copy with top 0 is built and
        // left, right and bottom are kept. Equal values pass the original object through.
        if (topInset != insetsAfter) {
            // Top inset changed, build a new insets object with the updated value
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), insetsAfter,
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }

        // The view's own inset handling runs on the possibly adjusted insets, and its result is
        // returned.
        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
