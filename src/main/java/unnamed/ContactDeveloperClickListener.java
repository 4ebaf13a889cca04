/*
 * A dialog button listener that has the owning settings screen open a fixed developer contact
 * address, whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class ContactDeveloperClickListener implements DialogInterface.OnClickListener {
    public final SettingsScreen owner;

    public ContactDeveloperClickListener(SettingsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.openUrl("https://t.me/example_developer");
    }
}
