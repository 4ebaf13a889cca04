package unnamed;

import android.view.View;

/**
 * A widget that holds others. A gone one (visibility View.GONE) takes no space.
 */
public class ChainParentWidget extends ChainWidget {
    public int getWidth() {
        // width and height stay stored, so they return when the widget is shown again.
        return visibility == View.GONE ? 0 : width;
    }

    public int getHeight() {
        return visibility == View.GONE ? 0 : height;
    }
}
