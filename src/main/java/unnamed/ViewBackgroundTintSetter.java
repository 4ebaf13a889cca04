package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Sets the background tint of any view the compat way, which AppCompat and Material views take.
 */
public final class ViewBackgroundTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final ViewBackgroundTintSetter INSTANCE = new ViewBackgroundTintSetter();

    @Override
    public final void onViewStateChanged(View view, int color) {
        // valueOf gives one color for every state, so pressed or disabled states get no tint of
        // their own.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }
}
