/*
 * Static helpers that read a single theme attribute as a color or a color state list, derive a
 * disabled color, and warn when a view sits in a non-AppCompat theme. The two color readers share
 * one reusable one-element attribute array, and the disabled-color lookup reuses a per-thread
 * TypedValue. getDisabledThemeColor prefers the disabled state of a stateful color state list.
 * Otherwise it scales the plain color's alpha by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

public class ThemeUtils {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * A negative attribute id means the state must be absent, so this set matches views that are
     * not enabled.
     */
    public static final int[] disabledStateSet = {-android.R.attr.state_enabled};
    public static final int[] focusedStateSet = {android.R.attr.state_focused};
    public static final int[] pressedStateSet = {android.R.attr.state_pressed};
    public static final int[] checkedStateSet = {android.R.attr.state_checked};
    public static final int[] emptyStateSet = new int[0];
    /**
     * Scratch array overwritten by each color lookup just before obtainStyledAttributes reads it.
     */
    public static final int[] tempAttrArray = new int[1];

    public static int getDisabledThemeColor(Context context, int attr) {
        ColorStateList colorStateList = getThemeColorStateList(context, attr);
        // A stateful list already defines its own disabled color, and its default color is used
        // when no state entry matches.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(disabledStateSet, colorStateList.getDefaultColor());
        }
        // One TypedValue per thread avoids a new allocation on every call.
        TypedValue typedValue = typedValueCache.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValueCache.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        int color = getThemeColor(context, attr);
        // Example: a color with alpha 255 and a disabledAlpha of 0.5 gets alpha round(127.5) =
        // 128, with its RGB unchanged.
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * disabledAlpha));
    }

    public static int getThemeColor(Context context, int attr) {
        int[] attrs = tempAttrArray;
        attrs[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, attrs);
        try {
            // Returns 0, which is transparent black, when the attribute is unset.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        int[] attrs = tempAttrArray;
        attrs[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, attrs);
        try {
            if (a.hasValue(0)) {
                // A resource-backed value has a nonzero id and is resolved through
                // AppCompatResources. A literal color has id 0 and falls through.
                int resourceId = a.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList fromCache = AppCompatResources.getColorStateList(context, resourceId);
                    if (fromCache != null) {
                        return fromCache;
                    }
                }
            }
            // Fallback for literal colors or a failed resource lookup, and it returns null when
            // the attribute is unset.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Only logs when windowActionBar is missing; inflation is not stopped.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        // Recycled in finally so the TypedArray is released even if the check throws.
        TypedArray a = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + String.valueOf(view.getClass()) + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
