/*
 * Opens a new SettingsScreen through the view model's navigation on each click of the view it is
 * set on.
 */
package unnamed;

import android.view.View;

/**
 * The home toolbar's button opens the settings.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final ThemeViewModel viewModel;

    public TitleClickListener(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        viewModel.navigation.showFragment(new SettingsScreen());
    }
}
