/*
 * One shared, stateless listener; each update gives the view a one-colour tint list covering every
 * state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

/**
 * Sets the platform background tint of any view.
 */
public final class BackgroundTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final BackgroundTintSetter INSTANCE = new BackgroundTintSetter();

    @Override
    public final void onViewStateChanged(View view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
