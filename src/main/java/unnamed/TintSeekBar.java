/*
 * SeekBar in the AppCompat seek bar style that hands tick-mark handling to a SeekBarTintHelper.
 * The constructor warns on non-AppCompat themes, then builds the helper and loads its attributes.
 * After that, drawable state changes, state jumps and draws are forwarded to the helper's
 * tick-mark drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;

public class TintSeekBar extends SeekBar {
    public final SeekBarTintHelper helper;

    public TintSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        SeekBarTintHelper seekBarHelper = new SeekBarTintHelper(this);
        this.helper = seekBarHelper;
        seekBarHelper.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override // android.widget.AbsSeekBar, android.view.View
    public void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper seekBarTintHelper = this.helper;
        Drawable drawable = seekBarTintHelper.tickMark;
        // setState returns true only when the drawable's appearance changed, so the view is
        // invalidated only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(seekBarTintHelper.view.getDrawableState())) {
            seekBarTintHelper.view.invalidateDrawable(drawable);
        }
    }

    @Override // android.widget.AbsSeekBar, android.view.View
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.tickMark;
        if (drawable != null) {
            // Skips any running state-change animation so the tick mark matches the current state
            // immediately.
            drawable.jumpToCurrentState();
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the bar's own content, so they appear on top of it.
        this.helper.drawTickMarks(canvas);
    }
}
