/*
 * Click listener for a templates bottom sheet: a click dismisses the sheet with its animation,
 * then has the sheet's view model run loadThenRun with a new ApplyThemeAction built from false and
 * that view model.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final TemplatesBottomSheet controller;

    @Override
    public final void onClick(View view) {
        TemplatesBottomSheet host = this.controller;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.dismissWithAnimation();
        ThemeViewModel viewModel = host.viewModel;
        ThemeViewModel.loadThenRun(viewModel, null, null, new ApplyThemeAction(false, viewModel), 3);
    }

    public ClickHandler(TemplatesBottomSheet themeController) {
        super();
        this.controller = themeController;
    }
}
