package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
   public final Context context;

   /**
    * Both caches are created on first use. They are keyed by the support object, so repeated
    * lookups return the same wrapper instance.
    */
   public ArrayHashMap<SupportMenuItem, MenuItem> menuItemCache;
   public ArrayHashMap<SupportSubMenu, SubMenu> subMenuCache;

   public MenuWrapper(Context context) {
      this.context = context;
   }

   /*
    * Returns the wrapper associated with the given item, creating it if
    * necessary.
    */
   public final MenuItem getMenuItem(final MenuItem menuItem) {
      MenuItem item = menuItem;
      // Items that are not SupportMenuItem are returned as they are and never cached.
      if (menuItem instanceof SupportMenuItem) {
         SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
         if (menuItemCache == null) menuItemCache = new ArrayHashMap<>();
         item = menuItemCache.getOrDefault(menuItem, null);
         if (item == null) {
            item = new MenuItemWrapperICS(context, supportMenuItem);
            menuItemCache.put(supportMenuItem, item);
         }
      }
      return item;
   }

   /*
    * Returns the wrapper associated with the given sub menu, creating it if
    * necessary.
    */
   public final SubMenu getSubMenu(
           final SubMenu subMenu) {
      // Other sub menus are returned unchanged. Only SupportSubMenu instances get a cached
      // adapter.
      if (subMenu instanceof SupportSubMenu) {
         SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;

         if (subMenuCache == null) {
            subMenuCache = new ArrayHashMap<>();
         }
         SubMenu wrappedSubMenu = subMenuCache.get(supportSubMenu);
         if (wrappedSubMenu == null) {
            wrappedSubMenu = new SubMenuAdapter(context, supportSubMenu);
            subMenuCache.put(supportSubMenu, wrappedSubMenu);
         }
         return wrappedSubMenu;
      }
      return subMenu;
   }
}
