/*
 * Base for ConstraintLayout helpers that pass their own visibility and elevation on to the views
 * they reference. init records which of android:visibility and android:elevation were set in XML.
 * onAttachedToWindow then copies the visibility to each referenced view found in a
 * ConstraintLayout parent and adds a positive elevation to that view's translationZ. Changing
 * either property on the helper later calls applyLayoutFeatures.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class VisibilityElevationHelper extends ConstraintHelper {
    public boolean applyElevationOnAttach;
    public boolean applyVisibilityOnAttach;

    protected VisibilityElevationHelper(Context context) {
        super(context);
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // Without XML attributes both flags stay false, and attaching does nothing extra.
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
            // getIndexCount covers only the attributes actually set, so a flag becomes true
            // whenever its attribute is present, whatever its value.
            int indexCount = a.getIndexCount();
            // remember whether visibility and elevation are passed on to the referenced views
            for (int i = 0; i < indexCount; i++) {
                int index = a.getIndex(i);
                if (index == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.applyVisibilityOnAttach = true;
                } else if (index == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.applyElevationOnAttach = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibilityOnAttach || this.applyElevationOnAttach) {
            ViewParent viewParent = getParent();
            // Only a ConstraintLayout parent can map the stored ids to views, and any other parent
            // is skipped.
            if (viewParent != null && viewParent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.mCount; i++) {
                    // Ids with no matching view in the parent are skipped.
                    View view = constraintLayout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (this.applyVisibilityOnAttach) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added, not set. A view with translationZ 2 and helper
                        // elevation 4 ends at 6. Zero or negative elevation leaves the view
                        // unchanged.
                        if (this.applyElevationOnAttach && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Called after the super setter so the new elevation is already in place when layout
        // features are applied.
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Called after the super setter so the new visibility is already in place when layout
        // features are applied.
        applyLayoutFeatures();
    }
}
