package unnamed;

import android.widget.Toast;

import ua.solmemex.reedit.R;

/**
 * Tells the user that the host app could not be reached.
 */
public final class ErrorReportTask implements Runnable {
    public final ErrorHandler handler;

    public ErrorReportTask(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Toast needs a Looper thread, so run this on the main thread.
        Toast.makeText(handler.context, R.string.host_error, Toast.LENGTH_SHORT).show();
    }
}
