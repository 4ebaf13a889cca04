package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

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
    private static MenuDialog show() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        MenuDialog dialog = new MenuDialog(activity, R.style.ContextMenuDialog);
        dialog.items = Collections.singletonList(new MenuDialog.Item(R.id.menu_freeze, R.string.freeze));
        dialog.create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Drags the sheet down by the given share of its height and lets go. */
    private static void drag(MenuDialog dialog, float share) {
        ActionSheetSwipeComponent component = (ActionSheetSwipeComponent) dialog.sheetView.getParent();
        float y = dialog.sheetView.getTop() + 1;
        float to = y + dialog.sheetView.getHeight() * share;
        long t = SystemClock.uptimeMillis();
        component.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        component.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, to - 1, 0));
        component.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 50, to, 0));
        assertEquals(share, component.dragProgress, 0.02f);
        component.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @Test
    public void shortDragSpringsBackAndLongDragCloses() {
        MenuDialog dialog = show();
        assertTrue(dialog.sheetView.getHeight() > 0);
        drag(dialog, 0.3f);
        assertTrue(dialog.isShowing());
        assertEquals(0f, dialog.sheetView.getTranslationY(), 0.5f);
        assertEquals(1f, dialog.backdrop.getAlpha(), 0.01f);

        drag(dialog, 0.8f);
        assertFalse(dialog.isShowing());
    }
}
