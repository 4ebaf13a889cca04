/*
 * An auto-scroll helper for a list view that also keeps its own reference to that view.
 */
package unnamed;

import android.widget.ListView;

import androidx.core.widget.ListViewAutoScrollHelper;

public class ListViewHelper extends ListViewAutoScrollHelper {
    public final ListView listView;

    public ListViewHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
