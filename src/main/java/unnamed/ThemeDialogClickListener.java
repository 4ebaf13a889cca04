package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final ErrorHandler model;

    @Override
    public final void onClick(View view) {
        ErrorHandler model = this.model;
        MenuDialog dialog = new MenuDialog(view.getContext(), model.dialogStyle);
        int textColor = ThemeAttrs.resolveColor(android.R.attr.textColorPrimary);
        // Every field is written before create(). Each write is preceded by checkNotCreated().
        dialog.checkNotCreated();
        dialog.textColor = textColor;
        int accentColor = ThemeAttrs.resolveColor(2130903232);
        dialog.checkNotCreated();
        dialog.accentColor = accentColor;
        int bgColor = ThemeAttrs.resolveColor(android.R.attr.windowBackground);
        dialog.checkNotCreated();
        dialog.backgroundColor = bgColor;
        // The translucent background is the window background color with alpha 244.
        dialog.translucentBackgroundColor = MenuDialog.withAlpha(bgColor, 244);
        dialog.applyColors();
        SRThemeMetadata metaData = model.model.metadata;
        int str;
        // Null metadata counts as unrestricted. Only restrictEditing switches the menu label.
        if (metaData != null && metaData.restrictEditing) {
            str = 2131624120;
        } else {
            str = 2131623992;
        }
        // The menu holds exactly one item. Its label depends on the check above.
        List<MenuDialog.Item> items = Arrays.asList(new MenuDialog.Item(2131230987, str));
        dialog.checkNotCreated();
        dialog.items = items;
        dialog.onItemClick = new ThemeOptionListener(model);
        dialog.create();
        dialog.show();
    }

   public ThemeDialogClickListener(ErrorHandler model) {
      this.model = model;
   }
}
