package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the BlurView library (eightbitlab.com.blurview), which is not served by any
 * package registry. It draws no blur: the view draws its controller, then its children. Only the
 * members the app calls are here, under the names the app calls them.
 */
public class BlurView extends FrameLayout {

    /** The controller that draws behind the children; destroy() releases it. */
    public interface Controller {
        void destroy();

        void draw(Canvas canvas);
    }

    public Controller blurController = new unnamed.DetachedBlurController();

    public BlurView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        blurController.draw(canvas);
        super.draw(canvas);
    }
}
