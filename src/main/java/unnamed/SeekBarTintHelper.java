/*
 * A helper bound to one SeekBar. loadFromAttributes must run first: it reads the thumb and tick
 * mark from the AppCompatSeekBar styleable and stores the tick mark. drawTickMarks then uses that
 * stored tick mark on each draw, and draws nothing if none was loaded.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.TintTypedArray;

/**
 * Reads a seek bar's AppCompat thumb and tick mark and draws the tick marks along the track.
 */
public class SeekBarTintHelper {
    public final SeekBar view;
    public Drawable tickMark;

    public SeekBarTintHelper(SeekBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, androidx.appcompat.R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        // Returns null when the thumb attribute is not set, and in that case the view keeps its
        // existing thumb.
        Drawable thumb = a.getDrawableIfKnown(androidx.appcompat.R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) view.setThumb(thumb);
        tickMark = a.getDrawable(androidx.appcompat.R.styleable.AppCompatSeekBar_tickMark);
        // Recycled only after both drawables are read; the typed array must not be used after
        // this.
        a.recycle();
        if (tickMark != null) {
            // The view becomes the drawable's callback so the mark can ask for redraws. The mark
            // also takes the view's current state at once.
            tickMark.setCallback(view);
            if (tickMark.isStateful()) tickMark.setState(view.getDrawableState());
        }
    }

    /**
     * One mark per step, max + 1 in all, centred on the track from its left to its right end.
     */
    public void drawTickMarks(Canvas canvas) {
        int count = view.getMax();
        // A max of 0 or 1 draws no marks at all, although max 1 would otherwise give two marks,
        // one at each end.
        if (tickMark == null || count <= 1) return;
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        // A negative intrinsic size, which means the drawable has no fixed size, falls back to a
        // half size of 1, giving a 2 by 2 mark.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        // Example: width 300, padding 10 on each side and max 4 give a spacing of 70, so the marks
        // fall at x = 10, 80, 150, 220 and 290.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        // Moves the origin to the track's left end at mid height, so each mark, bounded around
        // 0,0, is centred on its point.
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2);
        // i runs from 0 to count inclusive, so count + 1 marks are drawn, with the canvas moved by
        // spacing after each one.
        for (int i = 0; i <= count; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        // Undoes every translation so that later drawing on the canvas is not shifted.
        canvas.restoreToCount(saveCount);
    }
}
