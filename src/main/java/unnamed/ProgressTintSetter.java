/*
 * A ViewTintBinder listener that wraps the colour in a single-colour ColorStateList for a progress
 * bar's main progress layer.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Tints a ProgressBar through setProgressTintList with one colour.
 */
public final class ProgressTintSetter implements ViewTintBinder.ViewUpdateListener {
    /**
     * It is stateless, so one instance is shared. A view that is not a ProgressBar makes the cast
     * throw.
     */
    public static final ProgressTintSetter INSTANCE = new ProgressTintSetter();

    @Override
    public final void onViewStateChanged(View view, int color) {
        ((ProgressBar) view).setProgressTintList(ColorStateList.valueOf(color));
    }
}
