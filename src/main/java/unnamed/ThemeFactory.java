package unnamed;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.SRApplication;

public final class ThemeFactory extends Lambda implements Function0 {
    /**
     * The variant selects which theme invoke() builds: 1 is dark, 0 is amoled.
     */
    public static final ThemeFactory dark = new ThemeFactory(1);
    public static final ThemeFactory amoled = new ThemeFactory(0);
    public final int variant;

    public ThemeFactory(int variant) {
        super(0);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches fill the same keys except colorControlHighlight, which only the dark theme
        // sets.
        switch (this.variant) {
            case 0:
                ThemeData themeData = new ThemeData();
                // Reads a string resource, so the application context must already exist when a
                // theme is first built.
                themeData.themeTitle = SRApplication.Companion.getAppContext().getString(R.string.theme_amoled);
                themeData.themeName = "amoled";
                themeData.dark = true;
                themeData.lightStatusBar = false;
                // The amoled background is pure black, and each surface level is one step lighter
                // than in dark.
                themeData.resourceValues.put(android.R.attr.windowBackground, Color.parseColor("#000000"));
                themeData.resourceValues.put(R.attr.backgroundPage, Color.parseColor("#121212"));
                themeData.resourceValues.put(R.attr.backgroundContent, Color.parseColor("#212121"));
                // The value -1 is opaque white (0xFFFFFFFF) as an ARGB int.
                themeData.resourceValues.put(R.attr.textOnAccent, -1);
                themeData.resourceValues.put(android.R.attr.textColorPrimary, -1);
                // The value -3355444 is 0xFFCCCCCC, a light grey for secondary text.
                themeData.resourceValues.put(android.R.attr.textColorSecondary, -3355444);
                // The value -16777216 is 0xFF000000, opaque black.
                themeData.resourceValues.put(android.R.attr.textColorPrimaryInverse, -16777216);
                themeData.resourceValues.put(R.attr.textInverse, -16777216);
                // One accent colour from resources is shared by the accent attribute and two app
                // attributes.
                int color = SRApplication.Companion.getAppContext().getResources().getColor(R.color.accent);
                themeData.resourceValues.put(android.R.attr.colorAccent, color);
                themeData.resourceValues.put(R.attr.colorAccent, color);
                themeData.resourceValues.put(R.attr.indicatorColor, color);
                return themeData;
            case 1:
                ThemeData themeData2 = new ThemeData();
                themeData2.themeTitle = SRApplication.Companion.getAppContext().getString(R.string.theme_dark);
                themeData2.themeName = "dark";
                themeData2.dark = true;
                themeData2.lightStatusBar = false;
                themeData2.resourceValues.put(android.R.attr.windowBackground, Color.parseColor("#121212"));
                themeData2.resourceValues.put(R.attr.backgroundPage, Color.parseColor("#212121"));
                themeData2.resourceValues.put(R.attr.backgroundContent, Color.parseColor("#3f3f3f"));
                themeData2.resourceValues.put(R.attr.textOnAccent, -1);
                themeData2.resourceValues.put(R.attr.textInverse, -16777216);
                themeData2.resourceValues.put(android.R.attr.colorControlHighlight, -1);
                themeData2.resourceValues.put(android.R.attr.textColorPrimary, -1);
                themeData2.resourceValues.put(android.R.attr.textColorSecondary, -3355444);
                themeData2.resourceValues.put(android.R.attr.textColorPrimaryInverse, -16777216);
                int color2 = SRApplication.Companion.getAppContext().getResources().getColor(R.color.accent);
                themeData2.resourceValues.put(android.R.attr.colorAccent, color2);
                themeData2.resourceValues.put(R.attr.colorAccent, color2);
                themeData2.resourceValues.put(R.attr.indicatorColor, color2);
                return themeData2;
            default:
                // Any variant other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
