package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;

/**
 * Plain stand-in for the BlurView library's blur controller (the library is not served). It draws
 * no blur: only the background drawable, then the overlay colour, over the blur view's bounds.
 */
public final class BlurViewBinder implements BlurView.Controller {
    public final BlurView blurView;
    public int overlayColor;
    public float radius;
    public Drawable blurBackground;
    public BlurRenderer renderer;

    /**
     * rootView is ignored here; the library's controller blurs what that root draws.
     */
    public BlurViewBinder(BlurView blurView, ViewGroup rootView, int overlayColor) {
        this.blurView = blurView;
        this.overlayColor = overlayColor;
    }

    @Override
    public void destroy() {
        renderer = null;
        blurBackground = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (blurBackground != null) {
            blurBackground.setBounds(0, 0, blurView.getWidth(), blurView.getHeight());
            blurBackground.draw(canvas);
        }
        canvas.drawColor(overlayColor);
    }
}
