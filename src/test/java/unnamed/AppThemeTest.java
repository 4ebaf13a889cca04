/*
 * Robolectric tests of the app theme screens on the app with no bindable host. They reach the
 * theme list through the toolbar and Settings, and apply the dark theme to existing views without
 * recreating the activity. They copy the built-in default theme through its long-press menu, edit
 * one colour, and check the saved copy's file before deleting it. They also check how ThemeData
 * reads gzip theme files: files from another package or a newer engine are rejected unless a
 * registered ThemeAttrs handler accepts that package. row lays a list out at 1080×1920 before
 * searching it, so rows beyond that height are never found.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;
import ua.solmemex.reedit.MainActivity;
import ua.solmemex.reedit.MainActivityTest;
import ua.solmemex.reedit.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainActivityTest.NoHostApp.class)
public class AppThemeTest {
    private static void idle() {
        // Drains the main looper so posted work, such as screen pushes and retints, is done.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown row of a list whose text view `id` shows `text`. */
    private static View row(RecyclerView list, int id, String text) {
        // Measuring and laying out with exact 1080×1920 specs makes the RecyclerView attach its
        // rows; only rows within that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // getText returns a CharSequence, possibly styled, so contentEquals compares the
            // characters themselves.
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        // An AssertionError here fails the test when no shown row matches.
        throw new AssertionError("no row " + text);
    }

    private static ThemeListPresenter openThemeList(MainActivity activity) {
        // The toolbar's close view leads to a screen whose view is the settings list.
        activity.sharedToolbar.findViewById(R.id.close).performClick();
        RecyclerView settings = (RecyclerView) activity.navigation.getTopScreen().view;
        row(settings, android.R.id.title, activity.getString(R.string.settings_app_theme)).performClick();
        idle();
        // Tapping the app-theme row pushes the theme list as the top screen.
        return (ThemeListPresenter) activity.navigation.getTopScreen();
    }

    @Test
    public void applyingDarkReTintsShownViewsWithoutRecreating() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ThemeListPresenter presenter = openThemeList(activity);
        LiquidNavigation navigation = activity.navigation;
        View dark = row(presenter.list, R.id.apptheme_name, activity.getString(R.string.theme_dark));
        TextView name = dark.findViewById(R.id.apptheme_name);
        // -1 is 0xffffffff, opaque white; before dark is applied, the name is not white.
        assertNotEquals(-1, name.getCurrentTextColor());

        dark.performClick();
        idle();

        assertEquals("dark", ThemeAttrs.current.themeName);
        // 0xff121212 is the dark theme's background, the same colour that MainActivityTest reads
        // as the dark navigation bar.
        assertEquals(0xff121212, ((ColorDrawable) navigation.getBackground()).getColor());
        // The same row view, re-tinted by its ViewTintBinder: white text on the dark theme.
        assertEquals(-1, name.getCurrentTextColor());
        // The row is looked up again after the change; its radio button is now checked.
        assertTrue(((RadioButton) row(presenter.list, R.id.apptheme_name,
                activity.getString(R.string.theme_dark)).findViewById(R.id.apptheme_radio)).isChecked());
        // The activity was not finished, so it was re-tinted in place and not recreated.
        assertFalse(activity.isFinishing());
        // The dark theme clears the light status bar flag.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Back on Settings, a row's title has the dark theme's text colour too.
        activity.onBackPressed();
        idle();
        View channel = row((RecyclerView) navigation.getTopScreen().view, android.R.id.title, activity.getString(R.string.settings_channel));
        // The expected colour is resolved from the theme now current, so it follows whatever the
        // dark theme sets.
        assertEquals(ThemeAttrs.resolveColor(android.R.attr.textColorPrimary), ((TextView) channel.findViewById(android.R.id.title)).getCurrentTextColor());
    }

    @Test
    public void editingACopyOfABuiltInSavesItAndDeleteRemovesIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ThemeListPresenter presenter = openThemeList(activity);
        String defaultTitle = activity.getString(R.string.theme_default);
        row(presenter.list, R.id.apptheme_name, defaultTitle).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // A built-in theme's menu has one entry, the copy action at position 0.
        assertEquals(1, menu.getListView().getAdapter().getCount());
        menu.getListView().performItemClick(null, 0, 0);
        idle();
        // A built-in asks before it is copied.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the copy and opens the editor on the new theme.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        EditorConfig.ControllerScreen screen = (EditorConfig.ControllerScreen) activity.navigation.getTopScreen();
        // The editor screen's controller is an EditorTabsPage, with tabs over a ViewPager of
        // attribute lists.
        EditorTabsPage editor = (EditorTabsPage) screen.controller;
        String copyTitle = activity.getString(R.string.theme_copy_title, defaultTitle);
        assertEquals(copyTitle, ((TextView) screen.toolbarView).getText().toString());
        assertEquals(activity.getString(R.string.role_accent), editor.tabLayout.getTabAt(0).getText().toString());
        ViewPager pager = editor.viewPager;
        // The pager's first child is taken as the accent page's attribute list.
        RecyclerView attrs = (RecyclerView) pager.getChildAt(0);
        // Attribute rows are titled with the attribute name.
        View accentRow = row(attrs, R.id.title, "indicatorColor");
        accentRow.performClick();
        AlertDialog hex = (AlertDialog) ShadowDialog.getLatestDialog();
        // The hex dialog's field takes eight ARGB hex digits without '#'; the row shows the value
        // with '#' added.
        findEditText(hex.getWindow().getDecorView()).setText("ff00ff00");
        hex.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("#ff00ff00", ((TextView) row(attrs, R.id.title, "indicatorColor").findViewById(R.id.description)).getText().toString());

        // A tap on the toolbar's back indicator goes back.
        long now = SystemClock.uptimeMillis();
        // A press and release at (1, 1), the toolbar's top-left corner, with no movement in
        // between.
        activity.sharedToolbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.sharedToolbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertSame(presenter, activity.navigation.getTopScreen());

        // The copy's file is named after the built-in's name plus "_copy", in the theme directory;
        // by now it is on disk.
        File saved = new File(ThemeAttrs.themeDir, "default_copy.lqt");
        ThemeData parsed = new ThemeData(new FileInputStream(saved));
        // Values are keyed by attribute resource id, so the edited indicatorColor reads back as
        // 0xff00ff00.
        assertEquals(0xff00ff00, parsed.resourceValues.get(R.attr.indicatorColor));
        // A copy made on the device carries the device model as its author.
        assertEquals(Build.MODEL, parsed.authorName);
        assertEquals(copyTitle, parsed.themeTitle);

        row(presenter.list, R.id.apptheme_name, copyTitle).performLongClick();
        menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in a user theme's menu deletes it; the file is gone afterwards.
        menu.getListView().performItemClick(null, 1, 1);
        idle();
        assertFalse(saved.exists());
        // After the delete the list is back to three rows.
        assertEquals(3, presenter.list.getAdapter().getItemCount());
    }

    private static EditText findEditText(View view) {
        // Depth-first search that returns the first EditText found, or null when the tree has
        // none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static byte[] themeFile(String application, int engineVersion) throws Exception {
        // A theme file carrying one known attribute and one unknown attribute, gzip-compressed
        // over the message bytes as AppSettingsProtoTest also does.
        AppSettingsProto.AppSettings settings = AppSettingsProto.AppSettings.getDefaultInstance().toBuilder()
                .setApplication(application).setEngineVersion(engineVersion).setExtra("mine").setName("Mine")
                .addColors(AppSettingsProto.ColorEntry.getDefaultInstance().toBuilder().setKey("backgroundPage").setValue("ff102030").build())
                .addColors(AppSettingsProto.ColorEntry.getDefaultInstance().toBuilder().setKey("noSuchAttribute").setValue("ff000000").build())
                .build();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(settings.toByteArray());
        }
        return bytes.toByteArray();
    }

    @Test
    public void themeFilesForAnotherPackageOrANewerEngineAreRejected() throws Exception {
        ThemeData mine = new ThemeData(new ByteArrayInputStream(themeFile("ua.solmemex.reedit", 1)));
        assertEquals(0xff102030, mine.resourceValues.get(R.attr.backgroundPage));
        // Unknown attribute names are not kept: saving writes back only the known one.
        assertEquals(1, mine.toProto().getColorsList().size());

        // Engine version 2 is newer than this reader accepts, so the file is refused.
        assertThrows(ThemeData.ThemeParseException.class,
                () -> new ThemeData(new ByteArrayInputStream(themeFile("ua.solmemex.reedit", 2))));
        byte[] foreign = themeFile("com.example.other", 1);
        assertThrows(ThemeData.ThemeParseException.class, () -> new ThemeData(new ByteArrayInputStream(foreign)));
        // A handler that accepts only the foreign package and adapts nothing.
        ThemeAttrs.ThemeHandler handler = new ThemeAttrs.ThemeHandler() {
            @Override
            public boolean canHandle(String appPackage) {
                return appPackage.equals("com.example.other");
            }

            @Override
            public void adapt(AppSettingsProto.AppSettings settings) {
            }
        };
        // ThemeAttrs.handlers is static, so the finally block removes the handler again; otherwise
        // it would stay registered for later tests in the same JVM.
        ThemeAttrs.handlers.add(handler);
        try {
            // With the handler in place the foreign file is read, and its name comes from the
            // "mine" extra.
            assertEquals("mine", new ThemeData(new ByteArrayInputStream(foreign)).themeName);
        } finally {
            ThemeAttrs.handlers.remove(handler);
        }
    }
}
