/*
 * Shows the action mode popup along the top at full width after cancelling any running fade. It
 * then either fades the action mode view in from transparent or makes it visible at once.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class PopupShowRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    @Override
    public void run() {
        delegate.mActionModePopup.showAtLocation(delegate.mActionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Ending the old fade before starting a new one keeps two animations from driving the same
        // view's alpha.
        delegate.endOnGoingFadeAnimation();
        if (delegate.shouldAnimateActionModeView()) {
            // Alpha starts at 0 so the fade to 1 shows; visibility is switched on when the
            // animation starts.
            delegate.mActionModeView.setAlpha(0.0f);
            ViewPropertyAnimatorCompat fadeAnim = ViewCompat.animate(delegate.mActionModeView);
            fadeAnim.alpha(1.0f);
            delegate.mFadeAnim = fadeAnim;
            ViewPropertyAnimatorCompat listenedAnim = delegate.mFadeAnim;
            ViewPropertyAnimatorListenerAdapter relay = new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View v) {
                    delegate.mActionModeView.setAlpha(1.0f);
                    // Clearing the listener and the field marks the fade as finished, so a later
                    // end call finds nothing to cancel.
                    delegate.mFadeAnim.setListener(null);
                    delegate.mFadeAnim = null;
                }

                @Override
                public void onAnimationStart(View v) {
                    delegate.mActionModeView.setVisibility(View.VISIBLE);
                }
            };
            listenedAnim.setListener(relay);
        } else {
            delegate.mActionModeView.setAlpha(1f);
            delegate.mActionModeView.setVisibility(View.VISIBLE);
        }
    }

    public PopupShowRunnable(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }
}
