package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.solmemex.reedit.R;

/**
 * Pull to refresh on the home list: the host app rescans its themes, then the list reloads; a
 * host error shows a toast.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * root must contain home_v_refreshlayout, or the lookup in onRefresh fails.
     */
    public final View root;
    public final ThemeViewModel owner;

    public RefreshListener(View root, ThemeViewModel owner) {
        this.root = root;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        // The spinner is hidden right after the work is handed to Dispatcher, without waiting for
        // the rescan to finish.
        Dispatcher.execute(new ThemeRefreshCallback(new DeferredRunner(owner), new RemoteErrorHandler(owner)));
        ((SwipeRefreshLayout) root.findViewById(R.id.home_v_refreshlayout)).setRefreshing(false);
    }
}
