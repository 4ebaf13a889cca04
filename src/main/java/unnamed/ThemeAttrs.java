package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;

/**
 * The app's theme engine: the current theme, the built-in and saved (.lqt) themes, and colour
 * lookup for theme attributes (the current theme's value, else the app theme's).
 */
public final class ThemeAttrs {
    public static final String PREFS = "app_theme";

    /**
     * Null until init runs; resolveColor and reload both read it.
     */
    public static ThemeData current;
    public static List<ThemeData> builtInThemes = new ArrayList<>();
    /** Themes saved as .lqt files in themeDir, as read by the last reload(). */
    public static List<ThemeData> savedThemes = new ArrayList<>();
    public static File themeDir;
    public static EditorConfig currentConfig;
    /** Adapters for themes made for another package; ThemeData's loader asks them in order. */
    public static List<ThemeHandler> handlers = new ArrayList<>();
    /** The navigation whose views are re-tinted when the theme changes. */
    public static LiquidNavigation navigation;

    private static Context context;
    /** The app theme of the manifest, which gives the colours a theme does not set. */
    private static Resources.Theme appTheme;

    private ThemeAttrs() {}

    /**
     * Must run before reload, apply or resolveColor, since they use context, themeDir and
     * appTheme.
     */
    public static void init(Context ctx) {
        context = ctx;
        appTheme = ctx.getResources().newTheme();
        // true forces the manifest theme's values over any already in the new theme.
        appTheme.applyStyle(ctx.getApplicationInfo().theme, true);
        themeDir = new File(ctx.getFilesDir(), "themes");
        // If the folder cannot be made, listFiles in reload returns null and no saved themes load.
        themeDir.mkdirs();
        // Cleared so that calling init again does not add the built-in themes twice.
        builtInThemes.clear();
        builtInThemes.add(ThemeData.DEFAULT);
        builtInThemes.add((ThemeData) ThemeDefaults.darkTheme.getValue());
        builtInThemes.add((ThemeData) ThemeDefaults.amoledTheme.getValue());
        currentConfig = new EditorConfig();
        // Set before reload, which uses current's name when no theme has been stored.
        current = ThemeData.DEFAULT;
        reload();
    }

    /** Rereads the saved themes, keeps the current theme by name and re-tints the views. */
    public static void reload() {
        savedThemes.clear();
        File[] files = themeDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only .lqt files are read; any other file in the folder is skipped.
                if (!file.getName().endsWith(".lqt")) continue;
                try {
                    savedThemes.add(new ThemeData(new FileInputStream(file)));
                } catch (Exception e) {
                    // A theme that fails to load is logged and skipped, so the others still load.
                    e.printStackTrace();
                }
            }
        }
        String name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("theme", current.themeName);
        // If no theme has the stored name, the default theme stays current.
        current = ThemeData.DEFAULT;
        // There is no break, so the last match wins: a saved theme replaces a built-in theme with
        // the same name.
        for (ThemeData theme : getThemes()) {
            if (theme.themeName.equals(name)) current = theme;
        }
        if (navigation != null) LayoutInflaterUtils.applyHandlers(navigation);
    }

    /** Built-in themes first, then the saved ones. */
    public static List<ThemeData> getThemes() {
        // A new list on each call; changing it does not touch builtInThemes or savedThemes.
        List<ThemeData> themes = new ArrayList<>(builtInThemes);
        themes.addAll(savedThemes);
        return themes;
    }

    /** Makes the theme current, remembers it and re-tints the views. */
    public static void apply(ThemeData theme) {
        current = theme;
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // Stored by name, so a later reload finds the theme again by that name. apply() writes in
        // the background.
        editor.putString("theme", theme.themeName).apply();
        if (navigation != null) LayoutInflaterUtils.applyHandlers(navigation);
    }

    /**
     * The colour of a theme attribute: the current theme's own value, else the app theme's. Throws
     * when neither has it, which LayoutInflaterUtils uses to skip attributes it cannot re-tint.
     */
    public static int resolveColor(int attr) {
        // The current theme's own value takes precedence over the app theme's.
        int index = current.resourceValues.indexOfKey(attr);
        if (index >= 0) return current.resourceValues.valueAt(index);
        TypedValue value = new TypedValue();
        if (appTheme.resolveAttribute(attr, value, true)) {
            // A literal colour value is returned directly.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                // For a colour resource or selector, its default colour is used.
                return context.getResources().getColorStateList(value.resourceId, appTheme).getDefaultColor();
            }
        }
        throw new IllegalArgumentException("Attribute " + Integer.toHexString(attr) + " has no colour in the theme");
    }

    /** Adapts a theme saved for another package to this one. */
    public interface ThemeHandler {
        boolean canHandle(String appPackage);

        void adapt(AppSettingsProto.AppSettings settings);
    }
}
