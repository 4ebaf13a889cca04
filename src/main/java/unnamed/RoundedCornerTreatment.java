/*
 * Draws a rounded corner arc of radius r = size × interpolation, starting at (0, r); size 8 at 0.5
 * gives an 8×8 arc box.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
        shapePath.reset(0, size * interpolation, 180, 180 - angle);

        final float diameter = 2 * size * interpolation;
        shapePath.addArc(0, 0, diameter, diameter, 180, angle);
    }
}
