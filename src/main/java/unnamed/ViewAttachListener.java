/*
 * Callback pair for a view joining and leaving a window.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttachedToWindow(View view);
    void onViewDetachedFromWindow(View view);
}
