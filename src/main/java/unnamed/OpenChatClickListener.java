/*
 * A dialog button listener that asks the owning SettingsScreen to open a fixed chat link. The
 * button that was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class OpenChatClickListener implements DialogInterface.OnClickListener {
    public final SettingsScreen owner;

    public OpenChatClickListener(SettingsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button routes through openUrl, so the opening is the same as for the screen's
        // other links.
        this.owner.openUrl("https://t.me/example_chat");
    }
}
