package unnamed;

import android.graphics.Canvas;

import eightbitlab.com.blurview.BlurView;

/**
 * Plain stand-in for the BlurView library's no-op controller (the library is not served): set on a
 * detached blur view, it draws nothing.
 */
public final class DetachedBlurController implements BlurView.Controller {
    @Override
    public void destroy() {
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
