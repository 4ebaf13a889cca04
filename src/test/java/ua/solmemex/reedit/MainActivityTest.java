/*
 * Robolectric tests of MainActivity's first screen on an app whose bind action cannot be bound.
 * They check that the navigation view is the content root, that a ThemeViewModel is the first
 * fragment, that the shared toolbar shows the home title, and what the themes list shows without a
 * host. They also check the system bar icon flags and the navigation bar colour for the light
 * default and for a saved dark theme. Each test starts the activity through start(), which lets
 * queued main-looper work run before anything is inspected.
 */
package ua.solmemex.reedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;
import unnamed.Dispatcher;
import unnamed.ThemeAttrs;
import unnamed.ThemeViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The app on a device without the host app: its service cannot be bound. */
    public static class NoHostApp extends SRApplication {
        @Override
        public void onCreate() {
            // Registered before super.onCreate, so the app's own start-up code already sees the
            // action as unbindable.
            shadowOf(this).declareActionUnbindable(Dispatcher.ACTION);
            // A connection of an earlier test's app would otherwise outlive it in this JVM.
            Dispatcher.service = null;
            super.onCreate();
        }
    }

    /** Starts the app as a device does: the activity is built before the bind to the host (if any) completes. */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup posted to the main looper, so views and flags are settled before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    @Config(application = NoHostApp.class)
    public void startShowsHomeWithToolbarLightBarsAndNoHostPage() {
        MainActivity activity = start();
        LiquidNavigation navigation = activity.navigation;
        // The navigation view must be the first child of the content frame, so it is the
        // activity's content view itself.
        assertSame(navigation, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(navigation.getFragmentStack().get(0) instanceof ThemeViewModel);
        assertSame(activity.sharedToolbar, navigation.getSharedFrame().getChildAt(0));
        TextView title = activity.sharedToolbar.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.title_home), title.getText().toString());
        // The default theme is light: dark status and navigation bar icons.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masking with both flags ignores every other visibility bit; both set means dark icons on
        // both bars.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                flags & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        RecyclerView themes = activity.findViewById(R.id.themes);
        // With nothing bound, the first row of the themes list is the page that has a
        // no_host_title view.
        assertNotNull(themes.getChildAt(0).findViewById(R.id.no_host_title));
    }

    @Test
    @Config(application = NoHostApp.class)
    public void darkThemeGivesLightBarIcons() {
        // commit writes synchronously, and reload comes before start, so the activity is built
        // with "dark" already loaded.
        SRApplication.instance.getSharedPreferences(ThemeAttrs.PREFS, 0).edit().putString("theme", "dark").commit();
        ThemeAttrs.reload();
        MainActivity activity = start();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Both light-icon flags must be cleared, giving light icons on the dark bars.
        assertEquals(0, flags & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        assertEquals(Color.parseColor("#121212"), activity.getWindow().getNavigationBarColor());
    }
}
