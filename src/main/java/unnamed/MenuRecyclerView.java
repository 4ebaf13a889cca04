/*
 * A RecyclerView that adds nothing of its own; its only constructor passes the context to the
 * superclass.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The context menu's item list.
 */
public final class MenuRecyclerView extends RecyclerView {
    public MenuRecyclerView(Context context) {
        super(context);
    }
}
