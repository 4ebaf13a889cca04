package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintInfo;
import androidx.core.graphics.ColorUtils;

/**
 * Singleton that installs the tint rules into TintResourceManager and forwards drawable and tint
 * lookups to it.
 */
public final class DrawableManager {
    public TintResourceManager hooks;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    public static DrawableManager instance;

    /**
     * Runs its body only once. Later calls do nothing while instance is set. The callbacks are
     * assigned while holding the hooks lock.
     */
    public static synchronized void install() {
        if (instance == null) {
            instance = new DrawableManager();
            instance.hooks = TintResourceManager.getInstance();
            synchronized (instance.hooks) {
                instance.hooks.callbacks = new TintResourceManager.Callbacks() {
                    public final int[] idsSet1 = {
                            2131165266,
                            2131165264,
                            2131165190,
                    };
                    // Any drawable id in this set is tinted with the theme color state list in
                    // getTintListForDrawable.
                    public final int[] idsSet2 = {
                            2131165214,
                            2131165249,
                            2131165221,
                            2131165216,
                            2131165217,
                            2131165220,
                            2131165219,
                    };
                    public final int[] idsSet3 = {
                            2131165263,
                            2131165265,
                            2131165207,
                            2131165259,
                            2131165260,
                            2131165261,
                            2131165262,
                    };
                    public final int[] idsSet4 = {
                            2131165239,
                            2131165205,
                            2131165238,
                    };
                    // Any drawable id in this set maps to one cached color state list in
                    // getTintListForDrawable.
                    public final int[] idsSet5 = {
                            2131165257,
                            2131165267,
                    };
                    // Any drawable id in this set maps to another cached color state list in
                    // getTintListForDrawable.
                    public final int[] idsSet6 = {
                            2131165193,
                            2131165199,
                            2131165194,
                            2131165200,
                    };

                    // Single ids are checked before the sets, and the first match wins. Returns
                    // null for any id without a rule, meaning no tint.
                    public ColorStateList getTintListForDrawable(final Context context, final int resId) {
                        if (resId == 2131165210) {
                            return AppCompatResources.getColorStateList(context, 2131034133);
                        } else if (resId == 2131165256) {
                            return AppCompatResources.getColorStateList(context, 2131034136);
                        } else if (resId == 2131165255) {
                            // material switch
                            final int[][] states = new int[3][];
                            // ColorStateList picks the first entry whose state set matches.
                            // Disabled comes first, checked second, and the empty set last as the
                            // fallback.
                            final int[] colors = new int[3];
                            ColorStateList colorStateList = ThemeUtils.getThemeColorStateList(context, 2130903252);
                            // If the theme attribute is a stateful list, its disabled and default
                            // colors are used. Otherwise both are derived from the plain theme
                            // color.
                            if (colorStateList != null && colorStateList.isStateful()) {
                                states[0] = ThemeUtils.disabledStateSet;
                                colors[0] = colorStateList.getColorForState(states[0], 0);
                                states[1] = ThemeUtils.checkedStateSet;
                                colors[1] = ThemeUtils.getThemeColor(context, 2130903235);
                                states[2] = ThemeUtils.emptyStateSet;
                                colors[2] = colorStateList.getDefaultColor();
                            } else {
                                states[0] = ThemeUtils.disabledStateSet;
                                colors[0] = ThemeUtils.getDisabledThemeColor(context, 2130903252);
                                states[1] = ThemeUtils.checkedStateSet;
                                colors[1] = ThemeUtils.getThemeColor(context, 2130903235);
                                states[2] = ThemeUtils.emptyStateSet;
                                colors[2] = ThemeUtils.getThemeColor(context, 2130903252);
                            }
                            return new ColorStateList(states, colors);
                        } else if (resId == 2131165198) {
                            return createButtonColorStateList(context, ThemeUtils.getThemeColor(context, 2130903234));
                        } else if (resId == 2131165192) {
                            // A base color of 0 makes the default state 0. Pressed and focused
                            // still get the composited theme color.
                            return createButtonColorStateList(context, 0);
                        } else if (resId == 2131165197) {
                            return createButtonColorStateList(context, ThemeUtils.getThemeColor(context, 2130903232));
                        } else if (resId == 2131165251 || resId == 2131165252) {
                            return AppCompatResources.getColorStateList(context, 2131034135);
                        } else if (arrayContains(idsSet2, resId)) {
                            return ThemeUtils.getThemeColorStateList(context, 2130903237);
                        } else if (arrayContains(idsSet5, resId)) {
                            return AppCompatResources.getColorStateList(context, 2131034132);
                        } else if (arrayContains(idsSet6, resId)) {
                            return AppCompatResources.getColorStateList(context, 2131034131);
                        } else if (resId == 2131165248) {
                            return AppCompatResources.getColorStateList(context, 2131034134);
                        }
                        return null;
                    }

                    // The drawable is mutated when allowed, so the filter doesn't spread to other
                    // drawables sharing its constant state. A null mode falls back to SRC_IN.
                    public final void tintWithColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
                        if (DrawableUtils.canSafelyMutate(drawable)) drawable = drawable.mutate();
                        if (mode == null) mode = DrawableManager.DEFAULT_MODE;
                        drawable.setColorFilter(DrawableManager.getPorterDuffColorFilter(color, mode));
                    }

                    // Linear scan, which is fine for these few fixed ids.
                    public final boolean arrayContains(int[] set, int id) {
                        boolean result = false;
                        for (int si : set) {
                            if (si == id) {
                                result = true;
                                break;
                            }
                        }
                        return result;
                    }

                    // Four states: disabled first, empty last as the fallback. Pressed and focused
                    // share one color made by compositing the theme color over baseColor.
                    public final ColorStateList createButtonColorStateList(Context context, final int baseColor) {
                        final int[][] states = new int[4][];
                        final int[] colors = new int[4];
                        final int themeColor = ThemeUtils.getThemeColor(context, 2130903236);
                        final int disabledThemeColor = ThemeUtils.getDisabledThemeColor(context, 2130903234);
                        states[0] = ThemeUtils.disabledStateSet;
                        colors[0] = disabledThemeColor;
                        states[1] = ThemeUtils.pressedStateSet;
                        colors[1] = ColorUtils.compositeColors(themeColor, baseColor);
                        states[2] = ThemeUtils.focusedStateSet;
                        colors[2] = ColorUtils.compositeColors(themeColor, baseColor);
                        states[3] = ThemeUtils.emptyStateSet;
                        colors[3] = baseColor;
                        return new ColorStateList(states, colors);
                    }

                    // id is a dimension resource giving the square size of one star. Drawables
                    // that are not bitmaps of exactly that size are first drawn into an ARGB_8888
                    // bitmap of that size.
                    public final LayerDrawable createRatingBarLayer(final TintResourceManager hooks, final Context context, final int id) {
                        final int dimensionPixelSize = context.getResources().getDimensionPixelSize(id);
                        final Drawable drawable = hooks.getDrawable(context, 2131165253);
                        final Drawable drawable2 = hooks.getDrawable(context, 2131165254);
                        BitmapDrawable backgroundDrawable;
                        BitmapDrawable progressDrawable;
                        if (!(drawable instanceof BitmapDrawable)
                                || drawable.getIntrinsicWidth() != dimensionPixelSize
                                || drawable.getIntrinsicHeight() != dimensionPixelSize) {
                            // create bitmap drawable
                            final Bitmap bitmap = Bitmap.createBitmap(
                                    dimensionPixelSize,
                                    dimensionPixelSize,
                                    Bitmap.Config.ARGB_8888);
                            final Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                            drawable.draw(canvas);
                            backgroundDrawable = new BitmapDrawable(bitmap);
                            // Background and progress share one bitmap. Only progress repeats
                            // horizontally, so filled stars tile across the bar.
                            progressDrawable = new BitmapDrawable(bitmap);
                        } else {
                            backgroundDrawable = (BitmapDrawable) drawable;
                            // A separate BitmapDrawable over the same bitmap, so the REPEAT tile
                            // mode below does not change the background.
                            progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
                        }
                        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
                        BitmapDrawable secondaryProgressDrawable;
                        if (!(drawable2 instanceof BitmapDrawable)
                                || drawable2.getIntrinsicWidth() != dimensionPixelSize
                                || drawable2.getIntrinsicHeight() != dimensionPixelSize) {
                            final Bitmap bitmap2 = Bitmap.createBitmap(
                                    dimensionPixelSize,
                                    dimensionPixelSize,
                                    Bitmap.Config.ARGB_8888);
                            final Canvas canvas2 = new Canvas(bitmap2);
                            drawable2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                            drawable2.draw(canvas2);
                            secondaryProgressDrawable = new BitmapDrawable(bitmap2);
                        } else {
                            secondaryProgressDrawable = (BitmapDrawable) drawable2;
                        }
                        // Layer order is background, secondary progress, progress. The standard
                        // android.R ids let a RatingBar find each layer.
                        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                                backgroundDrawable, secondaryProgressDrawable, progressDrawable,
                        });
                        layerDrawable.setId(0, android.R.id.background);
                        layerDrawable.setId(1, android.R.id.secondaryProgress);
                        layerDrawable.setId(2, android.R.id.progress);
                        return layerDrawable;
                    }
                };
            }
        }
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return TintResourceManager.getPorterDuffColorFilter(color, mode);
    }

    /**
     * If mutate() returns a different instance, nothing is tinted and only a debug line is logged.
     */
    public static void applyColorFilter(Drawable drawable, TintInfo tintInfo, int[] state) {
        if (DrawableUtils.canSafelyMutate(drawable) && drawable.mutate() != drawable)
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
        else {
            if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                ColorStateList tintList = tintInfo.mHasTintList ? tintInfo.mTintList : null;
                // A missing tint mode falls back to DEFAULT_MODE. Without a tint list the color
                // filter is cleared (set to null).
                PorterDuff.Mode tintMode = tintInfo.mHasTintMode ? tintInfo.mTintMode : TintResourceManager.DEFAULT_MODE;
                drawable.setColorFilter(tintList != null && tintMode != null
                        ? TintResourceManager.getPorterDuffColorFilter(tintList.getColorForState(state, 0), tintMode)
                        : null);
            } else {
                drawable.clearColorFilter();
            }
            // On API 23 and below the drawable is invalidated explicitly after the filter change.
            if (Build.VERSION.SDK_INT <= 23) drawable.invalidateSelf();
        }
    }

    /**
     * Installs on first call, so callers never see a null instance.
     */
    public static synchronized DrawableManager getInstance() {
        if (instance == null) install();
        return instance;
    }

    public synchronized Drawable getDrawable(final Context context, final int id) {
        return hooks.getDrawable(context, id);
    }

    public synchronized ColorStateList getColorStateList(final Context context, final int id) {
        return hooks.getTintList(context, id);
    }
}
