/*
 * Robolectric tests of the Binder protocol with the host app. HostBinder plays the host: it checks
 * the interface token, logs each transaction code with its string argument and writes the reply
 * the proxy expects. A test can therefore check both what IThemeService.Stub.Proxy sends and how
 * it reads the answer. The other tests round-trip an IRemoteTheme and an SRThemeMetadata through a
 * Parcel to fix their field order and byte layout.
 */
package ru.quamevan.sova;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeServiceProtocolTest {
    /**
     * Must equal the descriptor the proxy writes; otherwise enforceInterface in HostBinder throws.
     */
    private static final String TOKEN = "ru.quamevan.sova.IThemeService";

    /** A theme parcel in the layout the host app sends. */
    private static Parcel themeParcel(String[] keys, int[] values) {
        Parcel p = Parcel.obtain();
        // Written in the order the field check in remoteThemeParcelOrderAndColors reads back: id,
        // author, dark flag, light-status-bar flag, engine version, name, remixed-from, remix
        // author, then the colour keys and values as parallel arrays.
        p.writeString("t1");
        p.writeString("me");
        p.writeByte((byte) 1);
        p.writeByte((byte) 0);
        p.writeInt(3);
        p.writeString("Night");
        p.writeString("Day");
        p.writeString("you");
        p.writeStringArray(keys);
        p.writeIntArray(values);
        // Rewound so that CREATOR starts reading at the first field.
        p.setDataPosition(0);
        return p;
    }

    /** Answers like the host app: checks the token, records code and argument, replies. */
    static class HostBinder extends Binder {
        final List<String> calls = new ArrayList<>();
        IRemoteTheme theme;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(TOKEN);
            // Only codes 3, 4 and 5 carry a string argument, so only they are logged with a colon
            // and that argument, for example 3:t1.
            String arg = code == 3 || code == 4 || code == 5 ? data.readString() : null;
            calls.add(code + (arg == null ? "" : ":" + arg));
            // Code 5 with the id missing replies with an exception in place of a result, and the
            // proxy must rethrow it as an IllegalArgumentException with the same message.
            if (code == 5 && arg.equals("missing")) {
                reply.writeException(new IllegalArgumentException("no theme missing"));
                return true;
            }
            // Every other call gets a no-exception header first, and the code then picks the reply
            // body; codes 5 and 6 get no body.
            reply.writeNoException();
            if (code == 2) reply.writeTypedList(Collections.singletonList(theme));
            if (code == 3) reply.writeString("{\"id\":\"" + arg + "\"}");
            if (code == 4) reply.writeString("content://themes/" + arg);
            if (code == 7) reply.writeString("account");
            if (code == 8) reply.writeInt(1042);
            return true;
        }
    }

    @Test
    public void proxySendsEachCallWithTokenAndCodeAndReadsTheReply() throws Exception {
        HostBinder host = new HostBinder();
        // Parsed from themeParcel so that the list reply carries fully filled fields.
        host.theme = IRemoteTheme.CREATOR.createFromParcel(themeParcel(new String[] {"accent"}, new int[] {0xff2196f3}));
        IThemeService service = new IThemeService.Stub.Proxy(host);
        List<IRemoteTheme> themes = service.getInstalledThemes();
        assertEquals(1, themes.size());
        assertEquals("Night", themes.get(0).name);
        // The colour int 0xff2196f3 comes back from getColors as the hex string ff2196f3.
        assertEquals("ff2196f3", themes.get(0).getColors().get("accent"));
        assertEquals("{\"id\":\"t1\"}", service.readTheme("t1"));
        assertEquals("content://themes/t2", service.writeTheme("t2"));
        service.deleteTheme("t3");
        service.refreshThemeList();
        assertEquals("account", service.getAccountName());
        assertEquals(1042, service.getUserId());
        // Fixes each method's code, in call order: getInstalledThemes 2, readTheme 3, writeTheme
        // 4, deleteTheme 5, refreshThemeList 6, getAccountName 7 and getUserId 8.
        assertEquals(Arrays.asList("2", "3:t1", "4:t2", "5:t3", "6", "7", "8"), host.calls);
        try {
            service.deleteTheme("missing");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("no theme missing", expected.getMessage());
        }
    }

    @Test
    public void remoteThemeParcelOrderAndColors() {
        // The key accent appears twice, so the map keeps the last value, 0x12, and ends up with
        // two entries.
        Parcel sent = themeParcel(new String[] {"accent", "bg", "accent"}, new int[] {0xff2196f3, 0xff, 0x12});
        IRemoteTheme theme = IRemoteTheme.CREATOR.createFromParcel(sent);
        assertEquals("t1 me true false 3 Night Day you", theme.id + " " + theme.author + " " + theme.isDark + " "
                + theme.useLightStatusBar + " " + theme.engineVersion + " " + theme.name + " " + theme.remixedFrom + " " + theme.remixAuthor);
        Parcel written = Parcel.obtain();
        theme.writeToParcel(written, 0);
        // Equal marshalled bytes show that writeToParcel writes the same layout that CREATOR
        // reads.
        assertArrayEquals(sent.marshall(), written.marshall());
        Map<String, String> colors = theme.getColors();
        assertEquals(2, colors.size());
        // 0xff gives ff and 0x12 gives 12, so the colours are lowercase hex with no padding to
        // eight digits.
        assertEquals("ff", colors.get("bg"));
        assertEquals("12", colors.get("accent"));
    }

    @Test
    public void metadataSurvivesTheParcelWithAndWithoutAllowedId() {
        // The two cases cover a present and a null last field, both values of each boolean, and an
        // empty string.
        for (SRThemeMetadata metadata : Arrays.asList(new SRThemeMetadata(true, "blue", true, 1042), new SRThemeMetadata(false, "", false, null))) {
            Parcel p = Parcel.obtain();
            metadata.writeToParcel(p, 0);
            p.setDataPosition(0);
            assertEquals(metadata, SRThemeMetadata.CREATOR.createFromParcel(p));
            // Reading must consume exactly what was written, including when the last field is
            // null.
            assertEquals(p.dataSize(), p.dataPosition());
        }
    }
}
