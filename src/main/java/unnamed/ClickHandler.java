package unnamed;

import android.view.View;

/**
 * Click listener that closes the theme controller before asking its view model to apply the theme.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ThemeController controller;

    @Override
    public final void onClick(View view) {
        ThemeController host = this.controller;
        uv.e(host, "this$0");
        // Dismissing comes first, so the controller is closed before the apply action is launched.
        host.dismiss();
        ThemeViewModel viewModel = host.viewModel;
        ThemeViewModel.launch(viewModel, null, null, new ApplyThemeAction(false, viewModel), 3);
    }

    public ClickHandler(ThemeController themeController) {
        super();
        this.controller = themeController;
    }
}
