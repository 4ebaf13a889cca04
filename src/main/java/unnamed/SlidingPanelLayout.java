/*
 * Shows two screens' toolbar views in a strip of toolbar height plus status bar, crossfading and
 * sliding them as a transition reports progress, and draws a progress indicator in the top-left
 * square. onItemsChanged builds the children through ensureItemView and records the screen
 * indices. setTransitionProgress then moves those children and sets the indicator's state from
 * each screen's action bar settings. It also shifts the parent view vertically between the
 * screens' toolbar offsets. A tap inside the indicator square calls onIndicatorClick on the
 * current screen when that screen is a BaseFragment.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import ua.solmemex.reedit.R;

public class SlidingPanelLayout extends FrameLayout implements Transitionable, ChildDispatchLayout.SizeOverride, Resettable {
  public ProgressIndicatorDrawable indicator;
  public int statusbarHeight;
  public GestureDetectorCompat gestureDetector;
  public View incomingView, outgoingView;
  public int toolbarHeight;
  public int fromItemId = -1;
  public int toItemId = -1;
  public Screen currentItem;
  // Starts at a value no offset takes, so the first transition always places the frame (also with no status bar).
  public int currentTranslation = Integer.MIN_VALUE;
  public int padding;

  public SlidingPanelLayout(Context context) {
    super(context);

    padding = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
    indicator = new ProgressIndicatorDrawable(getContext(), ThemeAttrs.resolveColor(R.attr.indicatorColor), 2);

    loadToolbarHeight();
    setWillNotDraw(false);

    gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        // Claims a down event inside the indicator square so the detector, and through
        // onTouchEvent this view, keeps receiving the gesture and can report onSingleTapUp.
        return e.getX() < toolbarHeight && e.getY() < (toolbarHeight + statusbarHeight) || super.onDown(e);
      }
      @Override
      public boolean onSingleTapUp(final MotionEvent e) {
        if (e.getX() < toolbarHeight && e.getY() < (toolbarHeight + statusbarHeight)) {
          if (currentItem instanceof BaseFragment) {
            ((BaseFragment) currentItem).onIndicatorClick();
          }
          return true;
        }

        return super.onSingleTapUp(e);
      }
    });

    // Applies the theme's background and indicator colors; the same call is exposed through
    // Resettable.
    reset();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }

  @Override
  public void reset() {
    setBackgroundColor(ThemeAttrs.resolveColor(android.R.attr.windowBackground));
    int color = ThemeAttrs.resolveColor(R.attr.indicatorColor);
    indicator.mPaint.setColor(color);
    indicator.mSecondaryPaint.setColor(color);
    indicator.invalidateSelf();
  }

  @Override
  public void onItemsChanged(Object first, Object second) {
    Screen from = (Screen) first;
    Screen to = (Screen) second;

    // Rebuilds the children only when either screen's index differs from the recorded ones, and a
    // null screen always rebuilds. The from view is added first, so the to view draws above it.
    if (from == null || from.index != fromItemId || to == null || to.index != toItemId) {
      fromItemId = from != null ? from.index : -1;
      toItemId = to != null ? to.index : -1;
      removeAllViews();
      incomingView = outgoingView = null;
      incomingView = ensureItemView(from);
      if (incomingView != null) addView(incomingView);
      outgoingView = ensureItemView(to);
      if (outgoingView != null) addView(outgoingView);
    }
  }

  @Override
  public void onTransitionUpdate(TransitionState transitionState, float progress) {
    setTransitionProgress((Screen)transitionState.from, (Screen)transitionState.to, progress);
  }

  @Override
  public void onTransitionProgress(Object from, Object to, float progress) {
    setTransitionProgress((Screen) from, (Screen) to, progress);
  }

  /**
   * A toolbar view is created once per BaseFragment and then cached on it. Other screens have no
   * toolbar view.
   */
  public final View ensureItemView(Screen screen) {
    if (screen instanceof BaseFragment) {
      BaseFragment fragment = (BaseFragment) screen;
      if (fragment.toolbarView != null) {
        return fragment.toolbarView;
      }
      return fragment.toolbarView = fragment.onCreateTabView(this);
    }
    return null;
  }

  public void setTransitionProgress(Screen from, Screen to, float progress) {
    progress = 1 - progress;
    currentItem = to;

    // Handle actionbar transition
    ProgressIndicatorDrawable.ActionBarSettings settingsFrom = null;
    ProgressIndicatorDrawable.ActionBarSettings settingsTo = null;

    // Handle the view of the current item
    if (outgoingView != null) {
      // With no from view, the to view is shown fully at once, with no fade or offset.
      if (incomingView == null) progress = 0;
      outgoingView.setAlpha(1 - progress);
      outgoingView.setTranslationX(getWidth() * progress * 0.5f);
      if (to != null) settingsTo = ((BaseFragment)to).getActionBarSettings();
    }

    // Handle the view of the item being left
    if (incomingView != null) {
      incomingView.setAlpha(progress);
      // The from view fades out and slides left by up to 40% of the width, while the to view
      // starts half a width to the right.
      incomingView.setTranslationX(-0.4f * (getWidth() - getWidth() * progress));
      if (from != null) settingsFrom = ((BaseFragment)from).getActionBarSettings();
    }

    // With settings only on the from screen, the indicator fades out. With settings only on the to
    // screen, it fades in at step computeIndicatorStep(to, next ordinal). With settings on both,
    // it stays opaque and animates when they differ; with settings on neither, it is hidden.
    if (settingsTo == null && settingsFrom != null) {
      indicator.mPaint.setAlpha((int) (255 * progress));
      indicator.mVisible = true;
      indicator.invalidateSelf();
    } else if (settingsFrom == null && settingsTo != null) {
      indicator.mPaint.setAlpha((int) (255 * (1 - progress)));
      indicator.mVisible = true;
      indicator.invalidateSelf();

      AtomicBoolean b = new AtomicBoolean();
      ProgressIndicatorDrawable.ActionBarSettings nextSettings = ProgressIndicatorDrawable.ActionBarSettings.values()[(settingsTo.ordinal() + 1) % 4];
      indicator.setTransition(computeIndicatorStep(settingsTo, nextSettings, b), 0);
    } else if (settingsFrom != null) {
      indicator.mPaint.setAlpha(255);
      indicator.mVisible = true;
      indicator.invalidateSelf();

      if (settingsFrom != settingsTo) {
        AtomicBoolean b = new AtomicBoolean();
        float p = Math.max(0, Math.min(1, progress));
        // Reversed steps use the inverted progress and the others the original progress, both
        // clamped to 0..1.
        indicator.setTransition(computeIndicatorStep(settingsFrom, settingsTo, b), b.get() ? p : (1-p));
      }
    } else {
      indicator.mPaint.setAlpha(0);
      indicator.mVisible = false;
      indicator.invalidateSelf();
    }

    int oldTranslation = currentTranslation;
    int toTranslation = 0;

    if (to instanceof BaseFragment) {
      toTranslation = ((BaseFragment)to).getToolbarOffset();
      toTranslation = toTranslation == -1 ? -statusbarHeight : toTranslation;
    }

    // An offset of 0 is treated as unset: a missing to screen uses toolbarHeight, and any other
    // screen uses -statusbarHeight, the same value an offset of -1 maps to.
    if (toTranslation == 0)
      toTranslation = to == null ? toolbarHeight : -statusbarHeight;

    int fromTranslation = 0;

    if (from instanceof BaseFragment) {
      fromTranslation = ((BaseFragment)from).getToolbarOffset();
      fromTranslation = fromTranslation == -1 ? -statusbarHeight : fromTranslation;
    }

    // A missing from screen takes the to offset, so the blend below holds steady there.
    if (fromTranslation == 0)
      fromTranslation = from == null ? toTranslation : -statusbarHeight;

    float progressClamped =  (1f - Math.max(0, Math.min(progress, 1f))) * 100f;
    // Linear blend by transition progress: with to 40, from -24 and progress 0.25, progressClamped
    // is 25 and the result is 10 - 18 = -8.
    currentTranslation = (int) (((toTranslation / 100f) * progressClamped) + ((fromTranslation / 100f) * (100f - progressClamped)));

    // The parent moves only on change; with toolbarHeight 56 and currentTranslation -8, it sits at
    // -64.
    if (currentTranslation != oldTranslation)
      ((View) getParent()).setTranslationY(-(toolbarHeight - currentTranslation));

    invalidate();
  }

  // Picks the indicator transition between two states; flags when its progress runs reversed
  public final int computeIndicatorStep(ProgressIndicatorDrawable.ActionBarSettings prev, ProgressIndicatorDrawable.ActionBarSettings next, AtomicBoolean reversed) {
    // Example: prev ordinal 1 with next ordinal 0 gives step 1 with reversed set, and prev ordinal
    // 0 with next ordinal 3 gives step 5.
    if (prev == null || next == null) return 0;
    if (prev.ordinal() == 1) {
      switch (next.ordinal()) {
        case 2: return 3;
        case 3: return 4;
        default: reversed.set(true); return 1;
      }
    }

    switch (next.ordinal()) {
      case 2: return 2;
      case 3: return 5;
      default: return 1;
    }
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    canvas.save();
    // Drawn after the children so the indicator sits on top, inset by padding, below the status
    // bar, in a toolbarHeight square.
    canvas.translate(padding, padding + statusbarHeight);
    indicator.setBounds(0, 0, toolbarHeight, toolbarHeight);
    indicator.draw(canvas);
    canvas.restore();
  }

  public final void loadToolbarHeight() {
    TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
    // Falls back to 0 when the theme defines no actionBarSize.
    toolbarHeight = (int) styledAttributes.getDimension(0, 0);
    styledAttributes.recycle();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfiguration) {
    super.onConfigurationChanged(newConfiguration);
    loadToolbarHeight();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With any toolbar view present, the height is forced to exactly toolbarHeight +
    // statusbarHeight; otherwise the parent's spec is kept.
    super.onMeasure(widthMeasureSpec, incomingView != null || outgoingView != null ? MeasureSpec.makeMeasureSpec(toolbarHeight + statusbarHeight, MeasureSpec.EXACTLY) : heightMeasureSpec);
  }

  public void setStatusbar(int height) {
    statusbarHeight = height;
    // Top padding keeps the children below the status bar, and the height also feeds measuring,
    // touch hit-testing and indicator placement.
    setPadding(0, height, 0, 0);
    invalidate();
  }

  @Override
  public int getOverridenWidth() {
    return 0;
  }

  @Override
  public int getOverridenHeight() {
    return toolbarHeight + statusbarHeight;
  }
}
