/*
 * One shared, stateless listener that fills the chip's background with a single colour for every
 * state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Sets a Chip's background colour.
 */
public final class ChipTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final ChipTintSetter INSTANCE = new ChipTintSetter();

    /**
     * The view must be a Chip, or the cast throws.
     */
    @Override
    public final void onViewStateChanged(View view, int color) {
        ((Chip) view).setChipBackgroundColor(ColorStateList.valueOf(color));
    }
}
