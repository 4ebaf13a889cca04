package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tracks a BottomAppBar animation: counts starts and clears the running animator reference when it
 * ends.
 */
public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bar) {
        bottomAppBar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs before the field is cleared, so the static helper still sees the finishing animator
        // in modeAnimator.
        BottomAppBar.dispatchAnimationEnd(bottomAppBar);
        bottomAppBar.modeAnimator = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Incremented on every start and never decremented here.
        bottomAppBar.animatingModeChangeCounter++;
    }

}
