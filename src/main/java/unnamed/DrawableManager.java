/*
 * Singleton that supplies AppCompat-style drawables and tints. install() creates the single
 * instance, takes the TintResourceManager singleton and gives it a Callbacks object. That object
 * maps appcompat drawable ids to ColorStateLists built from theme attributes and builds rating-bar
 * star layers. getDrawable and getColorStateList delegate to that manager. applyColorFilter turns
 * a TintInfo into a PorterDuff filter for a given state set. getInstance installs on first use, so
 * hooks is set before any instance method can run.
 */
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

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintInfo;
import androidx.core.graphics.ColorUtils;

public final class DrawableManager {
    /**
     * The TintResourceManager this manager delegates to, assigned by install before the instance
     * is handed out.
     */
    public TintResourceManager hooks;
    /**
     * Mode used by tintWithColorFilter when it gets a null mode. SRC_IN keeps the drawable's alpha
     * and replaces its color with the tint.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    /**
     * Created lazily. install and getInstance are both static synchronized and share the class
     * lock, so concurrent first calls create it once.
     */
    public static DrawableManager instance;

    /**
     * Returns at once if the instance exists, so only the first call installs callbacks.
     */
    public static synchronized void install() {
        if (instance == null) {
            instance = new DrawableManager();
            instance.hooks = TintResourceManager.getInstance();
            // The callbacks are swapped while holding the TintResourceManager's own monitor.
            synchronized (instance.hooks) {
                instance.hooks.callbacks = new TintResourceManager.Callbacks() {
                    public final int[] colorFilterTintColorControlNormal = {
                            R.drawable.abc_textfield_search_default_mtrl_alpha,
                            R.drawable.abc_textfield_default_mtrl_alpha,
                            R.drawable.abc_ab_share_pack_mtrl_alpha,
                    };
                    // Ids tinted with the theme's colorControlNormal state list in
                    // getTintListForDrawable.
                    public final int[] tintColorControlNormal = {
                            R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                            R.drawable.abc_seekbar_tick_mark_material,
                            R.drawable.abc_ic_menu_share_mtrl_alpha,
                            R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                            R.drawable.abc_ic_menu_cut_mtrl_alpha,
                            R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                            R.drawable.abc_ic_menu_paste_mtrl_am_alpha,
                    };
                    public final int[] colorFilterColorControlActivated = {
                            R.drawable.abc_textfield_activated_mtrl_alpha,
                            R.drawable.abc_textfield_search_activated_mtrl_alpha,
                            R.drawable.abc_cab_background_top_mtrl_alpha,
                            R.drawable.abc_text_cursor_material,
                            R.drawable.abc_text_select_handle_left_mtrl,
                            R.drawable.abc_text_select_handle_middle_mtrl,
                            R.drawable.abc_text_select_handle_right_mtrl,
                    };
                    public final int[] colorFilterColorBackgroundMultiply = {
                            R.drawable.abc_popup_background_mtrl_mult,
                            R.drawable.abc_cab_background_internal_bg,
                            R.drawable.abc_menu_hardkey_panel_mtrl_mult,
                    };
                    // Ids that get the abc_tint_default color state list.
                    public final int[] tintColorControlStateList = {
                            R.drawable.abc_tab_indicator_material,
                            R.drawable.abc_textfield_search_material,
                    };
                    // Check box and radio button drawables, including their animated variants,
                    // tinted with abc_tint_btn_checkable.
                    public final int[] tintCheckableButtonList = {
                            R.drawable.abc_btn_check_material,
                            R.drawable.abc_btn_radio_material,
                            R.drawable.abc_btn_check_material_anim,
                            R.drawable.abc_btn_radio_material_anim,
                    };

                    // Returns the tint for a drawable id, or null for none. Exact-id checks run
                    // before the array lookups and the first match wins. For example,
                    // abc_btn_colored_material gets a button list based on colorAccent, and an id
                    // matching no branch returns null.
                    public ColorStateList getTintListForDrawable(final Context context, final int resId) {
                        if (resId == R.drawable.abc_edit_text_material) {
                            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
                        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
                            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
                        } else if (resId == R.drawable.abc_switch_thumb_material) {
                            // material switch
                            final int[][] states = new int[3][];
                            // Three states in priority order: disabled, checked, then the empty
                            // set. The empty set matches any state, so it must stay last.
                            final int[] colors = new int[3];
                            ColorStateList colorStateList = ThemeUtils.getThemeColorStateList(context, R.attr.colorSwitchThumbNormal);
                            // If colorSwitchThumbNormal resolves to a stateful list, that list's
                            // disabled and default colors are used. Otherwise the disabled color
                            // is derived by getDisabledThemeColor. In both cases the checked color
                            // is colorControlActivated.
                            if (colorStateList != null && colorStateList.isStateful()) {
                                states[0] = ThemeUtils.disabledStateSet;
                                colors[0] = colorStateList.getColorForState(states[0], 0);
                                states[1] = ThemeUtils.checkedStateSet;
                                colors[1] = ThemeUtils.getThemeColor(context, R.attr.colorControlActivated);
                                states[2] = ThemeUtils.emptyStateSet;
                                colors[2] = colorStateList.getDefaultColor();
                            } else {
                                states[0] = ThemeUtils.disabledStateSet;
                                colors[0] = ThemeUtils.getDisabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                                states[1] = ThemeUtils.checkedStateSet;
                                colors[1] = ThemeUtils.getThemeColor(context, R.attr.colorControlActivated);
                                states[2] = ThemeUtils.emptyStateSet;
                                colors[2] = ThemeUtils.getThemeColor(context, R.attr.colorSwitchThumbNormal);
                            }
                            return new ColorStateList(states, colors);
                        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
                            return createButtonColorStateList(context, ThemeUtils.getThemeColor(context, R.attr.colorButtonNormal));
                        } else if (resId == R.drawable.abc_btn_borderless_material) {
                            // Base 0 is fully transparent, so the resting state has no fill and
                            // pressed or focused show only the highlight.
                            return createButtonColorStateList(context, 0);
                        } else if (resId == R.drawable.abc_btn_colored_material) {
                            return createButtonColorStateList(context, ThemeUtils.getThemeColor(context, R.attr.colorAccent));
                        } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
                            return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
                        } else if (arrayContains(tintColorControlNormal, resId)) {
                            return ThemeUtils.getThemeColorStateList(context, R.attr.colorControlNormal);
                        } else if (arrayContains(tintColorControlStateList, resId)) {
                            return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
                        } else if (arrayContains(tintCheckableButtonList, resId)) {
                            return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
                        } else if (resId == R.drawable.abc_seekbar_thumb_material) {
                            return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
                        }
                        return null;
                    }

                    // Applies color as a PorterDuff filter. The drawable is mutated first only
                    // when DrawableUtils allows it, so the filter does not spread to other
                    // drawables that share its state.
                    public final void tintWithColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
                        if (DrawableUtils.canSafelyMutate(drawable)) drawable = drawable.mutate();
                        if (mode == null) mode = DrawableManager.DEFAULT_MODE;
                        drawable.setColorFilter(DrawableManager.getPorterDuffColorFilter(color, mode));
                    }

                    // Linear scan that returns false for an empty array.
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
                        final int themeColor = ThemeUtils.getThemeColor(context, R.attr.colorControlHighlight);
                        // The disabled color always comes from colorButtonNormal, whatever
                        // baseColor the caller passes.
                        final int disabledThemeColor = ThemeUtils.getDisabledThemeColor(context, R.attr.colorButtonNormal);
                        states[0] = ThemeUtils.disabledStateSet;
                        colors[0] = disabledThemeColor;
                        states[1] = ThemeUtils.pressedStateSet;
                        // Worked case: with baseColor 0, drawing the highlight over transparent
                        // gives the highlight color unchanged.
                        colors[1] = ColorUtils.compositeColors(themeColor, baseColor);
                        states[2] = ThemeUtils.focusedStateSet;
                        colors[2] = ColorUtils.compositeColors(themeColor, baseColor);
                        states[3] = ThemeUtils.emptyStateSet;
                        colors[3] = baseColor;
                        return new ColorStateList(states, colors);
                    }

                    // Builds the three-layer drawable a rating bar uses. Full stars form the
                    // background and progress, and half stars form the secondary progress, each
                    // sized from the dimension resource id.
                    public final LayerDrawable createRatingBarLayer(final TintResourceManager hooks, final Context context, final int id) {
                        final int dimensionPixelSize = context.getResources().getDimensionPixelSize(id);
                        final Drawable star = hooks.getDrawable(context, R.drawable.abc_star_black_48dp);
                        final Drawable halfStar = hooks.getDrawable(context, R.drawable.abc_star_half_black_48dp);
                        BitmapDrawable backgroundDrawable;
                        BitmapDrawable progressDrawable;
                        // A star that is not a BitmapDrawable of exactly that size is drawn into a
                        // new ARGB_8888 bitmap. Background and progress then wrap that one bitmap
                        // in separate BitmapDrawable objects.
                        if (!(star instanceof BitmapDrawable)
                                || star.getIntrinsicWidth() != dimensionPixelSize
                                || star.getIntrinsicHeight() != dimensionPixelSize) {
                            // create bitmap drawable
                            final Bitmap bitmap = Bitmap.createBitmap(
                                    dimensionPixelSize,
                                    dimensionPixelSize,
                                    Bitmap.Config.ARGB_8888);
                            final Canvas canvas = new Canvas(bitmap);
                            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                            star.draw(canvas);
                            backgroundDrawable = new BitmapDrawable(bitmap);
                            progressDrawable = new BitmapDrawable(bitmap);
                        } else {
                            // A matching bitmap is used directly as the background. Progress gets
                            // its own wrapper around the same bitmap, so setting its tile mode
                            // leaves the background alone.
                            backgroundDrawable = (BitmapDrawable) star;
                            progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
                        }
                        // Horizontal repeat makes the progress layer tile copies of the star
                        // across its width.
                        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
                        BitmapDrawable secondaryProgressDrawable;
                        // The half star gets the same size check and redrawing as the full star.
                        if (!(halfStar instanceof BitmapDrawable)
                                || halfStar.getIntrinsicWidth() != dimensionPixelSize
                                || halfStar.getIntrinsicHeight() != dimensionPixelSize) {
                            final Bitmap bitmap = Bitmap.createBitmap(
                                    dimensionPixelSize,
                                    dimensionPixelSize,
                                    Bitmap.Config.ARGB_8888);
                            final Canvas canvas = new Canvas(bitmap);
                            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                            halfStar.draw(canvas);
                            secondaryProgressDrawable = new BitmapDrawable(bitmap);
                        } else {
                            secondaryProgressDrawable = (BitmapDrawable) halfStar;
                        }
                        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                                backgroundDrawable, secondaryProgressDrawable, progressDrawable,
                        });
                        // These layer ids, in layer order, are how a ProgressBar finds each layer.
                        layerDrawable.setId(0, android.R.id.background);
                        layerDrawable.setId(1, android.R.id.secondaryProgress);
                        layerDrawable.setId(2, android.R.id.progress);
                        return layerDrawable;
                    }
                };
            }
        }
    }

    /**
     * Static synchronized, so it takes the same class lock as install and getInstance.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return TintResourceManager.getPorterDuffColorFilter(color, mode);
    }

    public static void applyColorFilter(Drawable drawable, TintInfo tintInfo, int[] state) {
        // If mutating yields a different object, the filter would land on a copy the caller does
        // not hold. So only a debug message is logged and the drawable is left untouched.
        if (DrawableUtils.canSafelyMutate(drawable) && drawable.mutate() != drawable)
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
        else {
            if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                // Mode falls back to TintResourceManager.DEFAULT_MODE when only a list is set.
                // With only a mode set, the list is null and the filter is set to null. The color
                // is the list's entry for state, with 0 passed as the fallback.
                ColorStateList tintList = tintInfo.mHasTintList ? tintInfo.mTintList : null;
                PorterDuff.Mode tintMode = tintInfo.mHasTintMode ? tintInfo.mTintMode : TintResourceManager.DEFAULT_MODE;
                drawable.setColorFilter(tintList != null && tintMode != null
                        ? TintResourceManager.getPorterDuffColorFilter(tintList.getColorForState(state, 0), tintMode)
                        : null);
            } else {
                // With neither a list nor a mode, any previous filter is removed.
                drawable.clearColorFilter();
            }
            // On API 23 and below the drawable is also invalidated, so it redraws with the new
            // filter.
            if (Build.VERSION.SDK_INT <= 23) drawable.invalidateSelf();
        }
    }

    /**
     * Installs on the first call and shares the class lock with install.
     */
    public static synchronized DrawableManager getInstance() {
        if (instance == null) install();
        return instance;
    }

    /**
     * Delegates to hooks while holding this instance's lock.
     */
    public synchronized Drawable getDrawable(final Context context, final int id) {
        return hooks.getDrawable(context, id);
    }

    /**
     * Delegates to hooks.getTintList while holding this instance's lock.
     */
    public synchronized ColorStateList getColorStateList(final Context context, final int id) {
        return hooks.getTintList(context, id);
    }
}
