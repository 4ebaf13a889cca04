/*
 * Dialog click listener that ignores which button was pressed and asks its owning settings screen
 * to open a fixed donation page.
 */
package unnamed;

import android.content.DialogInterface;

public final class DonateClickListener implements DialogInterface.OnClickListener {
    public final SettingsScreen owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.openUrl("https://donate.example/n/developer");
    }

    public DonateClickListener(SettingsScreen owner) {
        this.owner = owner;
    }
}
