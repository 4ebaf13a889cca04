/*
 * List adapter over a MenuBuilder's items that leaves out the menu's expanded item. showAllItems
 * chooses non-action items or visible items as the source list. syncSelectedIndex finds the
 * expanded item's position among the non-action items, and getCount and getItem skip over that
 * position. notifyDataSetChanged re-syncs before refreshing, so the skip follows whichever item is
 * expanded at that moment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {

    public final boolean showAllItems;
    public final int itemLayoutRes;
    public final LayoutInflater inflater;
    /**
     * Position of the expanded item to skip, or -1 when no item is skipped.
     */
    public int selectedIndex = -1;
    public boolean forceShowIcon;

    public MenuBuilder menu;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean showAllItems, int itemLayoutRes) {
        this.showAllItems = showAllItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        syncSelectedIndex();
    }

    public void syncSelectedIndex() {
        MenuItemImpl item = menu.getExpandedItem();
        if (item == null) {
            this.selectedIndex = -1;
            return;
        } else {
            ArrayList<MenuItemImpl> list = this.menu.getNonActionItems();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == item) {
                    this.selectedIndex = i;
                    return;
                }
            }
            this.selectedIndex = -1;
        }
    }

    @Override public MenuItemImpl getItem(int index) {
        ArrayList<MenuItemImpl> list = showAllItems ? menu.getNonActionItems() : menu.getVisibleItems();
        // Positions at or after the skipped one shift by one. With five items and selectedIndex 2,
        // positions 0, 1, 2, 3 map to items 0, 1, 3, 4.
        return list.get(selectedIndex >= 0 && index >= selectedIndex ? index + 1 : index);
    }

    @Override public int getCount() {
        ArrayList<MenuItemImpl> list = showAllItems ? menu.getNonActionItems() : menu.getVisibleItems();
        int count = list.size();
        // One less than the list size while an item is skipped, so five items with one skipped
        // give 4.
        return selectedIndex >= 0 ? count-1 : count;
    }

    @Override public long getItemId(int position) {

        return position;
    }

    @Override public View getView(int index, View existingView, ViewGroup parent) {
        View child = existingView != null ? existingView : inflater.inflate(itemLayoutRes, parent, false);
        int groupId = getItem(index).getGroupId();
        // The first row compares against itself, so it never shows a divider; later rows show one
        // where the group id changes from the row above.
        int prevGrpId = index - 1 >= 0 ? getItem(index - 1).getGroupId() : groupId;
        ((ListMenuItemView)child).setGroupDividerEnabled(menu.isGroupDividerEnabled() && groupId != prevGrpId);
        // Only ever turns forced icons on; a recycled view is not switched back off here.
        if (forceShowIcon) ((ListMenuItemView)child).setForceShowIcon(true);
        ((MenuView.ItemView)child).initialize(getItem(index), 0);
        return child;
    }


    @Override public void notifyDataSetChanged() {
        syncSelectedIndex();
        super.notifyDataSetChanged();
    }

}
