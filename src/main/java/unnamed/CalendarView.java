/*
 * A RecyclerView that lays its months out horizontally.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scrolling list of months; currentItem is the month in view.
 */
public class CalendarView extends RecyclerView {
    public CalendarAdapter.Month currentItem;

    public CalendarView(Context context) {
        super(context);
        // The list runs left to right, not reversed.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Narrows the return type so callers need no cast; this holds while the manager set in the
        // constructor stays in place.
        return (LinearLayoutManager) super.getLayoutManager();
    }
}
