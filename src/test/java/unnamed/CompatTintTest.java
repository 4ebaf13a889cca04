/*
 * Robolectric tests for tinting helpers under Theme.AppCompat.Light. ImageViewHelper must turn a
 * tint list and mode into a colour filter on the image's drawable, and DrawableManager must give
 * the right tint list for each drawable resource. ThemeUtils must look up theme colours, including
 * disabled colours, and TintSeekBar must pass its state to its tick mark and draw it. Expected
 * colours are read from the theme at run time where they can be, so only the accent colour is
 * fixed in a constant.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatTintTest {
    private static final int TEAL = 0xff008577; // Theme.AppCompat.Light's colorAccent
    private Context context;

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    @Test
    public void imageViewHelperTintsItsDrawable() {
        ImageView view = new ImageView(context);
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        view.setImageDrawable(drawable);
        ImageViewHelper helper = new ImageViewHelper(view);
        helper.setTintList(ColorStateList.valueOf(Color.RED));
        // With no mode set the filter uses SRC_IN; changing the mode rebuilds the filter with the
        // same red.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
        helper.setTintMode(PorterDuff.Mode.MULTIPLY);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY), drawable.getColorFilter());
        helper.setTintList(null);
        // A null tint list removes the filter altogether.
        assertNull(drawable.getColorFilter());
    }

    @Test
    public void drawableManagerGivesTheTintRules() {
        DrawableManager manager = DrawableManager.getInstance();
        // abc_btn_colored_material: a button list over colorAccent
        ColorStateList colored = manager.getColorStateList(context, androidx.appcompat.R.drawable.abc_btn_colored_material);
        assertEquals(TEAL, colored.getDefaultColor());
        // abc_switch_thumb_material: checked takes colorControlActivated, which is colorAccent
        ColorStateList thumb = manager.getColorStateList(context, androidx.appcompat.R.drawable.abc_switch_thumb_material);
        assertEquals(TEAL, thumb.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        // abc_edit_text_material: appcompat's edit text list
        assertEquals(androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_edittext),
                manager.getColorStateList(context, androidx.appcompat.R.drawable.abc_edit_text_material));
        // A drawable with no tint rule gives null rather than a default list.
        assertNull(manager.getColorStateList(context, androidx.appcompat.R.drawable.abc_vector_test));
        assertTrue(manager.getDrawable(context, androidx.appcompat.R.drawable.abc_edit_text_material) != null);
    }

    @Test
    public void themeUtilsLooksUpThemeColors() {
        assertEquals(TEAL, ThemeUtils.getThemeColor(context, androidx.appcompat.R.attr.colorAccent));
        // An attribute id that resolves to nothing in the theme yields 0.
        assertEquals(0, ThemeUtils.getThemeColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal + 100000));
        // A plain color is disabled by scaling its alpha with android:disabledAlpha.
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        int disabled = ThemeUtils.getDisabledThemeColor(context, androidx.appcompat.R.attr.colorAccent);
        // The accent's RGB bits are kept and only the alpha is replaced; for instance a
        // disabledAlpha of 0.5 would give round(127.5) = 128, so alpha 0x80.
        assertEquals((TEAL & 0xffffff) | (Math.round(255 * value.getFloat()) << 24), disabled);
        // A stateful list gives its own disabled color.
        ColorStateList normal = ThemeUtils.getThemeColorStateList(context, androidx.appcompat.R.attr.colorSwitchThumbNormal);
        assertTrue(normal.isStateful());
        // For a stateful list the disabled colour is the list's own colour for disabledStateSet,
        // not a colour with scaled alpha.
        assertEquals(normal.getColorForState(ThemeUtils.disabledStateSet, 0),
                ThemeUtils.getDisabledThemeColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal));
    }

    @Test
    public void tintSeekBarDrawsTicksInItsState() {
        TintSeekBar seekBar = new TintSeekBar(context, null);
        int[] draws = new int[1];
        // The tick mark counts its draws and reports itself stateful, so the seek bar forwards its
        // drawable state to it.
        seekBar.helper.tickMark = new ColorDrawable(Color.BLACK) {
            @Override
            public void draw(Canvas canvas) {
                draws[0]++;
            }

            @Override
            public boolean isStateful() {
                return true;
            }
        };
        seekBar.setPressed(true);
        // Pressing the seek bar must push state_pressed into the tick mark's state.
        assertTrue(StateSet.stateSetMatches(new int[]{android.R.attr.state_pressed}, seekBar.helper.tickMark.getState()));
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        seekBar.layout(0, 0, 200, 40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888));
        // The view is measured and laid out at 200 by 40 before drawing so it has bounds; with a
        // max of 4 there are tick positions to draw.
        seekBar.setMax(4);
        seekBar.draw(canvas);
        assertTrue(draws[0] > 0);
    }
}
