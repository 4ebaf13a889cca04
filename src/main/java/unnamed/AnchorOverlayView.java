package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the context menu's anchor view in the dialog window, while the anchor itself is hidden.
 */
public final class AnchorOverlayView extends View {
    public View target;

    public AnchorOverlayView(Context context) {
        super(context);
    }

    public void setTarget(View target) {
        this.target = target;
        // the dialog makes it visible again when it is dismissed
        target.setVisibility(View.INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw paints the target even while it is invisible, because visibility is checked by the
        // parent, not by draw.
        if (target != null) target.draw(canvas);
    }
}
