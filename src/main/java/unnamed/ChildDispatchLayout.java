/*
 * FrameLayout that forwards the transition callbacks of the Transitionable interface to those
 * direct children that implement it, and reports the largest child size along an axis picked from
 * its own gravity field. The three callbacks share the same loop over children; deeper descendants
 * are reached only if a child forwards the call further itself.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class ChildDispatchLayout<T> extends FrameLayout implements Transitionable<T> {
    /**
     * Read only by getChildMaxSize; there only START and END count as horizontal, so Gravity.LEFT
     * or RIGHT select heights.
     */
    public int gravity = Gravity.TOP;

    /**
     * Largest child width when gravity is START or END, otherwise largest height; a SizeOverride
     * child reports its overridden value instead of its measured one. E.g. gravity START with
     * child widths 40 and 60 gives 60; with no children the result is 0.
     */
    public int getChildMaxSize() {
        boolean horizontal = (getGravity() == Gravity.START ||
                getGravity() == Gravity.END);
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            max = Math.max(child instanceof SizeOverride ? horizontal ? ((SizeOverride) child).getOverridenWidth() :
                    ((SizeOverride) child).getOverridenHeight() : horizontal ? child.getMeasuredWidth() :
                    child.getMeasuredHeight(), max);
        }
        return max;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public ChildDispatchLayout(Context context) {
        super(context);
    }

    @Override
    public void onItemsChanged(T prev, T next) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Transitionable) {
                ((Transitionable) v).onItemsChanged(prev, next);
            }
        }
    }

    @Override
    public void onTransitionUpdate(TransitionState<T> state, float deltaTime) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Transitionable) {
                ((Transitionable) v).onTransitionUpdate(state, deltaTime);
            }
        }
    }

    @Override
    public void onTransitionProgress(T prev, T next, float slideOffset) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Transitionable) {
                ((Transitionable) v).onTransitionProgress(prev, next, slideOffset);
            }
        }
    }

    public interface SizeOverride {
        int getOverridenWidth();

        int getOverridenHeight();
    }
}
