/*
 * Wraps a Runnable so that running it dispatches the wrapped action through Dispatcher, with any
 * RemoteException only printed.
 */
package unnamed;

import android.os.RemoteException;

public final class GuardedRunnable implements Runnable {

    public final Runnable action;

    public GuardedRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public final void run() {
        ToastCallbackRunnable method = new ToastCallbackRunnable(this.action);
        // A failed remote call is logged here and not rethrown.
        ExceptionHandler<RemoteException> onError = (RemoteException e) -> {
            e.printStackTrace();
        };
        Dispatcher.execute(new ThemeRefreshCallback(method, onError));
    }
}
