package unnamed;

import android.os.RemoteException;
import android.view.View;

import java.io.IOException;

import ua.solmemex.reedit.db.objects.theme.SVTheme;

/**
 * A tap on a theme card reads the theme as the host app stores it and opens the theme editor on it.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final SVTheme theme;
    public final ThemeViewModel viewModel;

    public ThemeClickListener(SVTheme theme, ThemeViewModel viewModel) {
        this.theme = theme;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        Dispatcher.execute(service -> {
            try {
                // Reads the theme stored under this card's id rather than using the card's copy.
                SVTheme stored = SRJsonDB.themeAdapter.fromJson(service.readTheme(theme.id));
                // The navigation is posted to the main thread handler, not run from the callback's
                // thread.
                MainThreadExecutor.handler.post(() -> viewModel.navigation.showFragment(new ErrorHandler(stored, viewModel)));
            } catch (RemoteException e) {
                // Host errors go to the same handler that pull to refresh uses.
                new RemoteErrorHandler(viewModel).accept(e);
            } catch (IOException e) {
                // A theme that cannot be parsed is only logged, and no screen opens.
                e.printStackTrace();
            }
        });
    }
}
