/*
 * Tests the add-theme flow from the floating action button to the host store, and the byte layout
 * that ThemeUpdateRequest writes. Before each test a host theme store is connected.
 * createThroughSheet opens the template sheet, taps a template row or another option, fills the id
 * and name dialog, submits it and waits until the theme list shows the new name. The tests then
 * check the theme the host stored: a template's attributes with "%" colour references resolved, a
 * blank dark theme, and a template whose reference cannot be resolved, which throws. They also
 * check that dragging the sheet down closes it. written() captures one update request's output and
 * checks its layout: a version byte, then a gzip stream holding length-prefixed UTF-8 JSON and a
 * length-prefixed image.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.solmemex.reedit.HostApp.waitFor;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import kotlin.Triple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.quamevan.sova.IRemoteTheme;
import ru.quamevan.sova.ThemeService;
import ua.solmemex.reedit.HostApp;
import ua.solmemex.reedit.MainActivity;
import ua.solmemex.reedit.R;
import ua.solmemex.reedit.SRApplication;
import ua.solmemex.reedit.db.objects.PrebuiltTemplate;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

@RunWith(RobolectricTestRunner.class)
public class TemplatesSheetTest {
    private ThemeService.ThemeStore store;

    @Before
    public void connectHost() {
        store = HostApp.connect();
    }

    /**
     * Linear search of the host's installed themes by id; returns null when none matches, and the
     * callers then fail with a NullPointerException.
     */
    private static IRemoteTheme stored(ThemeService.ThemeStore store, String id) {
        for (IRemoteTheme theme : store.getInstalledThemes()) {
            if (theme.id.equals(id)) return theme;
        }
        return null;
    }

    /**
     * Looks only at laid-out rows, so a theme scrolled off screen is not found; contentEquals
     * compares the text without regard to spans.
     */
    private static boolean listShows(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.themes);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.theme_name);
            if (title != null && name.contentEquals(title.getText())) return true;
        }
        return false;
    }

    /** Opens the sheet with the FAB, taps the row, fills the id/name dialog and submits it. */
    private MainActivity createThroughSheet(int rowId, int templateRow, String id, String name) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.add_theme).performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        RecyclerView templates = decor.findViewById(R.id.template_list);
        // Waits until the sheet's list has laid out enough rows for templateRow to exist.
        waitFor(() -> templates.getChildCount() > templateRow);
        (rowId != 0 ? decor.findViewById(rowId) : templates.getChildAt(templateRow)).performClick();
        // The sheet must close before the id and name dialog is waited for and read.
        waitFor(() -> decor.findViewById(R.id.template_list) == null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The author field is prefilled with the host store's account name.
        assertEquals(store.getAccountName(), ((EditText) dialog.findViewById(R.id.theme_info_author)).getText().toString());
        ((EditText) dialog.findViewById(R.id.theme_info_id)).setText(id);
        ((EditText) dialog.findViewById(R.id.theme_info_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new name shows up in the list only once the theme has been created, so this wait
        // covers the whole asynchronous write.
        waitFor(() -> listShows(activity, name));
        return activity;
    }

    @Test
    public void templateRowWritesResolvedThemeToHost() throws Exception {
        PrebuiltTemplate template = SRApplication.db.prebuiltTemplates.get(0);
        createThroughSheet(0, 0, "from_template", "From template");

        Map<String, String> expected = new HashMap<>();
        for (Map.Entry<String, String> attr : template.attrs.entrySet()) {
            String value = attr.getValue();
            // A value that starts with "%" names one of the template's colours: "%accent" becomes
            // colors.get("accent"); any other value is kept as is.
            expected.put(attr.getKey(), value.startsWith("%") ? template.colors.get(value.substring(1)) : value);
        }
        File file = new File(store.folder, "from_template.svt");
        // The host stores the theme as a file named after its id with the .svt suffix; its JSON
        // section is parsed back into an SVTheme.
        SVTheme written = SRJsonDB.themeAdapter.fromJson(ThemeService.ThemeStore.read(file).json);
        assertEquals(expected, written.colors);
        assertEquals(template.dark, written.dark);
        assertEquals(store.getAccountName(), written.author);
        // The host's own view of the theme must hold the same number of colours as the file.
        assertEquals(expected.size(), stored(store, "from_template").getColors().size());
    }

    @Test
    public void secondOptionMakesBlankDarkTheme() {
        // The secondary option creates a dark theme with no colours instead of using a template.
        createThroughSheet(R.id.secondary_option, 0, "blank_dark", "Blank dark");
        IRemoteTheme theme = stored(store, "blank_dark");
        assertTrue(theme.isDark);
        assertEquals(0, theme.getColors().size());
    }

    @Test
    public void draggingTheSheetDownClosesIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.add_theme).performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        waitFor(() -> ((RecyclerView) decor.findViewById(R.id.template_list)).getChildCount() > 0);
        ViewGroup sheet = (ViewGroup) decor.findViewById(R.id.imcodec_editor_dialog_scrim).getParent();
        // The drag starts one pixel above the container's bottom and moves down by three quarters
        // of the height of its second child.
        float y = sheet.getHeight() - 1, end = y + sheet.getChildAt(1).getHeight() * .75f;
        // The finger rests before it lifts, so it is no fling: only the drag distance closes the sheet.
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, end, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, 10, end, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 2010, MotionEvent.ACTION_UP, 10, end, 0));
        waitFor(() -> decor.findViewById(R.id.template_list) == null);
    }

    @Test
    public void unknownColourReferenceAbortsTheBuild() {
        // The only attribute refers to "%missing", which is not in the colour map.
        PrebuiltTemplate template = new PrebuiltTemplate("t", "T", "", "", "me", false,
                Collections.singletonMap("accent", "ff2196f3"), Collections.singletonMap("accent", "%missing"));
        ThemeBuilder builder = new ThemeBuilder(template, null);
        // The builder is invoked with an (id, name, author) triple and must fail while resolving
        // the reference.
        assertThrows(IllegalStateException.class, () -> builder.invoke(new Triple<>("t", "T", "me")));
    }

    /**
     * Routes the content URI to an in-memory stream in the shadow content resolver, runs one
     * update request, waits for its completion callback, and checks the version byte and the JSON
     * section. The returned stream is left at the start of the image section.
     */
    private static DataInputStream written(SVTheme theme) throws Exception {
        Uri uri = Uri.parse("content://ru.quamevan.sova.themes/" + theme.id);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(uri, out);
        AtomicBoolean called = new AtomicBoolean();
        new ThemeUpdateRequest(theme, () -> called.set(true)).accept(uri);
        waitFor(called::get);
        byte[] bytes = out.toByteArray();
        assertEquals(2, bytes[0]);
        // Only the bytes after the version byte are gzip data, so the decompressor starts at
        // offset 1.
        DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes, 1, bytes.length - 1)));
        byte[] json = new byte[in.readInt()];
        in.readFully(json);
        assertEquals(SRJsonDB.themeAdapter.toJson(theme), new String(json, StandardCharsets.UTF_8));
        return in;
    }

    @Test
    public void updateRequestWritesVersionThenGzippedJsonAndImage() throws Exception {
        Map<String, String> colors = Collections.singletonMap("accent", "ff2196f3");
        // "Ä" is encoded as more than one byte in UTF-8, so the JSON matches only if the length
        // prefix counts bytes rather than characters.
        DataInputStream plain = written(new SVTheme("a", "Ä", 1, "me", false, colors, null, null, null, null));
        // With no image, the image section is a zero length followed by the end of the stream.
        assertEquals(0, plain.readInt());
        assertEquals(-1, plain.read());

        byte[] image = {1, 2, 3};
        DataInputStream withImage = written(new SVTheme("b", "B", 1, "me", true, colors, null, null, null, image));
        // With an image, its length (3) comes first, then exactly those bytes, then the end of the
        // stream.
        byte[] read = new byte[withImage.readInt()];
        withImage.readFully(read);
        assertArrayEquals(image, read);
        assertEquals(-1, withImage.read());
    }
}
