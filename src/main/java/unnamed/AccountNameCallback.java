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
		ExceptionHandler successCallback = this.successCallback;
		ExceptionHandler errorCallback = this.errorCallback;
		IThemeService param1 = (IThemeService) param;
		try {
			successCallback.accept(param1.getAccountName());
		} catch (RemoteException e) {
			errorCallback.accept(e);
		}

	}
}
