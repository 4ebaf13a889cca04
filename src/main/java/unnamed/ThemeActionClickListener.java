/*
 * Handles taps on a theme options row, and only the freeze option does anything. A frozen theme is
 * unfrozen and saved at once; otherwise a metadata task is dispatched. The dialog closes in both
 * cases.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

public final class ThemeActionClickListener implements View.OnClickListener {
    public final MenuDialog.OptionsAdapter optionsAdapter;
    public final MenuDialog.Item option;

    public ThemeActionClickListener(MenuDialog.OptionsAdapter optionsAdapter, MenuDialog.Item option) {
        this.optionsAdapter = optionsAdapter;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        // With no item listener nothing happens; when one is present it must be a
        // ThemeOptionListener or the cast throws.
        if (optionsAdapter.dialog.onItemClick != null) {
            ErrorHandler currentFragment = ((ThemeOptionListener) optionsAdapter.dialog.onItemClick).fragment;
            Objects.requireNonNull(currentFragment);
            boolean shouldDismiss = false;

            final int id = option.id;
            if (id == R.id.menu_freeze) {
                SVTheme theme = currentFragment.model;
                SRThemeMetadata metadata = theme.metadata;
                if (metadata != null && metadata.restrictEditing) {
                    // That means that this theme already frozen. Disable
                    metadata.restrictEditing = false;

                    shouldDismiss = true;
                    currentFragment.updateTheme();
                    Toast.makeText(currentFragment.context, android.R.string.ok, Toast.LENGTH_SHORT).show();
                } else {
                    // A theme without metadata gets a fresh record before the task runs.
                    if (metadata == null) {
                        // Initialize new meta
                        theme.metadata = new SRThemeMetadata(false, "", false, 0);
                    }

                    shouldDismiss = true;

                    // The task is handed to the dispatcher with two listeners, both bound to the
                    // current fragment.
                    Dispatcher.execute(new ThemeMetadataTask(
                            new ColorSelectionListener(currentFragment),
                            new RemoteErrorCallback(currentFragment)
                    ));
                }
            }

            // Other options leave shouldDismiss false, so the dialog stays open.
            if (shouldDismiss) {
                optionsAdapter.dialog.dismiss();
            }
        }
    }
}
