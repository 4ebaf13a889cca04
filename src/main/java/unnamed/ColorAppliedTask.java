package unnamed;

import android.widget.Toast;

/**
 * Confirms that the theme's new settings were saved.
 */
public final class ColorAppliedTask implements Runnable {
    public final ErrorHandler handler;

    public ColorAppliedTask(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Shows the platform's OK text briefly, using the handler's context.
        Toast.makeText(handler.context, android.R.string.ok, Toast.LENGTH_SHORT).show();
    }
}
