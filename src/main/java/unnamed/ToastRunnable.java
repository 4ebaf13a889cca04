package unnamed;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final ThemeViewModel viewModel;

    @Override
    public final void run() {
        // Shows a short toast using the view model's context.
        Screen screen = this.viewModel;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // The last argument 0 is the short toast duration.
        Toast.makeText(screen.context, 2131623984, 0).show();
    }

    public ToastRunnable(ThemeViewModel themeViewModel) {
        super();
        this.viewModel = themeViewModel;
    }
}
