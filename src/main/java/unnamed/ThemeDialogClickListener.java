/*
 * On click, builds a MenuDialog colored from the current theme's primary text, accent and window
 * background. Its single item reads unfreeze when the edited theme's metadata restricts editing,
 * and freeze otherwise, including when the metadata is null. Item clicks go to a
 * ThemeOptionListener for the same editor. checkNotCreated runs before each property is set, and
 * all setup happens before create() and show().
 */
package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final ErrorHandler editor;

    @Override
    public final void onClick(View view) {
        MenuDialog dialog = new MenuDialog(view.getContext(), editor.dialogStyle);
        int textColor = ThemeAttrs.resolveColor(android.R.attr.textColorPrimary);
        dialog.checkNotCreated();
        dialog.textColor = textColor;
        int accentColor = ThemeAttrs.resolveColor(R.attr.colorAccent);
        dialog.checkNotCreated();
        dialog.accentColor = accentColor;
        int bgColor = ThemeAttrs.resolveColor(android.R.attr.windowBackground);
        dialog.checkNotCreated();
        dialog.backgroundColor = bgColor;
        // The translucent background is bgColor passed through MenuDialog.withAlpha with 244.
        dialog.translucentBackgroundColor = MenuDialog.withAlpha(bgColor, 244);
        dialog.applyColors();
        SRThemeMetadata metaData = editor.model.metadata;
        int labelRes;
        if (metaData != null && metaData.restrictEditing) {
            labelRes = R.string.unfreeze;
        } else {
            labelRes = R.string.freeze;
        }
        List<MenuDialog.Item> items = Arrays.asList(new MenuDialog.Item(R.id.menu_freeze, labelRes));
        dialog.checkNotCreated();
        dialog.items = items;
        dialog.onItemClick = new ThemeOptionListener(editor);
        dialog.create();
        dialog.show();
    }

   public ThemeDialogClickListener(ErrorHandler editor) {
      this.editor = editor;
   }
}
