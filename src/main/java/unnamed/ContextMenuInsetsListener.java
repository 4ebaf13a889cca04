package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

/**
 * Takes the context menu window's bottom inset, lets drawing go on, and opens the menu when the
 * first insets arrive.
 */
public final class ContextMenuInsetsListener implements View.OnApplyWindowInsetsListener {
    public final ContextMenuDialog dialog;
    public final ViewTreeObserver.OnPreDrawListener deferListener;
    public boolean shown;

    public ContextMenuInsetsListener(ContextMenuDialog dialog, ViewTreeObserver.OnPreDrawListener deferListener) {
        this.dialog = dialog;
        this.deferListener = deferListener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        dialog.bottomInset = insets.getSystemWindowInsetBottom();
        // Drawing resumes once insets are known, so the menu is first drawn with the bottom inset
        // set.
        v.getViewTreeObserver().removeOnPreDrawListener(deferListener);
        // Insets can arrive many times; the menu opens only on the first.
        if (!shown) {
            shown = true;
            dialog.showAnimated(true, null);
        }
        // Insets go on unchanged to the children.
        return insets;
    }
}
