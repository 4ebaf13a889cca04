/*
 * Applies the reported color to a Chip's stroke as a single-color list; a shared instance is
 * exposed, and the view passed in must be a Chip or the cast throws.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipStrokeTintSetter implements ViewTintBinder.ViewUpdateListener {
    public static final ChipStrokeTintSetter INSTANCE = new ChipStrokeTintSetter();

    @Override
    public final void onViewStateChanged(View view, int color) {
        Chip chip = (Chip) view;
        chip.setChipStrokeColor(ColorStateList.valueOf(color));
    }
}
