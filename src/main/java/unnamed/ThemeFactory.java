/*
 * Builds the two built-in dark ThemeData objects, selected by variant: 1 gives "dark" and 0 gives
 * "amoled". invoke creates a new ThemeData on each call, reads its title and accent color from the
 * application context, and fills resourceValues with attribute id to color int pairs.
 * ThemeDefaults wraps each instance in a Lazy, so each theme is normally built once.
 */
package unnamed;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.SRApplication;

public final class ThemeFactory extends Lambda implements Function0 {
    /**
     * The variant numbers are not in declaration order: dark is 1 and amoled is 0. The switch in
     * invoke must follow the same mapping.
     */
    public static final ThemeFactory dark = new ThemeFactory(1);
    public static final ThemeFactory amoled = new ThemeFactory(0);
    public final int variant;

    public ThemeFactory(int variant) {
        // The argument 0 is the Lambda arity, which matches Function0 taking no arguments.
        super(0);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The amoled backgrounds are one step darker than the dark theme's: the window is
                // #000000, the page #121212 and the content #212121.
                ThemeData amoledTheme = new ThemeData();
                amoledTheme.themeTitle = SRApplication.Companion.getAppContext().getString(R.string.theme_amoled);
                amoledTheme.themeName = "amoled";
                amoledTheme.dark = true;
                amoledTheme.lightStatusBar = false;
                amoledTheme.resourceValues.put(android.R.attr.windowBackground, Color.parseColor("#000000"));
                amoledTheme.resourceValues.put(R.attr.backgroundPage, Color.parseColor("#121212"));
                amoledTheme.resourceValues.put(R.attr.backgroundContent, Color.parseColor("#212121"));
                amoledTheme.resourceValues.put(R.attr.textOnAccent, -1);
                amoledTheme.resourceValues.put(android.R.attr.textColorPrimary, -1);
                amoledTheme.resourceValues.put(android.R.attr.textColorSecondary, -3355444);
                amoledTheme.resourceValues.put(android.R.attr.textColorPrimaryInverse, -16777216);
                amoledTheme.resourceValues.put(R.attr.textInverse, -16777216);
                // The accent comes from the app resources rather than a literal. It is written to
                // the platform colorAccent, the app colorAccent and indicatorColor so that all
                // three agree.
                int amoledAccent = SRApplication.Companion.getAppContext().getResources().getColor(R.color.accent);
                amoledTheme.resourceValues.put(android.R.attr.colorAccent, amoledAccent);
                amoledTheme.resourceValues.put(R.attr.colorAccent, amoledAccent);
                amoledTheme.resourceValues.put(R.attr.indicatorColor, amoledAccent);
                return amoledTheme;
            case 1:
                // The same layout as amoled with lighter backgrounds. It also sets
                // colorControlHighlight, which amoled leaves unset.
                ThemeData darkTheme = new ThemeData();
                darkTheme.themeTitle = SRApplication.Companion.getAppContext().getString(R.string.theme_dark);
                darkTheme.themeName = "dark";
                darkTheme.dark = true;
                darkTheme.lightStatusBar = false;
                darkTheme.resourceValues.put(android.R.attr.windowBackground, Color.parseColor("#121212"));
                darkTheme.resourceValues.put(R.attr.backgroundPage, Color.parseColor("#212121"));
                darkTheme.resourceValues.put(R.attr.backgroundContent, Color.parseColor("#3f3f3f"));
                darkTheme.resourceValues.put(R.attr.textOnAccent, -1);
                darkTheme.resourceValues.put(R.attr.textInverse, -16777216);
                darkTheme.resourceValues.put(android.R.attr.colorControlHighlight, -1);
                darkTheme.resourceValues.put(android.R.attr.textColorPrimary, -1);
                darkTheme.resourceValues.put(android.R.attr.textColorSecondary, -3355444);
                darkTheme.resourceValues.put(android.R.attr.textColorPrimaryInverse, -16777216);
                int darkAccent = SRApplication.Companion.getAppContext().getResources().getColor(R.color.accent);
                darkTheme.resourceValues.put(android.R.attr.colorAccent, darkAccent);
                darkTheme.resourceValues.put(R.attr.colorAccent, darkAccent);
                darkTheme.resourceValues.put(R.attr.indicatorColor, darkAccent);
                return darkTheme;
            // Any variant other than 0 or 1 throws a NullPointerException, because null is thrown.
            default:
                throw null;
        }
    }
}
