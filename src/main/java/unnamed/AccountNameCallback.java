/*
 * Handler that casts its argument to IThemeService, calls getAccountName and passes the name to
 * successCallback. A RemoteException from that call goes to errorCallback instead.
 */
package unnamed;

import android.os.RemoteException;

import ru.quamevan.sova.IThemeService;

public final class AccountNameCallback implements ExceptionHandler {
	public final ExceptionHandler successCallback;
	public final ExceptionHandler errorCallback;

	public AccountNameCallback(ExceptionHandler successCallback, ExceptionHandler errorCallback) {
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	@Override
	public final void accept(Object param) {
		IThemeService service = (IThemeService) param;
		try {
			this.successCallback.accept(service.getAccountName());
		} catch (RemoteException e) {
			this.errorCallback.accept(e);
		}

	}
}
