/*
 * Adapts a typed ViewUpdateListener so it can be registered for any View. Updates for views of
 * another class are dropped silently; the others are cast and forwarded with their state
 * unchanged.
 */
package unnamed;

import android.view.View;

/**
 * Passes updates on to a listener only for views of one class.
 */
public final class TypedUpdateListener<T extends View> implements ViewTintBinder.ViewUpdateListener<View> {
    public final Class<T> viewType;
    public final ViewTintBinder.ViewUpdateListener<T> listener;

    public TypedUpdateListener(Class<T> viewType, ViewTintBinder.ViewUpdateListener<T> listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public void onViewStateChanged(View view, int state) {
        if (viewType.isInstance(view)) {
            listener.onViewStateChanged(viewType.cast(view), state);
        }
    }
}
