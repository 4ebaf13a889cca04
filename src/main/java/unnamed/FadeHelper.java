package unnamed;

import android.view.View;

/**
 * Holds the view whose alpha a fade animates.
 */
public class FadeHelper {
    /**
     * Fixed at construction, so a helper never switches to another view.
     */
    public final View view;

    public FadeHelper(View view) {
        this.view = view;
    }
}
