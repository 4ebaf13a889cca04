/*
 * Callback pair that receives a menu and one of its items, on action or on focus.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuEventListener {

    void onMenuItemAction(MenuBuilder menu, MenuItem item);

    void onMenuItemFocus(MenuBuilder menu, MenuItem item);

}
