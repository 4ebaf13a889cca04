package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ua.solmemex.reedit.R;

/**
 * A screen with a page view and an optional toolbar tab, which SlidingPanelLayout shows in the
 * shared toolbar while the screen is on top.
 */
public abstract class BaseFragment extends Screen {
    /** The tab made by onCreateTabView, cached by SlidingPanelLayout. */
    public View toolbarView;

    public BaseFragment(Object... args) {
        super(args);
    }

    public abstract View onCreateView(ViewGroup parent);

    public void onViewCreated(View view) {
    }

    public ScreenConfig.Options getScreenOptions() {
        return null;
    }

    public CharSequence getTitle() {
        return null;
    }

    /** The screen's toolbar tab, by default its title; null (no title) shows none. */
    public View onCreateTabView(ViewGroup parent) {
        if (getTitle() == null) return null;
        TextView tab = inflateView(R.layout.settings_tab, parent, false);
        tab.setText(getTitle());
        return tab;
    }

    /** The indicator shape in the toolbar's corner, by default back; null hides it. */
    public ProgressIndicatorDrawable.ActionBarSettings getActionBarSettings() {
        return ProgressIndicatorDrawable.ActionBarSettings.BACK;
    }

    /** The toolbar's offset while this screen is on top: 0 for the default, -1 under the status bar. */
    public int getToolbarOffset() {
        return 0;
    }

    /** A tab that is not shown is out of the view tree, so a theme change re-tints it here. */
    @Override
    public void onThemeChanged() {
        // Only a detached tab is handled here; a tab that was never made stays null and is
        // skipped.
        if (toolbarView != null && toolbarView.getParent() == null) LayoutInflaterUtils.applyHandlers(toolbarView);
    }

    /** A tap on the indicator goes back. */
    public void onIndicatorClick() {
        // Nothing happens when this is the only screen, since goBack then returns false.
        navigation.goBack();
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = onCreateView(parent);
        // setView runs before onViewCreated, so the screen's view is already set when subclasses
        // use it there.
        setView(view);
        onViewCreated(view);
        return view;
    }
}
