package unnamed;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;

public final class DeveloperSupportClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsScreen settingsScreen;

    public DeveloperSupportClickListener(SettingsScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsScreen settingsScreen = this.settingsScreen;
        // Builder themed with a fixed style resource.
        AlertDialog.Builder alertBuilder = new ThemedAlertDialogBuilder(settingsScreen.h(), 2131690024);
        AlertController.AlertParams params = alertBuilder.P;
        params.mTitle = "Прочтите внимательно!";
        params.mMessage = "Разрабочтик - не ваша личная техподдержка, для этого есть чат SOVA V.\n\nТакже будут проигнорированы любые вопросы, связанные с установкой тем.";
        ContactDeveloperClickListener contactListener = new ContactDeveloperClickListener(settingsScreen);
        // Negative button writes to the developer, positive opens the chat, neutral only closes.
        params.mNegativeButtonText = "Написать разработчику";
        params.mNegativeButtonListener = contactListener;
        OpenChatClickListener chatListener = new OpenChatClickListener(settingsScreen);
        params.mPositiveButtonText = "Перейти в чат";
        params.mPositiveButtonListener = chatListener;
        // The neutral button uses a shared listener instance.
        DismissClickListener dismissListener = DismissClickListener.INSTANCE;
        params.mNeutralButtonText = "Закрыть";
        params.mNeutralButtonListener = dismissListener;
        // show() creates and displays the dialog in one call.
        alertBuilder.show();
        // Returning false leaves the click unhandled, so the preference's default click handling
        // still runs.
        return false;
    }
}
