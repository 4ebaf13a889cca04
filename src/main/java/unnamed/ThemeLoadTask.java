package unnamed;

import android.os.RemoteException;

import java.util.List;

import ru.quamevan.sova.IThemeService;
import ru.quamevan.sova.IRemoteTheme;

/**
 * Asks the host app for its installed themes (on the Dispatcher's thread) and hands them to the
 * callback; a RemoteException goes to the error callback.
 */
public final class ThemeLoadTask implements ExceptionHandler<IThemeService> {
    public final ExceptionHandler<List<IRemoteTheme>> successCallback;
    public final ExceptionHandler<RemoteException> errorCallback;

    public ThemeLoadTask(ExceptionHandler<List<IRemoteTheme>> successCallback, ExceptionHandler<RemoteException> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void accept(IThemeService service) {
        try {
            // Only RemoteException is caught. Any other exception, from the call or from the
            // callback, goes to whoever called accept.
            successCallback.accept(service.getInstalledThemes());
        } catch (RemoteException e) {
            errorCallback.accept(e);
        }
    }
}
