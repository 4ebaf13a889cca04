/*
 * When the preference is clicked, shows a Material dialog in the support style. It warns that the
 * developer is not personal tech support and offers three buttons: contact the developer, go to
 * the chat, or close.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ua.solmemex.reedit.R;

public final class DeveloperSupportClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsScreen settingsScreen;

    public DeveloperSupportClickListener(SettingsScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder alertBuilder = new MaterialAlertDialogBuilder(settingsScreen.context, R.style.SupportDialog);
        alertBuilder.setTitle("Прочтите внимательно!");
        alertBuilder.setMessage("Разрабочтик - не ваша личная техподдержка, для этого есть чат SOVA V.\n\nТакже будут проигнорированы любые вопросы, связанные с установкой тем.");
        ContactDeveloperClickListener contactListener = new ContactDeveloperClickListener(settingsScreen);
        alertBuilder.setNegativeButton("Написать разработчику", contactListener);
        OpenChatClickListener chatListener = new OpenChatClickListener(settingsScreen);
        alertBuilder.setPositiveButton("Перейти в чат", chatListener);
        // The close button reuses one shared listener instead of building a new one per click.
        DismissClickListener dismissListener = DismissClickListener.INSTANCE;
        alertBuilder.setNeutralButton("Закрыть", dismissListener);
        alertBuilder.show();
        // Returning false reports the click as unhandled, so the Preference still runs its own
        // default handling after the dialog is shown.
        return false;
    }
}
