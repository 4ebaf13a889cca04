package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import ru.quamevan.sova.IThemeService;

/**
 * Asks the host app where to write the theme with the given id and hands that Uri to the request.
 */
public final class DispatchTask implements ExceptionHandler<IThemeService> {
    public final ExceptionHandler<Uri> request;
    public final String themeId;
    public final ExceptionHandler<RemoteException> errorCallback;

    public DispatchTask(ExceptionHandler<Uri> request, String themeId, ExceptionHandler<RemoteException> errorCallback) {
        this.request = request;
        this.themeId = themeId;
        this.errorCallback = errorCallback;
    }

    @Override
    public void accept(IThemeService service) {
        try {
            // The host returns the target as a string. A RemoteException from that call goes to
            // errorCallback, and request is then not called.
            request.accept(Uri.parse(service.writeTheme(themeId)));
        } catch (RemoteException e) {
            errorCallback.accept(e);
        }
    }
}
