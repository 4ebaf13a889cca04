package unnamed;

import android.view.View;

/**
 * Click listener of the sheet's second option: closes the sheet, then makes a blank dark theme.
 */
public final class SecondaryOptionClickListener implements View.OnClickListener {
    public final TemplatesBottomSheet sheet;

    public SecondaryOptionClickListener(TemplatesBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes before the view model starts building the theme.
        sheet.dismissWithAnimation();
        ThemeViewModel viewModel = sheet.viewModel;
        // Same call shape as a template row, but with ApplyThemeAction in place of ThemeBuilder.
        ThemeViewModel.loadThenRun(viewModel, null, null, new ApplyThemeAction(true, viewModel), 3);
    }
}
