package unnamed;

import android.view.View;

import ua.solmemex.reedit.db.objects.theme.SVTheme;

/**
 * A tap on a theme card opens the theme editor for that theme.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final SVTheme theme;
    public final ThemeViewModel viewModel;

    public ThemeClickListener(SVTheme theme, ThemeViewModel viewModel) {
        this.theme = theme;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        viewModel.navigation.showFragment(new ErrorHandler(theme, viewModel));
    }
}
