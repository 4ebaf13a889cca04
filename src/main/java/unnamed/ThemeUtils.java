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
    /**
     * One TypedValue per thread, reused so float lookups don't allocate on every call.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    public static final int[] disabledStateSet = {-16842910};
    public static final int[] focusedStateSet = {16842908};
    public static final int[] pressedStateSet = {16842919};
    public static final int[] checkedStateSet = {16842912};
    public static final int[] emptyStateSet = new int[0];
    /**
     * Reused by every lookup below, so these lookups must not run at the same time.
     */
    public static final int[] tempAttrArray = new int[1];

    /**
     * A stateful list gives its color for disabledStateSet. Otherwise the plain color's alpha is
     * scaled by a theme float, e.g. alpha 255 at 0.5 gives 128.
     */
    public static int getDisabledThemeColor(Context context, int i) {
        ColorStateList colorStateList = getThemeColorStateList(context, i);
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(disabledStateSet, colorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = typedValueCache;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        float f = typedValue.getFloat();
        int color = getThemeColor(context, i);
        return ColorUtils.setAlphaComponent(color, Math.round(((float) Color.alpha(color)) * f));
    }

    /**
     * Returns 0 when the attribute is missing or not a color.
     */
    public static int getThemeColor(Context context, int i) {
        int[] attrs = tempAttrArray;
        attrs[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * A referenced resource goes through ColorStateListCache first. Otherwise the list comes
     * straight from the TypedArray, which may be null.
     */
    public static ColorStateList getThemeColorStateList(Context context, int i) {
        int[] attrs = tempAttrArray;
        attrs[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList fromCache = AppCompatResources.getColorStateList(context, resourceId);
                    if (fromCache != null) {
                        return fromCache;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Only logs when the attribute at index 117 is missing; inflation is not stopped.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!obtainStyledAttributes.hasValue(117)) {
                Log.e("ThemeUtils", "View " + String.valueOf(view.getClass()) + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
