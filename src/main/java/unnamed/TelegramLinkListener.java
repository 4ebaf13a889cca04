/*
 * Preference click handler that asks its settings screen to open a fixed channel URL.
 */
package unnamed;

import androidx.preference.Preference;

public final class TelegramLinkListener implements Preference.OnPreferenceClickListener {
    public final SettingsScreen owner;

    public TelegramLinkListener(SettingsScreen settingsScreen) {
        this.owner = settingsScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.owner.openUrl("https://t.me/example_channel");
        // false reports the click as unhandled, so the preference's default click handling still
        // runs.
        return false;
    }
}
