/*
 * Applies AppCompat image-view attributes and tinting to a wrapped ImageView. loadAttributes reads
 * the AppCompatImageView styleable: it loads srcCompat when the view has no drawable yet, passes
 * the drawable to DrawableUtils.fixDrawable, and copies tint and tintMode into the view's own
 * image tint. setImageResource, setTintList and setTintMode each end in applyTint. On API 21
 * applyTint takes the view's image tint into internalTint and applies that through
 * DrawableManager.applyColorFilter; otherwise it applies explicitTint, the values given to the two
 * setters.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public class ImageViewHelper {
    public final ImageView imageView;
    /**
     * Tint set through setTintList or setTintMode. It stays null until the first setter call, and
     * while it is null applyTint applies nothing outside the API 21 branch.
     */
    public TintInfo explicitTint;
    /**
     * Scratch TintInfo used only on API 21, reset and refilled from the view on each applyTint
     * call.
     */
    public TintInfo internalTint;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.imageView.getContext();
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attrs, androidx.appcompat.R.styleable.AppCompatImageView, defStyleAttr, 0);
        // Stores the attribute data on the view so view inspection can report where each value
        // came from.
        ViewCompat.saveAttributeDataForStyleable(this.imageView, this.imageView.getContext(), androidx.appcompat.R.styleable.AppCompatImageView, attrs, typedArray.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            Drawable imageViewDrawable = this.imageView.getDrawable();
            // The srcCompat resource is loaded only when the view has no drawable yet, so a
            // drawable set earlier is kept.
            if (imageViewDrawable == null) {
                // A -1 result means the layout gave no srcCompat resource.
                int resourceId = typedArray.getResourceId(androidx.appcompat.R.styleable.AppCompatImageView_srcCompat, -1);
                if (resourceId != -1) {
                    imageViewDrawable = AppCompatResources.getDrawable(this.imageView.getContext(), resourceId);
                    if (imageViewDrawable != null) {
                        this.imageView.setImageDrawable(imageViewDrawable);
                    }
                }
            }

            // Whichever drawable the view now holds, the existing one or the one just loaded, goes
            // through fixDrawable.
            if (imageViewDrawable != null) {
                DrawableUtils.fixDrawable(imageViewDrawable);
            }

            // Tint is set only when the attribute is present, so a missing attribute leaves the
            // view's current tint untouched.
            if (typedArray.hasValue(androidx.appcompat.R.styleable.AppCompatImageView_tint)) {
                this.imageView.setImageTintList(typedArray.getColorStateList(androidx.appcompat.R.styleable.AppCompatImageView_tint));
                // re-applies the drawable so the new tint takes effect on API 21
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable current = this.imageView.getDrawable();
                    if (current != null && this.imageView.getImageTintList() != null) {
                        // Stateful drawables get the view's current state first, so the re-applied
                        // drawable shows the colour for that state.
                        if (current.isStateful()) {
                            current.setState(this.imageView.getDrawableState());
                        }
                        this.imageView.setImageDrawable(current);
                    }
                }
            }

            if (typedArray.hasValue(androidx.appcompat.R.styleable.AppCompatImageView_tintMode)) {
                this.imageView.setImageTintMode(DrawableUtils.parseTintMode(typedArray.getInt(androidx.appcompat.R.styleable.AppCompatImageView_tintMode, -1), null));
                // re-applies the drawable so the new tint takes effect on API 21
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable current = this.imageView.getDrawable();
                    // As with the tint branch, the refresh runs only when the view also has a tint
                    // list.
                    if (current != null && this.imageView.getImageTintList() != null) {
                        if (current.isStateful()) {
                            current.setState(this.imageView.getDrawableState());
                        }
                        this.imageView.setImageDrawable(current);
                    }
                }
            }
        } finally {
            typedArray.recycle();
        }

    }

    public void setImageResource(int resId) {
        // A resId of 0 clears the image. A non-zero id whose lookup returns null also leaves the
        // view with no drawable.
        if (resId != 0) {
            Drawable d = AppCompatResources.getDrawable(this.imageView.getContext(), resId);
            if (d != null) {
                DrawableUtils.fixDrawable(d);
            }

            this.imageView.setImageDrawable(d);
        } else {
            this.imageView.setImageDrawable(null);
        }

        // Tint is re-applied because the newly set drawable carries no color filter yet.
        this.applyTint();
    }

    public void setTintList(ColorStateList tintList) {
        if (this.explicitTint == null) {
            this.explicitTint = new TintInfo();
        }

        TintInfo tintInfo = this.explicitTint;
        tintInfo.mTintList = tintList;
        // The flag is set even when tintList is null, so an explicit null still counts as a tint
        // given to the setter.
        tintInfo.mHasTintList = true;
        applyTint();
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        if (this.explicitTint == null) {
            this.explicitTint = new TintInfo();
        }

        TintInfo tintInfo = this.explicitTint;
        tintInfo.mTintMode = tintMode;
        tintInfo.mHasTintMode = true;
        this.applyTint();
    }

    /**
     * On API 21 the view's own tint list or mode wins and the early return skips explicitTint; on
     * any other API explicitTint applies. Example: a red image tint on the view and a blue
     * explicit tint give red on API 21 and blue on API 23.
     */
    public void applyTint() {
        Drawable imageViewDrawable = this.imageView.getDrawable();
        if (imageViewDrawable != null) {
            DrawableUtils.fixDrawable(imageViewDrawable);
        }

        if (imageViewDrawable != null) {
            boolean hasInternalTint = Build.VERSION.SDK_INT == 21;
            if (hasInternalTint) {
                if (this.internalTint == null) {
                    this.internalTint = new TintInfo();
                }

                TintInfo imageTintInfo = this.internalTint;
                // Values from an earlier call are cleared so a tint removed from the view is not
                // applied again.
                imageTintInfo.mTintList = null;
                imageTintInfo.mHasTintList = false;
                imageTintInfo.mTintMode = null;
                imageTintInfo.mHasTintMode = false;
                ColorStateList imageTintList = this.imageView.getImageTintList();
                if (imageTintList != null) {
                    imageTintInfo.mHasTintList = true;
                    imageTintInfo.mTintList = imageTintList;
                }

                PorterDuff.Mode imageTintMode = this.imageView.getImageTintMode();
                if (imageTintMode != null) {
                    imageTintInfo.mHasTintMode = true;
                    imageTintInfo.mTintMode = imageTintMode;
                }

                // The view's tint is applied only if it has a list or a mode; with neither,
                // control falls through to explicitTint.
                if (imageTintInfo.mHasTintList || imageTintInfo.mHasTintMode) {
                    DrawableManager.applyColorFilter(imageViewDrawable, imageTintInfo, this.imageView.getDrawableState());
                    return;
                }
            }

            if (this.explicitTint != null) {
                DrawableManager.applyColorFilter(imageViewDrawable, this.explicitTint, this.imageView.getDrawableState());
            }
        }

    }
}
