/*
 * A LinearLayout whose measured size is capped by the maxWidth and maxHeight attributes or
 * setters, where 0 means no cap.
 */
package ru.quavorio.cupertinolib.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxWidthHeightLinearLayout extends LinearLayout {
    public int maxHeight;
    public int maxWidth;

    public MaxWidthHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Indices 0 and 1 in the reads below follow the order of this attribute array; an absent
        // attribute gives 0, meaning no cap.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[] {android.R.attr.maxWidth,
                        android.R.attr.maxHeight});
        maxWidth = a.getDimensionPixelSize(0, 0);
        maxHeight = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the size is capped and the parent's mode is kept: 1080 px EXACTLY with maxWidth 600
        // becomes 600 EXACTLY.
        width = maxWidth != 0 ? Math.min(width, maxWidth) : width;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        height = maxHeight != 0 ? Math.min(height, maxHeight) : height;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)));
    }

    /**
     * Does not request a layout, so a new cap applies from the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
