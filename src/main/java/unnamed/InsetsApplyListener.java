package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Hands the window's system bar insets to the activity: the top one to the toolbar, the bottom one
 * as the navigation's bottom padding.
 */
public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final NavigationBarActivity activity;

    public InsetsApplyListener(NavigationBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        activity.onStatusbarInsetChanged(insets.getSystemWindowInsetTop());
        // The bottom inset is stored even while insets are disabled, so it is at hand once they
        // are enabled.
        activity.bottomInset = insets.getSystemWindowInsetBottom();
        if (activity.insetsEnabled) {
            activity.setBottomPadding(activity.bottomInset);
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
