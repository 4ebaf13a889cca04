/*
 * A ViewTintBinder listener that wraps the colour in a single-colour ColorStateList for a progress
 * bar's secondary progress layer.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Tints a ProgressBar through setSecondaryProgressTintList with one colour.
 */
public final class SecondaryProgressTintSetter implements ViewTintBinder.ViewUpdateListener {
    /**
     * It is stateless, so one instance serves every view. A view that is not a ProgressBar makes
     * the cast throw.
     */
    public static final SecondaryProgressTintSetter INSTANCE = new SecondaryProgressTintSetter();

    @Override
    public final void onViewStateChanged(View view, int color) {
        ((ProgressBar) view).setSecondaryProgressTintList(ColorStateList.valueOf(color));
    }
}
