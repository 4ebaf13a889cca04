/*
 * Links an appcompat MenuBuilder, its list presenter and the AlertDialog that shows it, acting as
 * the dialog's click, key and dismiss listener and as the presenter's callback. A row click looks
 * up the item at that position in the presenter's adapter; closing the menu dismisses the dialog
 * and dismissing the dialog closes the menu through the presenter, so mPresenter and mDialog must
 * be set before the dialog is shown.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Runs a sub menu shown as a dialog: a row click performs its item, back closes the menu and the
 * dialog, and closing the menu dismisses the dialog.
 */
public class MenuDialogHelper implements DialogInterface.OnClickListener, DialogInterface.OnKeyListener,
        DialogInterface.OnDismissListener, MenuPresenter.Callback {
    public final MenuBuilder mMenu;
    public ListMenuPresenter mPresenter;
    public AlertDialog mDialog;

    public MenuDialogHelper(MenuBuilder menu) {
        mMenu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked row's position, used as an index into the presenter's adapter.
        mMenu.performItemAction((MenuItemImpl) mPresenter.getAdapter().getItem(which), 0);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only a completed, uncancelled release of menu or back closes everything; every other key
        // goes to the menu's shortcuts, whose result says whether it was consumed.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            mMenu.close(true);
            dialog.dismiss();
            return true;
        }
        return mMenu.performShortcut(keyCode, event, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mPresenter.onCloseMenu(mMenu, true);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The dialog closes when every menu is closing or when this menu is the one closing; a
        // null mDialog is skipped.
        if ((allMenusAreClosing || menu == mMenu) && mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }
}
