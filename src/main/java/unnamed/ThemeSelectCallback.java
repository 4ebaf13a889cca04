/*
 * Handles a chosen theme. If its name matches a built-in theme, it asks for confirmation with the
 * copy_builtin_theme message and passes the choice to ThemeConfirmCallback. Otherwise it opens an
 * EditorTabsPage for the theme directly.
 */
package unnamed;

import android.view.View;

import ua.solmemex.reedit.R;

public final class ThemeSelectCallback implements ExceptionHandler {
   public final ThemeListPresenter presenter;
   public final EditorConfig dialogHelper;
   public final View view;

   @Override
   public final void accept(Object item) {
      ThemeData data = (ThemeData) item;
      for (ThemeData theme : ThemeAttrs.builtInThemes) {
         // Matching is by name only, and the first match returns early, so the editor page is
         // never opened directly for a built-in theme.
         if (theme.themeName.equals(data.themeName)) {
            dialogHelper.confirm(view.getContext(), view.getResources().getString(R.string.copy_builtin_theme), new ThemeConfirmCallback(presenter, dialogHelper, data));
            return;
         }
      }
      dialogHelper.open(presenter.navigation, new EditorTabsPage(data));
   }

   public ThemeSelectCallback(ThemeListPresenter presenter, EditorConfig dialogHelper, View view) {
      this.presenter = presenter;
      this.dialogHelper = dialogHelper;
      this.view = view;
   }
}
