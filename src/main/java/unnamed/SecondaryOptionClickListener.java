package unnamed;

import android.view.View;

/**
 * Click listener of the sheet's second option: closes the sheet, then makes a blank dark theme.
 */
public final class SecondaryOptionClickListener implements View.OnClickListener {
    public final TemplatesBottomSheet controller;

    public SecondaryOptionClickListener(TemplatesBottomSheet controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        TemplatesBottomSheet host = this.controller;
        host.dismissWithAnimation();
        ThemeViewModel viewModel = host.viewModel;
        ThemeViewModel.loadThenRun(viewModel, null, null, new ApplyThemeAction(true, viewModel), 3);
    }
}
