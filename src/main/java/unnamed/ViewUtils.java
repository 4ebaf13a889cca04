package unnamed;

import java.lang.reflect.Field;

import android.graphics.Outline;

/**
 * Reflective access to Outline's radius, which has no getter before API 24.
 */
public final class ViewUtils {
    /** Outline.mRadius, or null where it cannot be reached. */
    public static final Field outlineRadiusField;

    static {
        Field field;
        try {
            // Any failure, blocked reflection included, leaves the field null, so callers must
            // check before use.
            field = Outline.class.getDeclaredField("mRadius");
            field.setAccessible(true);
        } catch (Exception e) {
            field = null;
        }
        outlineRadiusField = field;
    }

    private ViewUtils() {}
}
