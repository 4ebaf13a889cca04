/*
 * Asks a theme service to refresh its theme list, then runs the success action; if the remote call
 * throws RemoteException, the error callback gets it and the success action is skipped.
 */
package unnamed;

import android.os.RemoteException;

import ru.quamevan.sova.IThemeService;

public final class ThemeRefreshCallback
implements ExceptionHandler {
	
	 public final Runnable successAction;
	 public final ExceptionHandler errorCallback;
	
	 public ThemeRefreshCallback(
		 Runnable successAction,
		 ExceptionHandler errorCallback
	 ) {
		 this.successAction = successAction;
		 this.errorCallback =	errorCallback;
	 }
	
	 @Override public final void accept(Object obj) {	 
   // Any argument that is not an IThemeService throws ClassCastException.
   IThemeService service = (IThemeService)obj;
   {
    try {
     service.refreshThemeList();
     // Reached only when refreshThemeList returned normally.
     successAction.run();
    } catch (RemoteException remoteException) {
     errorCallback.accept(remoteException);
    }
  }
	}
}
