/*
 * Holds a theme-attribute helper: getBlurBackground resolves windowBackground against the given
 * context's theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class StringUtils {
    private StringUtils() {}

    /**
     * The theme's window background, drawn behind the blurred content.
     */
    public static Drawable getBlurBackground(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        Drawable background = a.getDrawable(0);
        // The array is recycled once the drawable is taken. The result is null when the theme sets
        // no window background.
        a.recycle();
        return background;
    }
}
