package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ua.solmemex.reedit.SRApplication;

public final class IconTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final IconTintSetter INSTANCE = new IconTintSetter();

    @Override // unnamed.ViewTintBinder.ViewUpdateListener
    public final void onViewStateChanged(View view, int i) {
        // Only valid for an ExtendedFloatingActionButton; any other view throws a
        // ClassCastException.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) view;
        SRApplication sRApplication = SRApplication.instance;
        // The icon tint uses a single colour for every state.
        extendedFloatingActionButton.setIconTint(ColorStateList.valueOf(i));
    }
}
