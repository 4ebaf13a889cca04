/*
 * Gives the tint binder one shared, stateless listener that casts each updated view to ProgressBar
 * and sets a single-colour indeterminate tint list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Tints a ProgressBar through setIndeterminateTintList with one colour.
 */
public final class IndeterminateTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final IndeterminateTintSetter INSTANCE = new IndeterminateTintSetter();

    @Override
    public final void onViewStateChanged(View view, int color) {
        ((ProgressBar) view).setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
