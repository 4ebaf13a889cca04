/*
 * Robolectric tests for ContextMenuDialog, first on its own over a bare activity and then through
 * MainActivity against the theme store from HostApp. The first group places a 60 px anchor near
 * the top or bottom of the screen. It checks that the menu opens below or above the anchor, hides
 * the anchor while open and shows it again after a tap on the scrim closes the menu. The second
 * group writes a theme into the store, waits for its card in the theme list, and drives the
 * long-press, the menu rows and the copy dialog. It checks copying, copying under a taken id, and
 * deleting. Waits for springs, writes and list updates go through waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.solmemex.reedit.HostApp.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.quamevan.sova.IRemoteTheme;
import ru.quamevan.sova.ThemeService;
import ua.solmemex.reedit.HostApp;
import ua.solmemex.reedit.MainActivity;
import ua.solmemex.reedit.R;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

@RunWith(RobolectricTestRunner.class)
public class ContextMenuDialogTest {

    /** Opens the menu over a 60 px anchor at the given top and lets the open spring settle. */
    private static ContextMenuDialog open(int anchorTop) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        FrameLayout list = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 60);
        lp.topMargin = anchorTop;
        list.addView(anchor, lp);
        activity.setContentView(list);
        // Idling runs the first layout, so the anchor is in place before the dialog is built.
        shadowOf(Looper.getMainLooper()).idle();
        ContextMenuDialog dialog = new ContextMenuDialog(activity, list, (FrameLayout) list.getRootView(), anchor);
        dialog.items = Arrays.asList(new ContextMenuDialog.MenuItem(R.string.menu_copy, R.drawable.ic_menu_copy, R.id.menu_copy, true),
                new ContextMenuDialog.MenuItem(R.string.menu_delete, R.drawable.ic_menu_delete, R.id.menu_delete, true));
        dialog.create();
        dialog.show();
        // The open animation is finished when currentAnimator exists and is at rest; positions
        // read earlier could still be moving.
        waitFor(() -> dialog.currentAnimator != null && dialog.currentAnimator.isAtRest());
        return dialog;
    }

    @Test
    public void menuOpensBelowAnAnchorNearTheTop() {
        ContextMenuDialog dialog = open(20);
        // Opening below: the menu's top is the anchor's y plus its 60 px height plus itemGap.
        assertEquals(dialog.anchorY + 60 + dialog.itemGap, dialog.menuContainer.getTranslationY(), 0.5f);
        assertEquals(View.INVISIBLE, dialog.anchorView.getVisibility());
    }

    @Test
    public void menuOpensAboveAnAnchorNearTheBottom() {
        int screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        // With the anchor 120 px above the screen bottom the menu must open above it, its bottom
        // (translation plus card height) sitting itemGap above anchorY.
        ContextMenuDialog dialog = open(screen - 120);
        float menuBottom = dialog.menuContainer.getTranslationY() + dialog.cardView.getMeasuredHeight();
        // The card must have been measured, or menuBottom would be just the translation.
        assertTrue(dialog.cardView.getMeasuredHeight() > 0);
        assertEquals(dialog.anchorY - dialog.itemGap, menuBottom, 0.5f);
    }

    @Test
    public void scrimTapClosesTheMenuAndRestoresTheAnchor() {
        ContextMenuDialog dialog = open(20);
        dialog.scrim.performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.anchorView.getVisibility());
    }

    // --- Copy and delete, from MainActivity with the host app's stand-in ---

    private ThemeService.ThemeStore store;

    /** Stores a theme in the host, starts MainActivity and waits for its card. */
    private MainActivity startWithSource() {
        // The store is kept in a field because stored() and the delete test read it later.
        store = HostApp.connect();
        Map<String, String> colors = new HashMap<>();
        colors.put("accent", "ff2196f3");
        colors.put("background_page", "ff000000");
        SVTheme source = new SVTheme("source", "Source", 1, "Ann", true, colors, null, null, null, null);
        AtomicBoolean written = new AtomicBoolean();
        // The theme is written to the uri from writeTheme("source"), and the callback sets the
        // flag so the test can wait for the write to finish.
        new ThemeUpdateRequest(source, () -> written.set(true)).accept(Uri.parse(store.writeTheme("source")));
        waitFor(written::get);
        // The theme list is refreshed only after the write has finished, and before MainActivity
        // starts.
        store.refreshThemeList();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> card(activity, "Source") != null);
        return activity;
    }

    /**
     * Only children the RecyclerView currently holds are searched, so a card with no bound view
     * gives null; the tests rely on this to wait for a card to appear or vanish.
     */
    private static View card(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.themes);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.theme_name);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches the installed themes by id and returns null when none matches, as the delete test
     * expects.
     */
    private IRemoteTheme stored(String id) {
        for (IRemoteTheme theme : store.getInstalledThemes()) {
            if (theme.id.equals(id)) return theme;
        }
        return null;
    }

    /** Long-presses the card and taps the menu row at the given position. */
    private static void pick(MainActivity activity, String name, int row) {
        assertTrue(card(activity, name).performLongClick());
        // The long-press opens the menu as the latest dialog.
        ContextMenuDialog menu = (ContextMenuDialog) ShadowDialog.getLatestDialog();
        // Clicks are only made once the open spring has settled and both rows are laid out; the
        // tests use row 0 for Copy and row 1 for Delete.
        waitFor(() -> menu.currentAnimator != null && menu.currentAnimator.isAtRest() && menu.recyclerView.getChildCount() == 2);
        menu.recyclerView.getChildAt(row).performClick();
    }

    /** Copy: long-press, Copy, then the id/name/author dialog with the given id. */
    private static void copyAs(MainActivity activity, String id) {
        pick(activity, "Source", 0);
        // The copy dialog is the next AlertDialog to show; only the id and name fields are filled
        // before confirming.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.theme_info_id)).setText(id);
        ((EditText) dialog.findViewById(R.id.theme_info_name)).setText("Remix");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void copyMakesARemixOfTheTheme() {
        MainActivity activity = startWithSource();
        copyAs(activity, "remix");
        waitFor(() -> card(activity, "Remix") != null);
        IRemoteTheme copy = stored("remix");
        // The copy points back to the source through remixedFrom and remixAuthor, keeps isDark and
        // copies the colours unchanged.
        assertEquals("Source", copy.remixedFrom);
        assertEquals("Ann", copy.remixAuthor);
        assertTrue(copy.isDark);
        assertEquals(stored("source").getColors(), copy.getColors());
        // The new card shows its remix line, and that line names the source.
        TextView remix = card(activity, "Remix").findViewById(R.id.remix_info);
        assertEquals(View.VISIBLE, remix.getVisibility());
        assertTrue(remix.getText().toString().contains("Source"));
    }

    @Test
    public void copyUnderTheSourceIdOnlyToasts() {
        MainActivity activity = startWithSource();
        copyAs(activity, "source");
        // Reusing the source's id only raises the theme_id_taken toast; the store still holds one
        // theme.
        waitFor(() -> activity.getString(R.string.theme_id_taken).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.getInstalledThemes().size());
    }

    @Test
    public void deleteRemovesTheThemeFromHostAndList() {
        MainActivity activity = startWithSource();
        pick(activity, "Source", 1);
        // Deleting must remove the card, the store entry and the source.svt file in the store's
        // folder.
        waitFor(() -> card(activity, "Source") == null);
        assertNull(stored("source"));
        assertFalse(new File(store.folder, "source.svt").exists());
    }
}
