package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Drawable fixes and checks shared by the tint helpers.
 */
public final class DrawableUtils {
    /**
     * On API 21 a VectorDrawable keeps a stale tint until its state changes, so the state is
     * flipped and restored.
     */
    public static void fixDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            // Any state different from the current one will do. An empty state is swapped for
            // checked, and any other state for empty; then the original is put back.
            drawable.setState(state == null || state.length == 0 ? ThemeUtils.checkedStateSet : ThemeUtils.emptyStateSet);
            drawable.setState(state);
        }
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return androidx.appcompat.widget.DrawableUtils.parseTintMode(value, defaultMode);
    }

    public static boolean canSafelyMutate(Drawable drawable) {
        return androidx.appcompat.widget.DrawableUtils.canSafelyMutateDrawable(drawable);
    }
}
