/*
 * A radio button whose checked state can change only from code, since dispatchTouchEvent returns
 * false for every event without handling it.
 */
package ru.quavorio.liquidnavigation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import unnamed.Resettable;
import unnamed.ThemeAttrs;

import ua.solmemex.reedit.R;

@SuppressLint("AppCompatCustomView")
public class NoTouchRadioButton extends RadioButton implements Resettable {
    public NoTouchRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reset() {
        // Retints the button with the theme's accent color each time the button is reset.
        setButtonTintList(ColorStateList.valueOf(ThemeAttrs.resolveColor(R.attr.colorAccent)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
