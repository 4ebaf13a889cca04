package unnamed;

import android.widget.ListView;

public class ListViewHelper extends ListViewBase {
    public final ListView listView;

    /**
     * Keeps its own reference to the same ListView that is handed to the base class.
     */
    public ListViewHelper(ListView listView2) {
        super(listView2);
        this.listView = listView2;
    }
}
