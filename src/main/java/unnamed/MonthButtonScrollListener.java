/*
 * Keeps a calendar's current item and a toggle button's label in step with the RecyclerView's
 * scroll position, then reads that label out for accessibility once scrolling settles.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class MonthButtonScrollListener extends RecyclerView.OnScrollListener {

    public final CalendarView calendar;
    public final CalendarAdapter adapter;
    public final MaterialButton toggleButton;

    public MonthButtonScrollListener(CalendarView calendar, CalendarAdapter adapter, MaterialButton toggleButton) {
        this.calendar = calendar;
        this.adapter = adapter;
        this.toggleButton = toggleButton;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When scrolling back (dx < 0) the first visible position is used, otherwise the last, so
        // dx = -12 picks the leading item while dx = 0 or 12 picks the trailing one.
        int firstVisiblePosition = dx < 0 ?
                calendar.getLayoutManager().findFirstVisibleItemPosition() :
                calendar.getLayoutManager().findLastVisibleItemPosition();
        calendar.currentItem = adapter.getItemAt(firstVisiblePosition);
        // The label comes from moving the adapter's starting bound forward by the position, so
        // position 3 labels the value three steps past bounds.first.
        toggleButton.setText(adapter.bounds.first.offsetBy(firstVisiblePosition).getLabel(adapter.context));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Announcing only when idle avoids repeated announcements during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            recyclerView.announceForAccessibility(toggleButton.getText());
    }
}
