package unnamed;

import android.annotation.TargetApi;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Follows the keyboard and navigation bar while their insets animate (API 30+), keeping the
 * navigation's bottom padding in step.
 */
@TargetApi(30)
public final class WindowInsetsAnimationListener extends WindowInsetsAnimation.Callback {
    public final NavigationBarActivity activity;

    public WindowInsetsAnimationListener(NavigationBarActivity activity, int dispatchMode) {
        super(dispatchMode);
        this.activity = activity;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
        if (activity.insetsEnabled) {
            // The mask joins keyboard and navigation bar, so bottom is the larger of the two: the
            // keyboard's height while it is open, the bar's otherwise.
            activity.setBottomPadding(insets.getInsets(WindowInsets.Type.ime() | WindowInsets.Type.navigationBars()).bottom);
        }
        // Returned unconsumed so child views still receive the insets.
        return insets;
    }
}
