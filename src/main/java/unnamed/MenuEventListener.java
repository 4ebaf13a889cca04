package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callbacks for a menu item being acted on or focused, each given along with its menu.
 */
public interface MenuEventListener {

    void onMenuItemAction(MenuBuilder arg1, MenuItem arg2);

    void onMenuItemFocus(MenuBuilder arg1, MenuItem arg2);

}
