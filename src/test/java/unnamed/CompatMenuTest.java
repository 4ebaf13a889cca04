/*
 * Robolectric tests for two adapters over an AppCompat MenuBuilder, MenuItemAdapter and
 * ListMenuPresenter's adapter. Both must list the menu's items, drop the item whose action view is
 * expanded, and bind their rows to items. setUp builds a three-item menu whose ids are the title
 * lengths (Copy 4, Delete 6, Share 5), so a click can be traced to its item by id. It also
 * registers a proxy presenter that lets expansion succeed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatMenuTest {
    private Context context;
    private MenuBuilder menu;
    private MenuPresenter expander;
    /**
     * Holds the id of the last clicked item, written by each item's click listener.
     */
    private final int[] clicked = new int[1];

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        menu = new MenuBuilder(context);
        for (String title : new String[]{"Copy", "Delete", "Share"}) {
            menu.add(0, title.length(), 0, title).setOnMenuItemClickListener(item -> {
                clicked[0] = item.getItemId();
                return true;
            });
        }
        // A presenter that accepts expanding, so the menu records its expanded item.
        expander = (MenuPresenter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MenuPresenter.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? m.getName().equals("expandItemActionView")
                        : m.getReturnType() == int.class ? 0 : null);
        menu.addMenuPresenter(expander);
    }

    @Test
    public void menuItemAdapterHidesTheExpandedItem() {
        MenuItemAdapter adapter = new MenuItemAdapter(menu, LayoutInflater.from(context), true, androidx.appcompat.R.layout.abc_list_menu_item_layout);
        assertEquals(3, adapter.getCount());
        // Expanding "Delete" removes it from the adapter once the data change is announced, so
        // position 1 now holds "Share".
        menu.expandItemActionView((MenuItemImpl) menu.getItem(1));
        adapter.notifyDataSetChanged();
        assertEquals(2, adapter.getCount());
        assertEquals("Share", adapter.getItem(1).getTitle());
        // The row built for position 1 is bound to that same item.
        ListMenuItemView row = (ListMenuItemView) adapter.getView(1, null, new FrameLayout(context));
        assertSame(adapter.getItem(1), row.getItemData());
    }

    @Test
    public void listMenuPresenterListsAndPerformsItems() {
        ListMenuPresenter presenter = new ListMenuPresenter(context, androidx.appcompat.R.layout.abc_list_menu_item_layout);
        menu.addMenuPresenter(presenter);
        ListAdapter adapter = presenter.getAdapter();
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(2, null, new FrameLayout(context));
        assertEquals("Share", ((ListMenuItemView) row).getItemData().getTitle());

        menu.expandItemActionView((MenuItemImpl) menu.getItem(0));
        // The presenter picks up the expansion only through updateMenuView; "Copy" is then hidden
        // and "Delete" moves to position 0.
        presenter.updateMenuView(false);
        assertEquals(2, adapter.getCount());
        assertEquals("Delete", ((MenuItemImpl) adapter.getItem(0)).getTitle());

        // A click performs the item under it.
        presenter.onItemClick(null, row, 1, 1);
        assertEquals("Share".length(), clicked[0]);
    }
}
