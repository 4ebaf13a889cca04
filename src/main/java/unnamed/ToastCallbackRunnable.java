/*
 * Wraps a Runnable so that running it shows a short toast with the platform OK string and then
 * runs the wrapped callback.
 */
package unnamed;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import ua.solmemex.reedit.SRApplication;

public final class ToastCallbackRunnable implements Runnable {
    public final Runnable callback;

    public ToastCallbackRunnable(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Throws before the toast if callback is null.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The toast is queued before the wrapped callback runs.
        Toast.makeText(SRApplication.Companion.getInstance(), android.R.string.ok, Toast.LENGTH_SHORT).show();
        callback.run();
    }
}
