/*
 * A shared listener with no state that tints an ExtendedFloatingActionButton's icon with the color
 * the binder reports.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class IconTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final IconTintSetter INSTANCE = new IconTintSetter();

    @Override // unnamed.ViewTintBinder.ViewUpdateListener
    public final void onViewStateChanged(View view, int color) {
        // Any other view type throws ClassCastException.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) view;
        // valueOf builds a list that uses this one color for every state.
        extendedFloatingActionButton.setIconTint(ColorStateList.valueOf(color));
    }
}
