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
        ThemeViewModel themeViewModel = this.owner;
        Intrinsics.checkNotNullParameter(themeViewModel, "this$0");
        RecyclerView recyclerView = themeViewModel.themesView;
        // A missing adapter is ignored silently, but an uninitialised themesView throws.
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themesView");
        throw null;
    }
}
