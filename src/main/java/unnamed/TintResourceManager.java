/*
 * A process-wide singleton that loads drawables through AppCompatResources. When its Callbacks
 * return a tint list for the resource id, it mutates the drawable so the tint does not reach
 * others sharing its state, then wraps it and applies the tint. Callbacks must be set before
 * getDrawable or getTintList is called, because getTintList calls it without a null check.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Loads drawables and tints them with the tint list its callbacks give for the drawable's id.
 */
public final class TintResourceManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static TintResourceManager instance;

    public Callbacks callbacks;

    public interface Callbacks {
        ColorStateList getTintListForDrawable(Context context, int id);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TintResourceManager getInstance() {
        if (instance == null) instance = new TintResourceManager();
        return instance;
    }

    public synchronized Drawable getDrawable(Context context, int id) {
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        // A drawable that fails to load skips the callback and comes back as null.
        ColorStateList tintList = drawable != null ? getTintList(context, id) : null;
        if (tintList != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(drawable, tintList);
        }
        return drawable;
    }

    public synchronized ColorStateList getTintList(Context context, int id) {
        return callbacks.getTintListForDrawable(context, id);
    }

    /**
     * A static helper that forwards to AppCompat's filter lookup; it uses neither the instance nor
     * its callbacks.
     */
    public static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
