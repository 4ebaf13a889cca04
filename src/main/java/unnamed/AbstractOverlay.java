/*
 * Tears down a dismissed bottom sheet. It removes the sheet view from the host activity, destroys
 * every spring, notifies a SheetListener host and cancels the sheet's scope.
 */
package unnamed;

import android.view.ViewGroup;

import com.facebook.rebound.Spring;

import java.util.ArrayList;

public abstract class AbstractOverlay<T extends SheetModel> extends BottomSheet implements ScopedSheet<T> {
    @Override
    public void onDismissed() {
        if (hostActivity != null) {
            ((ViewGroup) hostActivity.getWindow().getDecorView()).removeView(sheetView);
            if (contentView != null) contentView = null;
            sheetView = null;
        }
        // Iterates over a copy, because destroying a spring deregisters it from the system.
        for (Spring spring : new ArrayList<>(springSystem.getAllSprings())) {
            spring.destroy();
        }
        if (hostActivity instanceof SheetListener) {
            ((SheetListener) hostActivity).onSheetDestroyed(this);
        }
        getScope().cancel();
    }
}
