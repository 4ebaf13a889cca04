package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The toolbar's navigation indicator: three strokes that morph between a menu, a back arrow, a
 * close cross and a progress ring. setTransition picks the pair of shapes (the steps that
 * SlidingPanelLayout.computeIndicatorStep returns) and how far the morph has come.
 */
public class ProgressIndicatorDrawable extends Drawable {
    /** The shape a screen asks for; the ordinals are what SlidingPanelLayout steps between. */
    public enum ActionBarSettings {
        /**
         * Keep this order in step with the rows of SHAPES, which STEPS indexes by position.
         */
        MENU, BACK, CLOSE, PROGRESS
    }

    /** Three strokes per shape in a 24-unit box, as x1, y1, x2, y2. */
    private static final float[][] SHAPES = {
            {3, 6, 21, 6, 3, 12, 21, 12, 3, 18, 21, 18},
            {4, 12, 20, 12, 4, 12, 11, 5, 4, 12, 11, 19},
            {5, 5, 19, 19, 5, 19, 19, 5, 12, 12, 12, 12},
            {12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12},
    };
    /** Step number to {from shape, to shape}; step 0 shows the menu. */
    private static final int[][] STEPS = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {1, 3}, {0, 3}};

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When false, draw returns at once and nothing is painted.
     */
    public boolean mVisible = true;
    public final float iconSize;
    public int step;
    public float progress;

    public ProgressIndicatorDrawable(Context context, int color, int strokeWidthDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // A 24 dp box: at density 2 the icon is 48 px and one shape unit is 2 px.
        iconSize = 24 * density;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width is given in dp, so 2 dp at density 3 draws 6 px strokes.
        mPaint.setStrokeWidth(strokeWidthDp * density);
        mSecondaryPaint.setColor(color);
        mSecondaryPaint.setStyle(Paint.Style.STROKE);
        // The ring paint keeps the default butt cap, unlike the rounded strokes.
        mSecondaryPaint.setStrokeWidth(strokeWidthDp * density);
    }

    /**
     * step must index STEPS (0 to 5) or draw throws; progress 0 shows the from shape and 1 the to
     * shape.
     */
    public void setTransition(int step, float progress) {
        this.step = step;
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mVisible) return;
        Rect bounds = getBounds();
        float scale = iconSize / 24;
        // The box is centred in the bounds whatever their size, and the strokes are not clipped to
        // it.
        float left = bounds.exactCenterX() - iconSize / 2;
        float top = bounds.exactCenterY() - iconSize / 2;
        float[] from = SHAPES[STEPS[step][0]];
        float[] to = SHAPES[STEPS[step][1]];
        // Each stroke takes four floats, so 12 floats give the three strokes.
        for (int i = 0; i < 12; i += 4) {
            // Menu to back at progress 0.5 draws the first stroke from (3.5, 9) to (20.5, 9).
            canvas.drawLine(left + scale * mix(from[i], to[i]), top + scale * mix(from[i + 1], to[i + 1]),
                    left + scale * mix(from[i + 2], to[i + 2]), top + scale * mix(from[i + 3], to[i + 3]), mPaint);
        }
        // The ring of the progress shape grows in as the morph towards it runs.
        float ring = STEPS[step][1] == 3 ? progress : 0;
        if (ring > 0) {
            // setAlpha only changes mPaint, so the ring copies its alpha here.
            mSecondaryPaint.setAlpha(mPaint.getAlpha());
            RectF oval = new RectF(left + 3 * scale, top + 3 * scale, left + 21 * scale, top + 21 * scale);
            // Sweeps clockwise from the top, reaching 300 degrees at progress 1 and leaving a gap.
            canvas.drawArc(oval, -90, 300 * ring, false, mSecondaryPaint);
        }
    }

    /**
     * Linear blend: progress 0 gives a and progress 1 gives b.
     */
    private float mix(float a, float b) {
        return a + (b - a) * progress;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        mSecondaryPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the strokes cover only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
