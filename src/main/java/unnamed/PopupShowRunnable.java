package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class PopupShowRunnable implements Runnable {
    public final AppCompatDelegateImpl popup;

    @Override
    public void run() {
        popup.mActionModePopup.showAtLocation(popup.mActionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Any running fade is cancelled first so two animations never drive the alpha at once.
        popup.endOnGoingFadeAnimation();
        if (popup.shouldAnimateActionModeView()) {
            // Starts fully transparent; onAnimationStart makes the view visible.
            popup.mActionModeView.setAlpha(0.0f);
            ViewPropertyAnimatorCompat fadeAnim = ViewCompat.animate(popup.mActionModeView);
            fadeAnim.alpha(1.0f);
            popup.mFadeAnim = fadeAnim;
            ViewPropertyAnimatorCompat listenedAnim = popup.mFadeAnim;
            ViewPropertyAnimatorListenerAdapter relay = new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View v) {
                    // Ending forces full alpha, drops the listener and clears mFadeAnim so the
                    // next show starts fresh.
                    popup.mActionModeView.setAlpha(1.0f);
                    popup.mFadeAnim.setListener(null);
                    popup.mFadeAnim = null;
                }

                @Override
                public void onAnimationStart(View v) {
                    popup.mActionModeView.setVisibility(View.VISIBLE);
                }
            };
            listenedAnim.setListener(relay);
        } else {
            // Without animation the view is shown fully opaque at once.
            popup.mActionModeView.setAlpha(1f);
            popup.mActionModeView.setVisibility(View.VISIBLE);
        }
    }

    public PopupShowRunnable(AppCompatDelegateImpl popup) {
        this.popup = popup;
    }
}
