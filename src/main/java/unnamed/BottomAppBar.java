/*
 * A subclass of the Material bottom app bar that keeps the mode animator it runs and a count of
 * running mode changes.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Material's bottom app bar, counting its running mode animations.
 */
public class BottomAppBar extends com.google.android.material.bottomappbar.BottomAppBar {
    public Animator modeAnimator;
    public int animatingModeChangeCounter;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called as a mode animation ends, lowering the running count by one.
     */
    public static void dispatchAnimationEnd(BottomAppBar bar) {
        bar.animatingModeChangeCounter--;
    }
}
