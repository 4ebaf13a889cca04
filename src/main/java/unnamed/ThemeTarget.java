package unnamed;

import android.view.View;

/**
 * Runs a callback once a view has been laid out, handing it the view's position.
 */
public interface ThemeTarget {
    /**
     * The callback takes no arguments, so it must read the position from target.
     */
    void attachLayoutListener(View view, float[] target, Runnable callback);
}
