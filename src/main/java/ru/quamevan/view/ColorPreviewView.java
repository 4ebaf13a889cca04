/*
 * Draws a round color swatch: gray and white checker cells under the current color, clipped to an
 * oval, then a thin light ring around it. setColor writes colorPaint and invalidates, and draw
 * reads colorPaint back on the next pass.
 */
package ru.quamevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ColorPreviewView extends View {
    public final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path clipPath = new Path();

    public final int cellSize;

    public ColorPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        lightPaint.setColor(Color.WHITE);
        darkPaint.setColor(Color.GRAY);

        colorPaint.setColor(Color.TRANSPARENT);

        cellSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, getResources().getDisplayMetrics()));
        borderPaint.setColor(0xFFEEEEEE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1, getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Counts are rounded, not floored. A 120 px width with 16 px cells gives 7.5, which rounds
        // to 8 columns covering 128 px, and the oval clip trims the overflow.
        int columns = Math.round((float) getWidth() / cellSize);
        int rows = Math.round((float) getHeight() / cellSize);

        // The clip is undone through this save count before the border is drawn, so the ring is
        // not cut by the inner oval.
        int saveCount = canvas.save();
        float stroke = borderPaint.getStrokeWidth();
        clipPath.rewind();
        // Inset by twice the stroke width so the fill ends inside the ring, which is centred on an
        // oval inset by one stroke width.
        clipPath.addOval(stroke * 2, stroke * 2, getWidth() - stroke * 2, getHeight() - stroke * 2, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // Checkerboard background so translucent colors stay visible
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                // Cells with an even x + y use darkPaint, so the top-left cell is gray.
                canvas.drawRect(x * cellSize, y * cellSize, (x + 1) * cellSize,
                        (y + 1) * cellSize, (y + x) % 2 == 0 ? darkPaint : lightPaint);
            }
        }

        canvas.drawRect(0, 0, getWidth(), getHeight(), colorPaint);
        canvas.restoreToCount(saveCount);

        canvas.drawOval(stroke, stroke, getWidth() - stroke, getHeight() - stroke, borderPaint);
    }

    public int getColor() {
        return colorPaint.getColor();
    }

    public void setColor(int color) {
        colorPaint.setColor(color);
        // Without this call the swatch keeps its old color until some other redraw happens.
        invalidate();
    }
}
