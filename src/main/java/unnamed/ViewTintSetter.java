package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

/**
 * Sets the image tint (android:tint) of an ImageView; any other view throws a ClassCastException.
 */
public final class ViewTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final ViewTintSetter INSTANCE = new ViewTintSetter();

    /**
     * The same color applies in every state and replaces any image tint set before.
     */
    @Override
    public final void onViewStateChanged(View view, int color) {
        ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
    }
}
