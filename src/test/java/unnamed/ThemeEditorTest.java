/*
 * Robolectric tests of the theme editor screen, which is typed as ErrorHandler, working against a
 * connected host theme store. Before each test a theme with id "mine" and one accent colour is
 * written into the store's folder with ThemeUpdateRequest, and the store's list is refreshed. The
 * helpers open the editor by tapping the first theme card, find a row by its attribute key, type a
 * value into the dialog that row opens, and tap the editor menu's single item. The tests check how
 * colours are shown and written back, that freeze and unfreeze survive editing and are stored with
 * the user's id, and that host failures during freezing or opening show the error toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.solmemex.reedit.HostApp.waitFor;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.quamevan.sova.IThemeService;
import ru.quamevan.sova.ThemeService;
import ru.quamevan.view.ColorPreviewView;
import ua.solmemex.reedit.HostApp;
import ua.solmemex.reedit.MainActivity;
import ua.solmemex.reedit.R;
import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

@RunWith(RobolectricTestRunner.class)
public class ThemeEditorTest {
    private ThemeService.ThemeStore store;

    @Before
    public void connectHostWithOneTheme() {
        store = HostApp.connect();
        // Null metadata stores the theme unfrozen.
        storeMine(null);
    }

    private void storeMine(SRThemeMetadata metadata) {
        HashMap<String, String> colors = new HashMap<>();
        colors.put("accent", "ff2196f3");
        new ThemeUpdateRequest(new SVTheme("mine", "Mine", 1, "me", false, colors, null, null, metadata, null), () -> { })
                .accept(Uri.fromFile(new File(store.folder, "mine.svt")));
        store.refreshThemeList();
    }

    private SVTheme stored() {
        try {
            // IOException is rethrown as an unchecked AssertionError, so callers, including wait
            // conditions, need not handle it.
            return SRJsonDB.themeAdapter.fromJson(store.readTheme("mine"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and taps the theme's card. */
    private static ErrorHandler openEditor() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView themes = activity.findViewById(R.id.themes);
        // Waits until the first card is bound, not just created, before tapping it.
        waitFor(() -> themes.getChildAt(0).findViewById(R.id.theme_name) != null);
        themes.getChildAt(0).performClick();
        waitFor(() -> activity.navigation.getTopScreen() instanceof ErrorHandler);
        ErrorHandler editor = (ErrorHandler) activity.navigation.getTopScreen();
        waitFor(() -> editor.list.getChildCount() > 0);
        return editor;
    }

    private static View row(ErrorHandler editor, String key) {
        // Maps the key to an adapter position through the editor's rows list; an unknown key (−1)
        // or a row that is not laid out gives no view holder and fails with a
        // NullPointerException.
        return editor.list.findViewHolderForAdapterPosition(editor.rows.indexOf(key)).itemView;
    }

    /**
     * Depth-first search that returns the first EditText found under the view, or null.
     */
    private static EditText findInput(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findInput(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void enterColor(ErrorHandler editor, String key, String hex) {
        row(editor, key).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input has no known id, so it is found by searching the dialog's view tree.
        findInput(dialog.getWindow().getDecorView()).setText(hex);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's handling and any work it posts run before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor's menu and taps its one item; returns the label it showed. */
    private static String tapMenuItem(ErrorHandler editor) {
        editor.toolbarView.findViewById(R.id.editor_menu).performClick();
        MenuDialog menu = (MenuDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> menu.findViewById(R.id.menu_freeze) != null);
        TextView item = menu.findViewById(R.id.menu_freeze);
        // The sheet is inflated in the dialog's own themed context.
        assertSame(menu.getContext(), item.getContext());
        String label = item.getText().toString();
        item.performClick();
        assertFalse(menu.isShowing());
        return label;
    }

    @Test
    public void editorListsAttributesAndWritesAChangedColour() throws Exception {
        ErrorHandler editor = openEditor();
        View accent = row(editor, "accent");
        assertEquals("Accent", ((TextView) accent.findViewById(R.id.title)).getText().toString());
        assertEquals(0xff2196f3, ((ColorPreviewView) accent.findViewById(R.id.editor_swatch)).getColor());

        // Text that is not a colour is rejected, so the model gets no entry for the key.
        enterColor(editor, "background_page", "not a colour");
        assertFalse(editor.model.colors.containsKey("background_page"));

        // A six-digit hex is stored with an opaque alpha: "102030" becomes "ff102030", and the
        // swatch shows 0xff102030.
        enterColor(editor, "background_page", "102030");
        // The write to the host is asynchronous, so the test waits for the host's colours to
        // change.
        waitFor(() -> "ff102030".equals(store.getInstalledThemes().get(0).getColors().get("background_page")));
        assertEquals(0xff102030, ((ColorPreviewView) row(editor, "background_page").findViewById(R.id.editor_swatch)).getColor());
    }

    @Test
    public void aThemeStoredFrozenOpensFrozenKeepsItsFreezeWhenEditedAndUnfreezes() {
        // Stores the theme again as already frozen, with metadata built from the store's user id.
        storeMine(new SRThemeMetadata(false, "", true, store.getUserId()));
        ErrorHandler editor = openEditor();
        enterColor(editor, "accent", "ff00796b");
        // Editing a colour must not drop the freeze that the stored theme already had.
        waitFor(() -> "ff00796b".equals(stored().colors.get("accent")));
        assertTrue(stored().metadata.restrictEditing);

        // The menu label reflects the current state: a frozen theme offers "Unfreeze".
        assertEquals("Unfreeze", tapMenuItem(editor));
        waitFor(() -> !stored().metadata.restrictEditing);

        assertEquals("Freeze", tapMenuItem(editor));
        waitFor(() -> stored().metadata.restrictEditing);
        // Freezing records the store's user id as the id allowed to edit.
        assertEquals(Integer.valueOf(store.getUserId()), stored().metadata.restrictAllowedId);
    }

    @Test
    public void hostErrorsWhileFreezingOrOpeningShowTheErrorToast() {
        ErrorHandler editor = openEditor();
        // A store that throws DeadObjectException for two transaction codes and passes every other
        // call to the real store.
        ThemeService.ThemeStore failing = new ThemeService.ThemeStore(RuntimeEnvironment.getApplication()) {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                if (code == 8 || code == 3) throw new DeadObjectException();
                return super.onTransact(code, data, reply, flags);
            }
        };
        // Swaps the shared service proxy for one backed by the failing store, so the editor's next
        // host calls go through it.
        Dispatcher.service = new IThemeService.Stub.Proxy(failing);
        tapMenuItem(editor);
        String error = editor.context.getString(R.string.host_error);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The failed freeze leaves the model unfrozen.
        assertFalse(editor.model.metadata.restrictEditing);

        // Clears the earlier toast so the next wait cannot pass on the old message.
        ShadowToast.reset();
        // Runs the open path directly; the click handler is called with a null view.
        new ThemeClickListener(editor.model, editor.home).onClick(null);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }
}
