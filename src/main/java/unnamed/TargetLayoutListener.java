package unnamed;

import android.view.View;

/**
 * On the view's next layout it removes itself, stores the view's x and y in target and runs the
 * callback.
 */
public class TargetLayoutListener implements View.OnLayoutChangeListener {
    public final View view;
    public final float[] target;
    public final Runnable callback;

    public TargetLayoutListener(View view, float[] target, Runnable callback) {
        this.view = view;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so it runs only once, even if the callback triggers another layout.
        view.removeOnLayoutChangeListener(this);
        // target needs at least two slots; getX and getY include any translation.
        target[0] = view.getX();
        target[1] = view.getY();
        callback.run();
    }
}
