/*
 * Shared ThemeTarget that adds a TargetLayoutListener to the view, passing it the view, the target
 * array and the callback.
 */
package unnamed;

import android.view.View;

public final class AttachListenerBinder implements ThemeTarget {
    public static final AttachListenerBinder INSTANCE = new AttachListenerBinder();

    @Override
    public final void attachLayoutListener(View view, float[] target, Runnable callback) {
        view.addOnLayoutChangeListener(new TargetLayoutListener(view, target, callback));
    }
}
