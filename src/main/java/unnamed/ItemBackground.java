/*
 * Draws a menu row's press highlight as the accent colour at a spring-driven alpha: a state change
 * sets the spring's target to 1 when pressed or 0 when not, every spring update invalidates the
 * drawable, and draw fills the bounds with an alpha scaled from the spring's current value.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * Menu row background: a light accent highlight that a spring fades in while the row is pressed
 * and out when it is released.
 */
public final class ItemBackground extends Drawable {
    /** Alpha of the highlight when fully pressed. */
    public static final int PRESSED_ALPHA = 64;

    public final int accentColor;
    public final Paint paint = new Paint();
    public final Spring spring;

    public ItemBackground(int accentColor, SpringSystem springSystem) {
        this.accentColor = accentColor;
        spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // Each spring step requests a redraw, so the fade is drawn frame by frame.
                invalidateSelf();
            }
        });
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean pressed = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed) pressed = true;
        }
        double end = pressed ? 1 : 0;
        // An unchanged target returns false, telling the caller there is nothing new to draw.
        if (spring.getEndValue() == end) return false;
        spring.setEndValue(end);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The spring may overshoot past 0 or 1, so the value is clamped; a value of 0.5 gives
        // alpha (int) (64 * 0.5) = 32.
        float value = (float) Math.max(0, Math.min(1, spring.getCurrentValue()));
        if (value == 0) return;
        paint.setColor(ColorUtils.setAlphaComponent(accentColor, (int) (PRESSED_ALPHA * value)));
        canvas.drawRect(getBounds(), paint);
    }

    /**
     * Alpha and colour filter requests are ignored; only the spring sets the alpha.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
