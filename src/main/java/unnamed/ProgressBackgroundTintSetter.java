/*
 * A ViewTintBinder listener that wraps the given colour in a single-colour ColorStateList and
 * applies it to a progress bar's background layer.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Tints a ProgressBar through setProgressBackgroundTintList with one colour.
 */
public final class ProgressBackgroundTintSetter implements ViewTintBinder.ViewUpdateListener {
    /**
     * It keeps no state, so one shared instance serves every view. The view must be a ProgressBar
     * or the cast throws.
     */
    public static final ProgressBackgroundTintSetter INSTANCE = new ProgressBackgroundTintSetter();

    @Override
    public final void onViewStateChanged(View view, int color) {
        ((ProgressBar) view).setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
