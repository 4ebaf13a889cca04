package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The activity delegate's action mode bar: its popup, its view and the fade running on it.
 */
public class AppCompatDelegateImpl {
    public PopupWindow mActionModePopup;
    public View mActionModeView;
    public ViewPropertyAnimatorCompat mFadeAnim;

    public void endOnGoingFadeAnimation() {
        if (mFadeAnim != null) {
            // Stops a running fade; nothing happens when none was started.
            mFadeAnim.cancel();
        }
    }

    /**
     * Fading needs a laid-out view to run on.
     */
    public boolean shouldAnimateActionModeView() {
        return ViewCompat.isLaidOut(mActionModeView);
    }

    /**
     * A shown action mode bar sits below the status bar and takes the top inset; otherwise the
     * inset is passed on.
     */
    public int updateTopInset(WindowInsetsCompat insets, Rect rectInsets) {
        // With a 63 px status bar, a shown bar gets a 63 px top margin and 0 is returned; a hidden
        // bar keeps margin 0 and 63 is returned.
        int top = insets.getSystemWindowInsetTop();
        if (mActionModeView != null && mActionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mActionModeView.getLayoutParams();
            int margin = mActionModeView.isShown() ? top : 0;
            // Layout params are set only on a change, as setting them requests a new layout.
            if (params.topMargin != margin) {
                params.topMargin = margin;
                mActionModeView.setLayoutParams(params);
            }
            if (mActionModeView.isShown()) {
                return 0;
            }
        }
        return top;
    }
}
