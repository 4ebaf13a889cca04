package unnamed;

import android.os.CancellationSignal;

/**
 * A sheet whose work lives in a scope that is cancelled when the sheet goes away.
 */
public interface ScopedSheet<T extends SheetModel> {
    /**
     * TemplatesBottomSheet returns the same signal for its whole lifetime.
     */
    CancellationSignal getScope();
}
