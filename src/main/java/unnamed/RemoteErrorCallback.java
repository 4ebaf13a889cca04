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
	public final void accept(Object obj) {
		ErrorHandler handler = this.handler;
		RemoteException exception = (RemoteException) obj;
		// Fails fast with a null handler before anything is logged or posted.
		Objects.requireNonNull(handler);
		exception.printStackTrace();
		// Reporting is posted to the main thread, so the handler never runs on the calling thread.
		MainThreadExecutor.handler.post(new ErrorReportTask(handler));
	}
}
