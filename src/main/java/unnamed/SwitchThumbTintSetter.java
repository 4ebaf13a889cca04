/*
 * Shared listener that tints a switch thumb with one color for every state. The view must be a
 * SwitchCompat or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchThumbTintSetter implements ViewTintBinder.ViewUpdateListener {
   public static final SwitchThumbTintSetter INSTANCE = new SwitchThumbTintSetter();

   @Override
   public final void onViewStateChanged(View view, int color) {
      ((SwitchCompat)view).setThumbTintList(ColorStateList.valueOf(color));
   }
}
