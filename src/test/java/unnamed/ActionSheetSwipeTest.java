/*
 * Robolectric tests of MenuDialog's swipe-to-dismiss. show puts a themed dialog on a fresh
 * activity with a given number of identical items. drag sends a press, two moves and a release to
 * the ActionSheetSwipeComponent that holds the sheet. It records dragProgress before the release,
 * then advances the clock so the spring-back or close can finish. The tests check that a short
 * drag springs back and a long one closes, and that a scrolled list takes the drag before the
 * sheet does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quavorio.cupertinolib.actionsheet.ActionSheetSwipeComponent;
import ua.solmemex.reedit.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionSheetSwipeTest {
    private static MenuDialog show(int items) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The theme is set before the dialog is built, so the dialog's views resolve the app's
        // attributes.
        activity.setTheme(R.style.AppTheme);
        MenuDialog dialog = new MenuDialog(activity, R.style.ContextMenuDialog);
        // nCopies repeats one shared Item instance the given number of times.
        dialog.items = Collections.nCopies(items, new MenuDialog.Item(R.id.menu_freeze, R.string.freeze));
        dialog.create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Drags the sheet's list down by the given share of the sheet's height and lets go; returns the progress reached. */
    private static float drag(MenuDialog dialog, float share) {
        ActionSheetSwipeComponent component = (ActionSheetSwipeComponent) dialog.sheetView.getParent();
        // Starts 2 px inside the sheet's top padding edge, so the press lands on the sheet.
        float y = dialog.sheetView.getTop() + dialog.sheetView.getPaddingTop() + 2;
        // For example, a sheet 400 px tall and a share of 0.3 give a point 120 px below the start.
        float to = y + dialog.sheetView.getHeight() * share;
        long t = SystemClock.uptimeMillis();
        component.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        component.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, to - 1, 0));
        component.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 50, to, 0));
        // Read after the last move and before the release, which may reset or animate it.
        float progress = component.dragProgress;
        component.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, to, 0));
        // Two seconds of main-looper time let the release animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return progress;
    }

    @Test
    public void shortDragSpringsBackAndLongDragCloses() {
        MenuDialog dialog = show(1);
        assertTrue(dialog.sheetView.getHeight() > 0);
        // Progress tracks distance over sheet height: 0.3 of the height reads as about 0.3.
        assertEquals(0.3f, drag(dialog, 0.3f), 0.02f);
        assertTrue(dialog.isShowing());
        // Below the close point the sheet returns to rest: no offset and a fully opaque backdrop.
        assertEquals(0f, dialog.sheetView.getTranslationY(), 0.5f);
        assertEquals(1f, dialog.backdrop.getAlpha(), 0.01f);

        assertEquals(0.8f, drag(dialog, 0.8f), 0.02f);
        // 0.8 of the height is past the close point, so the dialog is dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void longListDragsTheSheetOnlyFromItsTop() {
        // Sixty rows are more than the sheet shows, so the list can scroll.
        MenuDialog dialog = show(60);
        RecyclerView list = dialog.sheetView.findViewById(R.id.menu_sheet_items);
        list.scrollToPosition(59);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolled down, a downward drag scrolls the list back and leaves the sheet.
        assertEquals(0f, drag(dialog, 0.3f), 0f);
        assertTrue(dialog.isShowing());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // At the top the list can still scroll down, yet a downward drag moves the sheet.
        assertTrue(list.canScrollVertically(1));
        assertEquals(0.3f, drag(dialog, 0.3f), 0.02f);
    }
}
