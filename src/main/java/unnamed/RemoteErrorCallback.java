/*
 * Handles a failed remote call: the argument is cast to RemoteException, its stack trace printed,
 * and an ErrorReportTask for the stored handler posted to the main-thread handler.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class RemoteErrorCallback
implements ExceptionHandler {
	
	public final ErrorHandler handler;
	
	public RemoteErrorCallback(ErrorHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void accept(Object error) {
		// Any other argument type throws ClassCastException here.
		RemoteException exception = (RemoteException) error;
		// A null handler fails here, before anything is printed or posted.
		Objects.requireNonNull(this.handler);
		exception.printStackTrace();
		MainThreadExecutor.handler.post(new ErrorReportTask(this.handler));
	}
}
