package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;
import ua.solmemex.reedit.R;

/**
 * What the theme editor shows: one page per colour role with the attributes the built-in themes
 * set, and how it asks and opens.
 */
public class EditorConfig {

    /** One editor tab: its title and the theme attributes it lists. */
    public static class ConfigPage {
        /**
         * String resource of the role's title, taken from ColorRole.resId.
         */
        public final int titleRes;
        public final int[] attrs;

        /**
         * attrs are kept as passed, in the order the page lists them.
         */
        public ConfigPage(ColorRole role, int... attrs) {
            this.titleRes = role.resId;
            this.attrs = attrs;
        }
    }

    /**
     * Builds a new list on every call, in the order accent, background, text. Arrays.asList is
     * fixed-size, so callers cannot add or remove pages.
     */
    public List<ConfigPage> getPages() {
        return Arrays.asList(
                new ConfigPage(ColorRole.ACCENT, android.R.attr.colorAccent, R.attr.colorAccent, R.attr.indicatorColor,
                        android.R.attr.colorControlHighlight),
                new ConfigPage(ColorRole.BACKGROUND, android.R.attr.windowBackground, R.attr.backgroundPage,
                        R.attr.backgroundContent),
                new ConfigPage(ColorRole.TEXT, android.R.attr.textColorPrimary, android.R.attr.textColorSecondary,
                        android.R.attr.textColorPrimaryInverse, R.attr.textOnAccent, R.attr.textInverse));
    }

    public boolean isSubtitleVisible() {
        return true;
    }

    public CharSequence getSubtitle() {
        return LiquidNavigation.getAppContext().getString(R.string.editor_subtitle);
    }

    /** Asks the question; OK calls the callback. */
    public void confirm(Context context, String message, ExceptionHandler callback) {
        // Cancel only closes the dialog, and the callback is not called then.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new ConfirmClickListener(callback))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shows the controller as a screen on top of the host's stack. */
    public void open(LiquidNavigation host, ScreenController controller) {
        host.showFragment(new ControllerScreen(controller));
    }

    /** A screen that runs a ScreenController through its own lifecycle. */
    public static class ControllerScreen extends BaseFragment {
        public final ScreenController controller;

        public ControllerScreen(ScreenController controller) {
            this.controller = controller;
        }

        @Override
        public void onCreate() {
            // The controller is created after the screen and destroyed before it, so its lifecycle
            // sits inside the screen's.
            super.onCreate();
            controller.onCreate();
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            return controller.createView(parent);
        }

        @Override
        public void onViewCreated(View view) {
            // The view is attached before onStart, so the controller starts with its view in
            // place.
            controller.attachView(view);
            controller.onStart();
        }

        /** The edited theme's title, shown in the toolbar with the default back indicator. */
        @Override
        public CharSequence getTitle() {
            // Only an EditorTabsPage controller fits here. Any other ScreenController makes this
            // cast throw ClassCastException when the title is read.
            return ((EditorTabsPage) controller).editor.themeTitle;
        }

        @Override
        public void onDestroy() {
            // Stop comes before destroy, the reverse of create and start, and both run before the
            // screen itself is destroyed.
            controller.onStop();
            controller.onDestroy();
            super.onDestroy();
        }
    }
}
