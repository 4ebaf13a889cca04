package unnamed;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import ua.solmemex.reedit.SRApplication;

public final class ToastCallbackRunnable implements Runnable {
    public final Runnable callback;

    public ToastCallbackRunnable(Runnable runnable) {
        callback = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = callback;
        Intrinsics.checkNotNullParameter(runnable, "$callback");
        // Duration 0 is Toast.LENGTH_SHORT. The toast is queued before the wrapped callback runs.
        Toast.makeText(SRApplication.Companion.getInstance(), android.R.string.ok, 0).show();
        runnable.run();
    }
}
