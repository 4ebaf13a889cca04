package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the context of a parent view, through LayoutInflaterUtils so the views
 * get their theme bindings.
 */
public final class ViewInflater {
    private ViewInflater() {}

    /**
     * T is not checked. Asking for the wrong view type fails with ClassCastException at the
     * caller's assignment.
     */
    public static <T extends View> T inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflaterUtils.inflateLayout(LayoutInflater.from(parent.getContext()), layout, root, attachToRoot);
    }
}
