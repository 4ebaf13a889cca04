/*
 * Kotlin one-argument callback that takes an (id, name, author) triple and saves a copy of the
 * held theme under that id. An id equal to the source theme's own id is rejected with a toast. Any
 * other id gets a new theme built from the source's colors and dark flag. The new theme also
 * records the source's name and author. It is wrapped in a ThemeUpdateRequest with a view-model
 * callback, which the Dispatcher runs together with a RemoteErrorHandler. Both branches return
 * Unit.
 */
package unnamed;

import android.os.RemoteException;
import android.widget.Toast;

import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ua.solmemex.reedit.R;
import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

public final class ThemeSaveHandler extends Lambda implements Function1 {
    public final SVTheme theme;
    public final ContextMenuDialog dialog;
    public final ThemeViewModel viewModel;

    public ThemeSaveHandler(SVTheme theme, ContextMenuDialog dialog, ThemeViewModel viewModel) {
        // Arity 1 matches the single triple argument that invoke expects.
        super(1);
        this.theme = theme;
        this.dialog = dialog;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Triple triple = (Triple) obj;
        String id = (String) triple.getFirst();
        // Only a match with this source theme's id is caught in this method.
        if (Intrinsics.areEqual(id, this.theme.id)) {
            Toast.makeText(this.dialog.getContext(), R.string.theme_id_taken, Toast.LENGTH_SHORT).show();
        } else {
            String name = (String) triple.getSecond();
            String author = (String) triple.getThird();
            Map<String, String> colors = this.theme.colors;
            boolean dark = this.theme.dark;
            // The copy gets fresh metadata rather than the source's.
            SRThemeMetadata metadata = new SRThemeMetadata(false, "", false, 0);
            SVTheme source = this.theme;
            SVTheme newTheme = new SVTheme(id, name, 1, author, dark, colors, source.name, source.author, metadata, null, 512, null);
            ThemeUpdateRequest themeUpdateRequest = new ThemeUpdateRequest(newTheme, new ThemeCallback(this.viewModel));
            // A remote failure during the write shows the host-error toast.
            ExceptionHandler<RemoteException> errorHandler = new RemoteErrorHandler(this.viewModel);
            // The dispatched task carries the write request, the new theme's id and the error
            // handler together.
            Dispatcher.execute(new DispatchTask(themeUpdateRequest, newTheme.id, errorHandler));
        }
        return Unit.INSTANCE;
    }
}
