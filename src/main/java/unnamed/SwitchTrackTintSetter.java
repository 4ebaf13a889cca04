package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Tints a SwitchCompat's track with one colour for every state.
 */
public final class SwitchTrackTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final SwitchTrackTintSetter INSTANCE = new SwitchTrackTintSetter();

    /**
     * The cast throws for a view that is not a SwitchCompat; one colour covers every state.
     */
    @Override
    public final void onViewStateChanged(View view, int color) {
        ((SwitchCompat) view).setTrackTintList(ColorStateList.valueOf(color));
    }
}
