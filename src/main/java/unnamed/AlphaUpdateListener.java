/*
 * Copies each frame's animated value onto the helper's view as alpha; the animator must produce
 * Float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeHelper owner;

    public AlphaUpdateListener(final FadeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float alpha = (float) animation.getAnimatedValue();
        owner.view.setAlpha(alpha);
    }
}
