package unnamed;

import android.os.RemoteException;

import ru.quamevan.sova.IThemeService;

/**
 * Asks the host app for its user id and hands it on; a RemoteException goes to the error callback.
 */
public final class ThemeMetadataTask implements ExceptionHandler<IThemeService> {
    public final ExceptionHandler successCallback;
    public final ExceptionHandler errorCallback;

    public ThemeMetadataTask(ExceptionHandler successCallback, ExceptionHandler errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void accept(IThemeService service) {
        try {
            // The int id is boxed to Integer because the callbacks are raw ExceptionHandlers.
            // Other exceptions are not caught.
            successCallback.accept(service.getUserId());
        } catch (RemoteException e) {
            errorCallback.accept(e);
        }
    }
}
