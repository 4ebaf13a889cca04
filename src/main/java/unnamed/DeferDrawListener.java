package unnamed;

import android.view.ViewTreeObserver;

/**
 * Holds back drawing (every pre-draw is cancelled) until it is removed.
 */
public final class DeferDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * One shared instance, so removing it by this reference removes the listener that was added.
     */
    public static final DeferDrawListener INSTANCE = new DeferDrawListener();

    @Override
    public boolean onPreDraw() {
        return false;
    }
}
