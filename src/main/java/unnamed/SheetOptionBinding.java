package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.solmemex.reedit.R;

/**
 * View binding of layout sheet_option (one option row of the templates sheet).
 */
public final class SheetOptionBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * A view id missing from the row leaves that field null.
     */
    private SheetOptionBinding(LinearLayout container) {
        this.container = container;
        this.icon = container.findViewById(R.id.icon);
        this.title = container.findViewById(R.id.title);
        this.subtitle = container.findViewById(R.id.subtitle);
    }

    /** An include's id replaces the row's own id, so the row is the view given here. */
    public static SheetOptionBinding bind(View view) {
        // The cast throws if the included view is not a LinearLayout.
        return new SheetOptionBinding((LinearLayout) view);
    }
}
