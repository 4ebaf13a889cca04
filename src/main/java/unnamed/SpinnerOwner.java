package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * Holds a spinner's drop-down list, whose selection can be hidden while it is touched.
 */
public class SpinnerOwner {
    public DropDownList popup;

    /**
     * listSelectionHidden records the value of the last setListSelectionHidden call.
     */
    public static class DropDownList extends ListView {
        public boolean listSelectionHidden;

        public DropDownList(Context context) {
            super(context);
        }

        public void setListSelectionHidden(boolean hidden) {
            this.listSelectionHidden = hidden;
            // Mutated first, so other lists sharing the selector's state keep theirs.
            getSelector().mutate().setAlpha(hidden ? 0 : 255);
            // Redraws so the alpha change shows at once.
            invalidate();
        }
    }
}
