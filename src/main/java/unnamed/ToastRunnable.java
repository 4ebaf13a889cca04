/*
 * Runnable that shows a short toast with the host error string, using the view model's context.
 * Toast needs a thread with a Looper, so this must run on one.
 */
package unnamed;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import ua.solmemex.reedit.R;

public final class ToastRunnable implements Runnable {
    public final ThemeViewModel viewModel;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        Toast.makeText(this.viewModel.context, R.string.host_error, Toast.LENGTH_SHORT).show();
    }

    public ToastRunnable(ThemeViewModel themeViewModel) {
        super();
        this.viewModel = themeViewModel;
    }
}
