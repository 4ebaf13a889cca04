/*
 * Deletes the theme's saved ".lqt" file from the theme directory and then reloads the theme list.
 */
package unnamed;

import java.io.File;

public final class DeleteThemeFileTask implements Runnable {
    public final ThemeData theme;

    public DeleteThemeFileTask(ThemeData themeData) {
        this.theme = themeData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        new File(ThemeAttrs.themeDir, this.theme.themeName + ".lqt").delete();
        ThemeAttrs.reload();
    }
}
