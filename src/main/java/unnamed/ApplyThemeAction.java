package unnamed;

import android.os.RemoteException;

import java.util.HashMap;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

/**
 * Makes a blank theme (no colours) from the id, name and author the user entered and sends it to
 * the host app; the theme list reloads afterwards.
 */
public final class ApplyThemeAction implements Function1<Triple<String, String, String>, Unit> {
    public final boolean dark;
    public final ThemeViewModel viewModel;

    public ApplyThemeAction(boolean dark, ThemeViewModel viewModel) {
        this.dark = dark;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Triple<String, String, String> info) {
        // Engine version 1 and an empty colour map. Mask 512 keeps image null, while metadata
        // stays set because bit 256 is clear.
        SVTheme theme = new SVTheme(info.getFirst(), info.getSecond(), 1, info.getThird(), dark, new HashMap<>(), null, null, new SRThemeMetadata(false, "", false, null), null, 512, null);
        // A failed remote call only has its stack trace printed.
        ExceptionHandler<RemoteException> onRemoteException = RemoteException::printStackTrace;
        Dispatcher.execute(new DispatchTask(new ThemeUpdateRequest(theme, new ThemeCallback(viewModel)), theme.id, onRemoteException));
        return Unit.INSTANCE;
    }
}
