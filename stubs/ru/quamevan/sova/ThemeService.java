/*
 * Stand-in for the host app (package ru.quamevan.sova), which is another program and can't be had here.
 * A plain Service whose binder answers the IThemeService protocol (codes 2-8) from theme files it really
 * keeps in its own folder: the app writes them through the Uri from writeTheme, and the service rescans,
 * parses and deletes them. Under Robolectric the binder is registered for the app's bind intent.
 */
package ru.quamevan.sova;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.zip.GZIPInputStream;

public class ThemeService extends Service {
    public static final String DESCRIPTOR = "ru.quamevan.sova.IThemeService";

    public ThemeStore store;

    @Override
    public void onCreate() {
        super.onCreate();
        store = new ThemeStore(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return store;
    }

    /** The service's binder: the seven calls of IThemeService over its theme folder. */
    public static class ThemeStore extends IThemeService.Stub {
        public final File folder;
        private final SharedPreferences preferences;
        private List<IRemoteTheme> themes = new ArrayList<>();

        public ThemeStore(Context context) {
            folder = new File(context.getFilesDir(), "sova-themes");
            folder.mkdirs();
            preferences = context.getSharedPreferences("sova", Context.MODE_PRIVATE);
            refreshThemeList();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 2 || code > 8) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            try {
                switch (code) {
                    case 2:
                        List<IRemoteTheme> list = getInstalledThemes();
                        reply.writeNoException();
                        reply.writeTypedList(list);
                        break;
                    case 3:
                        String json = readTheme(data.readString());
                        reply.writeNoException();
                        reply.writeString(json);
                        break;
                    case 4:
                        String uri = writeTheme(data.readString());
                        reply.writeNoException();
                        reply.writeString(uri);
                        break;
                    case 5:
                        deleteTheme(data.readString());
                        reply.writeNoException();
                        break;
                    case 6:
                        refreshThemeList();
                        reply.writeNoException();
                        break;
                    case 7:
                        String name = getAccountName();
                        reply.writeNoException();
                        reply.writeString(name);
                        break;
                    default:
                        int id = getUserId();
                        reply.writeNoException();
                        reply.writeInt(id);
                        break;
                }
            } catch (RuntimeException e) {
                reply.writeException(e);
            }
            return true;
        }

        private File file(String id) {
            return new File(folder, id + ".svt");
        }

        @Override
        public synchronized List<IRemoteTheme> getInstalledThemes() {
            return new ArrayList<>(themes);
        }

        @Override
        public String readTheme(String id) {
            File file = file(id);
            if (!file.exists()) return null;
            try {
                return read(file).json;
            } catch (IOException e) {
                throw new IllegalStateException("Broken theme file " + file.getName(), e);
            }
        }

        /** Answers where the app is to write the theme with this id. */
        @Override
        public String writeTheme(String id) {
            return Uri.fromFile(file(id)).toString();
        }

        @Override
        public synchronized void deleteTheme(String id) {
            file(id).delete();
            refreshThemeList();
        }

        @Override
        public synchronized void refreshThemeList() {
            List<IRemoteTheme> found = new ArrayList<>();
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.getName().endsWith(".svt")) continue;
                    try {
                        found.add(toRemote(new JSONObject(read(file).json)));
                    } catch (Exception e) {
                        // A file that does not parse is skipped, as a half-written one would be.
                    }
                }
            }
            themes = found;
        }

        @Override
        public String getAccountName() {
            return preferences.getString("account_name", Build.MODEL);
        }

        @Override
        public int getUserId() {
            if (!preferences.contains("user_id")) {
                preferences.edit().putInt("user_id", new Random().nextInt(Integer.MAX_VALUE)).commit();
            }
            return preferences.getInt("user_id", 0);
        }

        /** One stored file: version byte 2, then gzip of (int length, JSON, int image length, image). */
        public static final class StoredTheme {
            public String json;
            public byte[] image;
        }

        public static StoredTheme read(File file) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                int version = in.read();
                if (version != 2) throw new IOException("Unknown theme file version " + version);
                DataInputStream data = new DataInputStream(new GZIPInputStream(in));
                byte[] json = new byte[data.readInt()];
                data.readFully(json);
                StoredTheme theme = new StoredTheme();
                theme.json = new String(json, StandardCharsets.UTF_8);
                theme.image = new byte[data.readInt()];
                data.readFully(theme.image);
                return theme;
            }
        }

        private static IRemoteTheme toRemote(JSONObject json) {
            Parcel parcel = Parcel.obtain();
            try {
                boolean dark = json.optBoolean("dark");
                parcel.writeString(json.getString("id"));
                parcel.writeString(json.optString("author", null));
                parcel.writeByte((byte) (dark ? 1 : 0));
                parcel.writeByte((byte) (dark ? 0 : 1));
                parcel.writeInt(json.optInt("engine_version"));
                parcel.writeString(json.optString("name", null));
                parcel.writeString(json.isNull("remixed_from") ? null : json.optString("remixed_from"));
                parcel.writeString(json.isNull("remixed_author") ? null : json.optString("remixed_author"));
                JSONObject colors = json.optJSONObject("colors");
                List<String> keys = new ArrayList<>();
                List<Integer> values = new ArrayList<>();
                if (colors != null) {
                    for (Iterator<String> it = colors.keys(); it.hasNext(); ) {
                        String key = it.next();
                        keys.add(key);
                        values.add((int) Long.parseLong(colors.getString(key), 16));
                    }
                }
                int[] ints = new int[values.size()];
                for (int i = 0; i < ints.length; i++) ints[i] = values.get(i);
                parcel.writeStringArray(keys.toArray(new String[0]));
                parcel.writeIntArray(ints);
                parcel.setDataPosition(0);
                return IRemoteTheme.CREATOR.createFromParcel(parcel);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            } finally {
                parcel.recycle();
            }
        }
    }
}
