package unnamed;

import android.os.RemoteException;

import ru.quamevan.sova.IThemeService;

public final class AccountNameCallback implements Consumer {
	public final Consumer successCallback;
	public final Consumer errorCallback;

	public AccountNameCallback(Consumer successCallback, Consumer errorCallback) {
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	@Override
	public final void accept(Object param) {
		Consumer successCallback = this.successCallback;
		Consumer errorCallback = this.errorCallback;
		IThemeService param1 = (IThemeService) param;
		try {
			successCallback.accept(param1.getAccountName());
		} catch (RemoteException e) {
			errorCallback.accept(e);
		}

	}
}
