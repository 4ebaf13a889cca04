package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given dp above every menu row but the first.
 */
public final class MenuItemSpacing extends RecyclerView.ItemDecoration {
    public final int spacing;

    public MenuItemSpacing(int spacingDp, Resources resources) {
        // Converts dp to px with truncation: 8dp at density 2.75 gives 22 px.
        spacing = (int) (spacingDp * resources.getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No gap above position 0. A view being removed reports NO_POSITION (-1) and gets no gap
        // either.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing;
    }
}
