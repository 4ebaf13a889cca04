/*
 * Runs MainActivity's home list against a ThemeService.ThemeStore registered as the host's theme
 * service. Themes are written as files in the store's folder, and the list loads them through the
 * Dispatcher. settle drains both the Dispatcher and the main looper, so the cards are bound before
 * the asserts run. The tests cover card contents, the empty page, the no-host page,
 * pull-to-refresh, and the toast shown when the host's rescan fails.
 */
package ua.solmemex.reedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.quamevan.sova.ThemeService;
import unnamed.Dispatcher;

@RunWith(RobolectricTestRunner.class)
@Config(application = HomeListTest.HostedApp.class)
public class HomeListTest {
    /** The app with the host app's stand-in installed. */
    public static class HostedApp extends SRApplication {
        /**
         * Static so that putTheme and FailingHostApp reach the same store the application uses.
         */
        static ThemeService.ThemeStore store;

        @Override
        public void onCreate() {
            // Installed before super.onCreate runs, so the store is in place before the
            // application's own startup code.
            store = HostApp.install(this);
            super.onCreate();
        }
    }

    /** The app with a host whose rescan fails as a dead host's does. */
    public static class FailingHostApp extends SRApplication {
        @Override
        public void onCreate() {
            // Overrides only code 6, refreshThemeList in the protocol numbering; every other call
            // is passed on to the normal store.
            HostedApp.store = new ThemeService.ThemeStore(this) {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                    if (code == 6) throw new DeadObjectException();
                    return super.onTransact(code, data, reply, flags);
                }
            };
            Intent intent = new Intent(Dispatcher.ACTION).setPackage(Dispatcher.HOST_PACKAGE);
            // Makes any bind to the Dispatcher's action in the host package receive this failing
            // store.
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(Dispatcher.HOST_PACKAGE, "ThemeService"), HostedApp.store);
            super.onCreate();
        }
    }

    /** Stores a theme file in the host's format: byte 2, then gzip of (length, JSON, image length); the host rescans if asked. */
    static void putTheme(String json, boolean rescan) throws Exception {
        // The regex pulls the id value out of the JSON to name the file, so id a becomes a.svt.
        String id = json.replaceAll(".*\"id\":\"([^\"]*)\".*", "$1");
        try (FileOutputStream out = new FileOutputStream(new File(HostedApp.store.folder, id + ".svt"))) {
            // This byte is written raw, before the gzip stream starts.
            out.write(2);
            DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out));
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            data.writeInt(bytes.length);
            data.write(bytes);
            // A zero image length means the file carries no image data.
            data.writeInt(0);
            data.close();
        }
        // With rescan false the store is not told about the file, and the empty-page test then
        // relies on pull-to-refresh to pick it up.
        if (rescan) HostedApp.store.refreshThemeList();
    }

    /** Lets the host calls queued on the Dispatcher and their main-thread results run. */
    static void settle() throws Exception {
        // Each round queues a no-op on the Dispatcher, waits up to five seconds for it, then runs
        // pending main-thread work; three rounds cover main-thread results that queue further host
        // calls.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            Dispatcher.execute(service -> done.countDown());
            // The result of await is ignored, so a timeout does not fail here; the test goes on to
            // the looper.
            done.await(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static RecyclerView home() throws Exception {
        MainActivity activity = MainActivityTest.start();
        settle();
        return activity.findViewById(R.id.themes);
    }

    static void pullToRefresh(RecyclerView list) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        // The private refresh listener is read by reflection and called directly, in place of a
        // swipe gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so that the assert below proves the app's refresh handling
        // turned it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
        assertFalse(layout.isRefreshing());
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void listsHostThemesAsCards() throws Exception {
        putTheme("{\"id\":\"a\",\"name\":\"Sea\",\"engine_version\":1,\"author\":\"Bob\",\"dark\":false,"
                + "\"colors\":{\"accent\":\"ff2196f3\",\"background_page\":\"ffeeeeee\"},\"remixed_from\":\"Base\",\"remixed_author\":\"Ann\"}", true);
        putTheme("{\"id\":\"b\",\"name\":\"Night\",\"engine_version\":1,\"author\":\"Eve\",\"dark\":true,\"colors\":{\"background_content\":\"ff101010\"}}", true);
        RecyclerView list = home();
        assertEquals(2, list.getChildCount());
        // The card order is not fixed, so the test finds which card holds Sea and takes the other
        // one as Night.
        boolean seaFirst = text(list.getChildAt(0), R.id.theme_name).equals("Sea");
        View sea = list.getChildAt(seaFirst ? 0 : 1);
        View night = list.getChildAt(seaFirst ? 1 : 0);
        assertEquals("Bob", text(sea, R.id.theme_author));
        // A colour swatch is visible only when the theme's JSON has that key: Sea has accent and
        // background_page, so color_accent and color_bgPage show and color_bgCard is gone.
        assertEquals(View.VISIBLE, sea.findViewById(R.id.color_accent).getVisibility());
        assertEquals(0xff2196f3, sea.findViewById(R.id.color_accent).getBackgroundTintList().getDefaultColor());
        assertEquals(View.VISIBLE, sea.findViewById(R.id.color_bgPage).getVisibility());
        assertEquals(View.GONE, sea.findViewById(R.id.color_bgCard).getVisibility());
        assertEquals(View.VISIBLE, sea.findViewById(R.id.remix_info).getVisibility());
        // The remix line shows only for a theme with remix fields; Night has none, so its line is
        // gone.
        assertEquals("Remixed from Base by Ann", text(sea, R.id.remix_info));
        assertEquals("Night", text(night, R.id.theme_name));
        assertEquals(View.GONE, night.findViewById(R.id.color_accent).getVisibility());
        assertEquals(View.VISIBLE, night.findViewById(R.id.color_bgCard).getVisibility());
        assertEquals(View.GONE, night.findViewById(R.id.remix_info).getVisibility());

        // The host goes away and the list rebinds: one no-host page.
        for (ServiceConnection connection : shadowOf(SRApplication.instance).getBoundServiceConnections()) {
            // Called on every connection the application bound, so no host connection remains when
            // the list rebinds.
            connection.onServiceDisconnected(new ComponentName(Dispatcher.HOST_PACKAGE, "ThemeService"));
        }
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.no_host_title));
    }

    @Test
    public void emptyHostShowsEmptyPageAndRefreshPicksUpNewTheme() throws Exception {
        RecyclerView list = home();
        // With no theme files in the store, the list holds a single page that contains
        // empty_title.
        assertNotNull(list.getChildAt(0).findViewById(R.id.empty_title));
        putTheme("{\"id\":\"n\",\"name\":\"New\",\"engine_version\":1,\"author\":\"Ann\",\"dark\":false,\"colors\":{}}", false);
        pullToRefresh(list);
        assertEquals("New", text(list.getChildAt(0), R.id.theme_name));
    }

    @Test
    @Config(application = FailingHostApp.class)
    public void hostErrorOnRefreshShowsToast() throws Exception {
        pullToRefresh(home());
        // The toast text must equal the string resource with this id.
        assertEquals(SRApplication.instance.getString(0x7f0e0030), ShadowToast.getTextOfLatestToast());
    }
}
