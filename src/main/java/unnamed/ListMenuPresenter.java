/*
 * Presents a menu's non-action items as a list, either in an expanded menu view or, for submenus,
 * in a dialog. The inner adapter reads the items from the menu on every call and hides the
 * currently expanded item, so initForMenu must set the menu before the adapter is built or
 * queried. Clicks are mapped through the adapter and handed to the menu to perform. Close and
 * submenu events go on to the optional callback.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ExpandedMenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

import java.util.ArrayList;

public class ListMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Set by initForMenu; the adapter dereferences it, so it must be non-null before any adapter
     * exists.
     */
    public MenuBuilder menu;
    public ExpandedMenuView menuView;
    public MenuPresenter.Callback callback;
    public MenuAdapter adapter;

    public ListMenuPresenter(Context context, int itemLayoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public class MenuAdapter extends BaseAdapter {
        /**
         * Position of the expanded item in the non-action list, or -1 when none is expanded.
         */
        public int expandedIndex = -1;

        public MenuAdapter() {
            // Reads menu immediately, so constructing the adapter before initForMenu throws a
            // NullPointerException.
            this.updateExpandedIndex();
        }

        @Override
        public MenuItemImpl getItem(int position) {
            ArrayList<MenuItemImpl> items;
            menu.flagActionItems();
            items = menu.getNonActionItems();
            // Positions at or past the hidden item shift up by one: with expandedIndex 2, position
            // 2 returns items[3].
            if (this.expandedIndex >= 0) {
                if (position >= this.expandedIndex) {
                    ++position;
                }
            }
            return items.get(position);
        }

        @Override
        public int getCount() {
            ArrayList<MenuItemImpl> items;
            menu.flagActionItems();
            items = menu.getNonActionItems();
            int count = items.size();
            if (this.expandedIndex < 0) {
                return count;
            }
            // The expanded item is hidden, so one fewer row is shown.
            return count - 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is supplied; a reused row is just
            // re-initialized with the new item.
            if (convertView == null) {
                convertView = ListMenuPresenter.this.inflater.inflate(androidx.appcompat.R.layout.abc_list_menu_item_layout, parent, false);
            }
            ((MenuView.ItemView) convertView).initialize(this.getItem(position), 0);
            return convertView;
        }

        public void notifyDataSetChanged() {
            // The index is recomputed first, so getCount and getItem match the menu's current
            // state when the list redraws.
            this.updateExpandedIndex();
            super.notifyDataSetChanged();
        }

        public void updateExpandedIndex() {
            MenuItemImpl expandedItem = menu.getExpandedItem();
            if (expandedItem != null) {
                menu.flagActionItems();
                ArrayList<MenuItemImpl> items = menu.getNonActionItems();
                int size = items.size();
                for (int i = 0; i < size; ++i) {
                    // Items are matched by reference; if the expanded item is not among the
                    // non-action items, the index falls back to -1.
                    if (items.get(i) == expandedItem) {
                        this.expandedIndex = i;
                        return;
                    }
                }
            }
            this.expandedIndex = -1;
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A submenu with no visible items opens nothing and reports false.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        // Show the submenu in a dialog backed by its own list presenter
        MenuDialogHelper helper = new MenuDialogHelper(subMenu);
        AlertDialog.Builder builder = new AlertDialog.Builder(subMenu.getContext());
        ListMenuPresenter presenter = new ListMenuPresenter(builder.getContext(), androidx.appcompat.R.layout.abc_list_menu_item_layout);
        // Presenter and helper are wired to each other before the presenter joins the submenu's
        // menu.
        helper.mPresenter = presenter;
        presenter.callback = helper;
        MenuBuilder helperMenu = helper.mMenu;
        // Adding the presenter calls its initForMenu, which sets menu; this has to happen before
        // getAdapter, whose new adapter reads menu at once.
        helperMenu.addMenuPresenter(presenter, helperMenu.getContext());
        ListAdapter listAdapter = helper.mPresenter.getAdapter();
        builder.setAdapter(listAdapter, helper);
        View headerView = subMenu.getHeaderView();
        // A custom header view replaces the icon and title entirely.
        if (headerView != null) {
            builder.setCustomTitle(headerView);
        } else {
            builder.setIcon(subMenu.getHeaderIcon());
            builder.setTitle(subMenu.getHeaderTitle());
        }
        builder.setOnKeyListener(helper);
        (helper.mDialog = builder.create()).setOnDismissListener(helper);
        // The window type and input-method flag are set on the attributes before show, so they
        // take effect when the dialog window is added.
        WindowManager.LayoutParams attributes = helper.mDialog.getWindow().getAttributes();
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attributes.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        helper.mDialog.show();
        // This presenter's own callback hears about the submenu only after its dialog is showing.
        MenuPresenter.Callback cb = this.callback;
        if (cb != null) {
            cb.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    public ListAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MenuAdapter();
        }
        return this.adapter;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }
        this.menu = menu;
        // An existing adapter is refreshed so it reflects the new menu.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        if (this.menuView == null) {
            // Inflated once; later calls reuse the same view, adapter and click listener.
            this.menuView = (ExpandedMenuView) this.inflater.inflate(androidx.appcompat.R.layout.abc_expanded_menu_layout, root, false);
            this.menuView.setAdapter(getAdapter());
            this.menuView.setOnItemClickListener(this);
        }
        return this.menuView;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public void setCallback(MenuPresenter.Callback cb) {
        this.callback = cb;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        // Going through the adapter makes the position skip any hidden expanded item; the adapter
        // exists here because getMenuView created it for this list.
        this.menu.performItemAction(this.adapter.getItem(position), this, 0);
    }
}
