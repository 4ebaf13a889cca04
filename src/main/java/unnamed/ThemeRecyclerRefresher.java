/*
 * A Runnable that makes the owning view model's theme list rebind its rows by calling
 * notifyDataSetChanged on the RecyclerView's adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeRecyclerRefresher implements Runnable {
    public final ThemeViewModel owner;

    public ThemeRecyclerRefresher(ThemeViewModel themeViewModel) {
        this.owner = themeViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null owner throws at this point, before the view is read.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        RecyclerView recyclerView = this.owner.themesView;
        // A missing adapter is ignored silently, but an uninitialised themesView throws.
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // Marks every item as changed, so theme edits show in all visible rows. No
                // per-item animations run.
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themesView");
        throw null;
    }
}
