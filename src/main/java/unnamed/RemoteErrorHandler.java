/*
 * Error callback that prints a RemoteException's stack trace and posts a toast task for the view
 * model to the main-thread handler.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteErrorHandler implements ExceptionHandler {
    public final ThemeViewModel owner;

    @Override
    public final void accept(Object error) {
        // Any error that is not a RemoteException throws ClassCastException here.
        RemoteException exception = (RemoteException) error;
        exception.printStackTrace();
        ToastRunnable task = new ToastRunnable(this.owner);
        MainThreadExecutor.handler.post(task);
    }

    public RemoteErrorHandler(ThemeViewModel owner) {
        this.owner = owner;
    }
}
