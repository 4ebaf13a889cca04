/*
 * Replaces a view's background with a new RippleDrawable in the theme's colorControlHighlight. The
 * white ColorDrawable serves only as the mask, so the ripple stays within the view's bounds and
 * the white itself is never drawn.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Renews a view's selectableItemBackground: a bounded ripple in the current theme's highlight
 * colour.
 */
public final class ViewTintFactory implements ViewTintBinder.ViewConsumer {
    public static final ViewTintFactory INSTANCE = new ViewTintFactory();

    @Override
    public final void accept(View view) {
        int highlight = ThemeAttrs.resolveColor(android.R.attr.colorControlHighlight);
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(highlight), null, new ColorDrawable(Color.WHITE)));
    }
}
