package unnamed;

import android.view.View;

/**
 * The part of an alert dialog's controller that shows the scroll indicators of its content.
 */
public class AlertController {
    public View scrollView;

    /**
     * The top indicator shows while the content can scroll up, the bottom one while it can
     * scroll down.
     */
    public static void manageScrollIndicators(View content, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            // -1 asks about scrolling toward the top. INVISIBLE keeps the indicators' space, so
            // the content does not shift when they toggle.
            upIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
