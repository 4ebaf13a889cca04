package unnamed;

import android.view.View;

/**
 * A tap on the context menu's scrim closes the menu as back does.
 */
public final class ScrimClickListener implements View.OnClickListener {
    public final ContextMenuDialog dialog;

    public ScrimClickListener(ContextMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses onBackPressed so a scrim tap takes exactly the same close path as back.
        dialog.onBackPressed();
    }
}
