package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ua.solmemex.reedit.R;

@RunWith(RobolectricTestRunner.class)
public class ContextMenuDialogTest {

    /** Opens the menu over a 60 px anchor at the given top and lets the open spring settle. */
    private static ContextMenuDialog open(int anchorTop) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout list = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 60);
        lp.topMargin = anchorTop;
        list.addView(anchor, lp);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        ContextMenuDialog dialog = new ContextMenuDialog(activity, list, (FrameLayout) list.getRootView(), anchor);
        dialog.items = Arrays.asList(new ContextMenuDialog.MenuItem(R.string.menu_copy, R.drawable.ic_menu_copy, R.id.menu_copy, true),
                new ContextMenuDialog.MenuItem(R.string.menu_delete, R.drawable.ic_menu_delete, R.id.menu_delete, true));
        dialog.create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return dialog;
    }

    @Test
    public void menuOpensBelowAnAnchorNearTheTop() {
        ContextMenuDialog dialog = open(20);
        float menuTop = dialog.menuContainer.getTranslationY();
        assertEquals(dialog.anchorY + 60 + dialog.itemGap, menuTop, 0.5f);
        assertEquals(1f, dialog.menuContainer.getAlpha(), 0.001f);
        assertEquals(View.INVISIBLE, dialog.anchorView.getVisibility());
    }

    @Test
    public void menuOpensAboveAnAnchorNearTheBottom() {
        int screen = org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        ContextMenuDialog dialog = open(screen - 120);
        float menuBottom = dialog.menuContainer.getTranslationY() + dialog.cardView.getMeasuredHeight();
        assertEquals(dialog.anchorY - dialog.itemGap, menuBottom, 0.5f);
        assertTrue(dialog.cardView.getMeasuredHeight() > 0);
    }

    @Test
    public void scrimTapClosesTheMenuAndRestoresTheAnchor() {
        ContextMenuDialog dialog = open(20);
        dialog.scrim.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(!dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.anchorView.getVisibility());
    }
}
