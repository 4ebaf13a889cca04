package unnamed;

import android.os.Build;

import ua.solmemex.reedit.R;

/**
 * Runs when the user agreed to copy a built-in theme: makes an editable copy under a name no other
 * theme has and opens it in the editor.
 */
public final class ThemeConfirmCallback implements ExceptionHandler<Object> {
    public final ThemeListPresenter presenter;
    public final EditorConfig config;
    public final ThemeData theme;

    public ThemeConfirmCallback(ThemeListPresenter presenter, EditorConfig config, ThemeData theme) {
        this.presenter = presenter;
        this.config = config;
        this.theme = theme;
    }

    @Override
    public void accept(Object ignored) {
        ThemeData copy = new ThemeData();
        String name = theme.themeName + "_copy";
        // Tries name_copy, then name_copy2, name_copy3 and so on. For example, with "sea_copy"
        // taken, the copy becomes "sea_copy2".
        for (int i = 2; isTaken(name); i++) name = theme.themeName + "_copy" + i;
        copy.themeName = name;
        copy.themeTitle = presenter.context.getString(R.string.theme_copy_title, theme.themeTitle);
        // Built-in themes have no author; the copy is this device's user's own.
        copy.authorName = Build.MODEL;
        copy.engineVersion = theme.engineVersion;
        copy.lightStatusBar = theme.lightStatusBar;
        copy.dark = theme.dark;
        copy.resourceValues = theme.resourceValues.clone();
        config.open(presenter.navigation, new EditorTabsPage(copy));
    }

    /**
     * Names are compared exactly against every theme ThemeAttrs lists, both built-in and saved.
     */
    private static boolean isTaken(String name) {
        for (ThemeData t : ThemeAttrs.getThemes()) {
            if (t.themeName.equals(name)) return true;
        }
        return false;
    }
}
