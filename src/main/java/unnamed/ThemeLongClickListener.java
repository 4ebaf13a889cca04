/*
 * Handles a long press on a home-list theme card. It builds a ContextMenuDialog anchored on the
 * card, coloured from the current theme, with Copy and Delete items, and it receives the chosen
 * item itself. Copy goes through ThemeViewModel.loadThenRun with a ThemeSaveHandler. Delete asks
 * the host service, on the Dispatcher, to delete the theme and then reloads the list.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

/**
 * Long-press on a theme card: opens the context menu over the card with Copy and Delete.
 */
public final class ThemeLongClickListener implements View.OnLongClickListener, ContextMenuDialog.MenuListener {
    public final ThemeViewModel viewModel;
    public final RecyclerView.ViewHolder holder;
    public final SVTheme theme;
    /**
     * Kept so the Copy path can hand the open dialog to ThemeSaveHandler; it stays null until the
     * first long press.
     */
    public ContextMenuDialog dialog;

    public ThemeLongClickListener(ThemeViewModel viewModel, RecyclerView.ViewHolder holder, SVTheme theme) {
        this.viewModel = viewModel;
        this.holder = holder;
        this.theme = theme;
    }

    @Override
    public boolean onLongClick(View v) {
        dialog = new ContextMenuDialog(v.getContext(), viewModel.themesView, (ViewGroup) v.getRootView(), holder.itemView);
        dialog.items = Arrays.asList(
                new ContextMenuDialog.MenuItem(R.string.menu_copy, R.drawable.ic_menu_copy, R.id.menu_copy, true),
                new ContextMenuDialog.MenuItem(R.string.menu_delete, R.drawable.ic_menu_delete, R.id.menu_delete, true));
        dialog.menuListener = this;
        dialog.themeColor = ThemeAttrs.resolveColor(R.attr.backgroundContent);
        dialog.accentColor = ThemeAttrs.resolveColor(R.attr.t_accent);
        dialog.itemTextColor = ThemeAttrs.resolveColor(android.R.attr.textColorPrimary);
        // show() needs the views that onCreate builds
        dialog.create();
        dialog.show();
        return true;
    }

    @Override
    public void onMenuItemClick(ContextMenuDialog.MenuItem item) {
        if (item.actionId == R.id.menu_copy) {
            ThemeViewModel.loadThenRun(viewModel, null, null, new ThemeSaveHandler(theme, dialog, viewModel), 3);
        } else if (item.actionId == R.id.menu_delete) {
            // The id is read before the call is queued, so the lambda that runs on the Dispatcher
            // captures only the string.
            String id = theme.id;
            Dispatcher.execute(service -> {
                try {
                    service.deleteTheme(id);
                } catch (RemoteException e) {
                    new RemoteErrorHandler(viewModel).accept(e);
                    // A failed delete is reported through RemoteErrorHandler and skips the reload,
                    // so the list is reloaded only after the host accepted the delete.
                    return;
                }
                // Reloads the host's theme list on the same service, with the results going to
                // ThemeCallback and any failure again to RemoteErrorHandler.
                new ThemeRefreshCallback(new ThemeCallback(viewModel), new RemoteErrorHandler(viewModel)).accept(service);
            });
        }
    }
}
