/*
 * Drives the settings screen of a real MainActivity under Robolectric and checks where each row
 * leads. The test closes the home screen through the shared toolbar so settings becomes the top
 * screen, then taps rows and checks the ACTION_VIEW link each one starts, either directly or from
 * a button in the dialog the row opens. The helpers use the activity and list fields, which the
 * test sets before calling them, and every tap is followed by idling the main looper so the click
 * and any dialog it opens finish first. The toolbar indicator's paint alpha is also checked: full
 * on settings, zero after going back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ua.solmemex.reedit.MainActivity;
import ua.solmemex.reedit.MainActivityTest;
import ua.solmemex.reedit.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainActivityTest.NoHostApp.class)
public class SettingsScreenTest {
    /**
     * Set by the test method before any helper runs; the helpers read them and take no parameters
     * for them.
     */
    private MainActivity activity;
    private RecyclerView list;

    /** Taps the settings row and lets the click and any dialog run. */
    private void tapRow(int position) {
        // Uses the index among laid-out child views, not the adapter position, so it only works
        // for rows that are currently on screen.
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String openedUrl() {
        // Each call takes the next started intent off the shadow's queue, so consecutive checks
        // see consecutive launches; if nothing was started this returns null and the next line
        // fails with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Opens the row's dialog, presses one button and checks that the press dismissed it; the
     * dialog is returned so the caller can still read its title and button labels after it has
     * closed.
     */
    private AlertDialog tapDialogButton(int row, int button) {
        tapRow(row);
        // The latest dialog is the one the row click just showed; the cast fails if the row shows
        // something other than an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsLinksAndDialogsOpenTheirPages() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Pressing the toolbar's close control is what leaves settings on top of the navigation
        // stack; the cast below fails if any other screen is on top.
        activity.sharedToolbar.findViewById(R.id.close).performClick();
        SettingsScreen settings = (SettingsScreen) activity.navigation.getTopScreen();
        list = (RecyclerView) settings.view;
        // Runs pending main-thread work before the indicator is checked and the first row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Settings has a back arrow, home has none.
        assertEquals(255, activity.sharedToolbar.indicator.mPaint.getAlpha());

        // Row 0 starts its link directly, with no dialog in between.
        tapRow(0);
        assertEquals("https://t.me/example_channel", openedUrl());

        tapDialogButton(1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://donate.example/n/developer", openedUrl());

        // The support row's dialog has three buttons; its labels are read from the already
        // dismissed dialog, which still holds its views.
        AlertDialog support = tapDialogButton(2, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Прочтите внимательно!", ((TextView) support.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Написать разработчику", support.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Перейти в чат", support.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Закрыть", support.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("https://t.me/example_developer", openedUrl());
        // Each button press dismisses the dialog, so the same row is tapped again to try the next
        // button.
        tapDialogButton(2, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://t.me/example_chat", openedUrl());
        tapDialogButton(2, DialogInterface.BUTTON_NEUTRAL);
        // The neutral button only closes the dialog and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.navigation.goBack();
        // Advances the looper clock by two seconds so the delayed work that goBack schedules has
        // run before the alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(0, activity.sharedToolbar.indicator.mPaint.getAlpha());
    }
}
