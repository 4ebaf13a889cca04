/*
 * Holds a theme's identity flags and a map from attribute resource ids to colour ints, and
 * converts that data to and from an AppSettings protocol message. toProto writes each non-zero id
 * as its resource entry name, prefixed with its package when it belongs to another one, together
 * with a hex colour. The stream constructor gunzips and parses a message, lets the first handler
 * that accepts a foreign application adapt it, rejects engine versions above 1, and maps the
 * colour names back to attr ids in this app's package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;

import ua.solmemex.reedit.R;

public class ThemeData {
    public int engineVersion = 1;
    public String themeName, themeTitle;
    public String authorName;
    public boolean lightStatusBar;
    public boolean dark;
    /**
     * Keys are attr resource ids and values are colour ints.
     */
    public SparseIntArray resourceValues = new SparseIntArray();
    /**
     * Built with the no-argument constructor, so LayoutInflaterUtils.appContext must already be
     * set when the class is initialised.
     */
    public static final ThemeData DEFAULT = new ThemeData();

    public ThemeData() {
        themeName = "default";
        themeTitle = LayoutInflaterUtils.appContext.getString(R.string.theme_default);
        lightStatusBar = true;
    }

    public AppSettingsProto.AppSettings toProto() {
        AppSettingsProto.AppSettings.AppSettingsBuilder builder = AppSettingsProto.AppSettings.getDefaultInstance().toBuilder();
        Resources res = LiquidNavigation.getAppContext().getResources();
        for (int i = 0; i < resourceValues.size(); i++) {
            // An id of 0 has no resource name, so such entries are not exported.
            if (resourceValues.keyAt(i) != 0) {
                String name = res.getResourceEntryName(resourceValues.keyAt(i));
                String pkg = res.getResourcePackageName(resourceValues.keyAt(i));
                if (!pkg.equals(LiquidNavigation.getAppContext().getPackageName())) {
                    // For example, an attr from another package "p" named "x" is exported as
                    // "p:x".
                    name = Strings.concat(pkg, ":", name);
                }
                AppSettingsProto.ColorEntry.ColorEntryBuilder colorEntry = AppSettingsProto.ColorEntry.getDefaultInstance().toBuilder();
                colorEntry.setKey(name);
                // Written as unsigned hex, so 0xFF000000 becomes "ff000000".
                colorEntry.setValue(Integer.toHexString(resourceValues.valueAt(i)));
                builder.addColors(colorEntry.build());
            }
        }
        builder.setExtra(themeName);
        builder.setName(themeTitle);
        builder.setApplication(LiquidNavigation.getAppContext().getPackageName());
        builder.setEngineVersion(engineVersion);

        builder.setAuthor(authorName);
        builder.setLightStatusBar(lightStatusBar);
        builder.setDark(dark);

        return builder.build();
    }

    public ThemeData(InputStream from) throws IOException, ThemeParseException {
        AppSettingsProto.AppSettings appSettings;
        // Both streams are closed on exit, including the caller's stream.
        try (InputStream source = from; GZIPInputStream stream = new GZIPInputStream(source)) {
            appSettings = AppSettingsProto.AppSettings.parseFrom(stream);
        }

        Context ctx = LiquidNavigation.getAppContext();
        // A theme made for another application is accepted only if a handler claims it, and the
        // handler rewrites the message before any field below is read.
        if (!Objects.equals(appSettings.getApplication(), ctx.getPackageName())) {
            boolean invalid = true;
            for (ThemeAttrs.ThemeHandler h : ThemeAttrs.handlers) {
                if (h.canHandle(appSettings.getApplication())) {
                    h.adapt(appSettings);
                    invalid = false;
                    break;
                }
            }
            if (invalid)
                throw new ThemeParseException("Unsupported Theme! This theme is for " + appSettings.getApplication() + "!");
        }

        if (appSettings.getEngineVersion() > 1)
            throw new ThemeParseException("Unsupported theme engine version: " + appSettings.getEngineVersion());

        themeName = appSettings.getExtra();
        dark = appSettings.getDark();
        authorName = appSettings.getAuthor();
        lightStatusBar = appSettings.getLightStatusBar();
        engineVersion = appSettings.getEngineVersion();
        themeTitle = appSettings.getName();
        Resources res = ctx.getResources();

        for (AppSettingsProto.ColorEntry colorEntry : appSettings.getColorsList()) {
            // getIdentifier returns 0 for an unknown name, so unresolved keys are skipped.
            int resId = res.getIdentifier(colorEntry.getKey(), "attr", ctx.getPackageName());
            if (resId != 0)
                resourceValues.put(resId, (int) Long.parseLong(colorEntry.getValue(), 16));
        }
    }

    public static class ThemeParseException extends Exception {
        public ThemeParseException(String text) {
            super(text);
        }
    }
}
