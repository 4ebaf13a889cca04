/*
 * Converts each IRemoteTheme from the host into an SVTheme on the calling thread. It then stores
 * the list in the ThemeViewModel on the main thread and runs ThemeRecyclerRefresher, so the home
 * list shows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import ru.quamevan.sova.IRemoteTheme;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

/**
 * Turns the host app's themes into SVThemes and shows them in the home list on the main thread.
 */
public final class ThemeLoadCallback implements ExceptionHandler<List<IRemoteTheme>> {
    public final ThemeViewModel owner;

    public ThemeLoadCallback(ThemeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(List<IRemoteTheme> remoteThemes) {
        final List<SVTheme> themes = new ArrayList<>();
        for (IRemoteTheme t : remoteThemes) {
            themes.add(new SVTheme(t.id, t.name, t.engineVersion, t.author, t.isDark, t.getColors(), t.remixedFrom, t.remixAuthor, null, null));
        }
        // Only the assignment and the refresh are posted, so the view model's list is swapped on
        // the main thread, where the refresher reads it.
        MainThreadExecutor.handler.post(new Runnable() {
            @Override
            public void run() {
                owner.themes = themes;
                new ThemeRecyclerRefresher(owner).run();
            }
        });
    }
}
