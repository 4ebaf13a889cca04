/*
 * Hosts a sheet over a scrim, with child 0 as the scrim and child 1 as the sheet, and lets a
 * vertical drag push the sheet away or spring it back. Touches pass through dispatchTouchEvent
 * into a gesture detector. Its onScroll decides once per gesture whether to take over, then turns
 * the finger's vertical travel into progress from 0 (open) to 1. applyProgress fades the scrim and
 * translates the sheet's binding root from that value. On release or a fast fling the layout
 * either runs animateSettle back to 0 or asks the BottomSheet to dismiss itself. The flags
 * touchBlocked, dragging and settling are shared by these paths and cleared together by
 * resetDragState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;

/**
 * Layout which presents something similar to a bottom sheet: a large swathe (the sheet)
 * which can slide up from the bottom of the screen and obscure a scrim over the rest of the
 * content.
 */
public class SheetLayout extends FrameLayout {
    /**
     * Origami-style tension 95 and friction 13 for the spring that returns the sheet to open.
     */
    public static final SpringConfig SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(95.0, 13.0);

    public final GestureDetectorCompat gestureDetector;
    /**
     * Scratch rectangle reused by the scroll-up hit tests.
     */
    public final Rect visibleRect = new Rect();
    public final int touchSlop;

    public BottomSheet sheet;

    /**
     * Pixels that drag distance is divided by; onScroll overwrites it from the sheet's measured
     * height whenever a drag begins.
     */
    public int sheetHeight;
    /**
     * 0 means the sheet is fully in place with an opaque scrim; 1 means it is pushed down by its
     * full height with the scrim transparent.
     */
    public float progress;
    /**
     * Set when the rest of the current gesture must be ignored; cleared only by resetDragState.
     */
    public boolean touchBlocked;
    public boolean dragging;
    /**
     * While set, dispatchTouchEvent swallows every event and the detector is not fed.
     */
    public boolean settling;
    public boolean scrollLocked;
    public boolean fullscreen;

    /**
     * Ctor.
     * @param context {@link Context} of the layout.
     */
    public SheetLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming onDown lets the detector go on to report scrolls and flings for this
                // gesture.
                return true;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public boolean onScroll(MotionEvent from, MotionEvent to, float dx, float dy) {
                if (scrollLocked) {
                    return false;
                }

                if (touchBlocked || settling) {
                    // If we've decided not to pay attention to this series of events, ignore and
                    // continue ignoring until we leave this series of events
                    return false;
                }

                // The decision is made once per gesture, on the first scroll that arrives while
                // neither dragging nor blocked.
                if (!dragging) {
                    boolean allowUpDrag = false;

                    // dy is the detector's distance from the previous event to this one (earlier
                    // minus later Y), so a value at or below -touchSlop means the finger moved
                    // down by at least the slop. It must also be more than twice the horizontal
                    // movement. Example with slop 16: dy -20 and dx 8 pass, while dx 12 fails
                    // since 10 is not above 12.
                    if (dy <= -touchSlop && Math.abs(dy) * .5f > Math.abs(dx)) {
                        // The user drag direction was mostly up. If there's a view within the
                        // sheet that can still scroll up, leave the gesture to it. Otherwise,
                        // we'll drag the sheet.
                        View sheetView = getChildAt(1);

                        // True when a view under the finger can still scroll toward its top, so
                        // the gesture is left to it.
                        if (hasScrollableChild((ViewGroup)sheetView, to, visibleRect)) {
                            // Throw the rest of this gesture away.
                            touchBlocked = true;
                            return false;
                        }

                        allowUpDrag = true;

                        int measuredHeight = sheetView.getMeasuredHeight();

                        if (measuredHeight <= 0) {
                            // The sheet has not been measured yet, so measure it against the
                            // screen size to know how high it is.
                            Point displaySize = new Point();
                            ((WindowManager)sheetView.getContext().getSystemService(
                                    Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(displaySize);

                            // AT_MOST lets the sheet take its natural size, capped at the display
                            // size.
                            int widthSpec = MeasureSpec.makeMeasureSpec(displaySize.x, MeasureSpec.AT_MOST);
                            int heightSpec = MeasureSpec.makeMeasureSpec(displaySize.y, MeasureSpec.AT_MOST);

                            sheetView.measure(widthSpec, heightSpec);
                            measuredHeight = sheetView.getMeasuredHeight();
                        }

                        sheetHeight = measuredHeight;
                    }

                    if (allowUpDrag) {
                        dragging = true;

                        // The gesture is locked in now, so cancel whatever the children
                        // were doing with it.
                        MotionEvent cancelEvent = MotionEvent.obtain(0, 0,
                                MotionEvent.ACTION_CANCEL, to.getX(), to.getY(), 0);
                        // The same cancel event goes to every child, scrim included, and is
                        // recycled once all have seen it.
                        for (int i = 0; i < getChildCount(); ++i) {
                            getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();

                        requestLayout();
                    } else {
                        // The user drag wasn't up or was lateral. Ignore them until they lift.
                        touchBlocked = true;
                        return false;
                    }
                }

                // Distance is measured from the down event, not the previous one, then clamped to
                // 0..sheetHeight and scaled. Example: sheetHeight 800 and 200 px of downward
                // travel give progress 0.25, and any point above the start clamps to 0.
                float progress = to.getY() - from.getY();
                progress = Math.max(0, progress);
                progress = Math.min(sheetHeight, progress);
                SheetLayout.this.progress = progress / sheetHeight;
                applyProgress();
                return true;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                if (touchBlocked || settling) {
                    return false;
                }

                if (dragging) {
                    // Only a drag this layout already owns can be flung shut, and only downward at
                    // 1200 px/s or more. Returning false leaves the release to the ACTION_UP
                    // handling in dispatchTouchEvent.
                    if (velocityY >= 1200) {
                        settling = false;

                        // Cancel touch events in the sheet before we start animating the layout
                        MotionEvent cancelEvent = MotionEvent.obtain(0, 0,
                                MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        getChildAt(1).dispatchTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                        resetDragState(); // Reset the drag state so the next gesture starts fresh.

                        // Set after resetDragState, which clears it, so touches stay swallowed
                        // while the dismiss animation runs.
                        settling = true;
                        sheet.dismissWithAnimation();
                        return true;
                    }
                }

                return false;
            }
        });

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * The sheet counts as interactive while progress is at most 0.5, and a host activity that is a
     * SheetListener hears only when that flips. Translation runs from defaultTop at progress 0 to
     * the full sheet height at 1. Example: height 1000, defaultTop 100 and progress 0.5 give 1000
     * - 0.5 × 900 = 550.
     */
    public final void applyProgress() {
        getChildAt(0).setAlpha(1 - progress);

        if (sheet != null) {

            sheet.progress = progress;
            boolean interactive = progress <= .5f;

            if (sheet.interactive != interactive) {
                sheet.interactive = interactive;

                if (sheet.hostActivity instanceof BottomSheet.SheetListener) {
                    ((BottomSheet.SheetListener)sheet.hostActivity)
                            .onSheetStateChanged(interactive);
                }
            }

            // A missing binding root counts as height 0.
            int sheetHeight = sheet.bindingRoot == null ? 0 : sheet.bindingRoot.getMeasuredHeight();
            int defaultTop = BottomSheet.sheetTopInset + sheet.topInset;
            float top = sheetHeight - (1 - progress) * (sheetHeight - defaultTop);
            if (sheet.bindingRoot != null) {
                sheet.bindingRoot.setTranslationY(top);
            }

            if (sheet.bindingRoot != null) {
                sheet.bindingRoot.invalidateOutline();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consume = false;

        if (sheet != null) {
            // ANDing getAction with getActionMasked leaves the masked action, dropping
            // pointer-index bits.
            int action = event.getAction() & event.getActionMasked();
            if (settling) {
                consume = true;
            } else if (!gestureDetector.onTouchEvent(event)) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        consume = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release, a drag past halfway dismisses and anything else springs back
                        // open. A blocked gesture just clears its flags so the next one is judged
                        // afresh. Example: releasing at 0.6 dismisses, while 0.5 settles.
                        if (dragging) {
                            resetDragState();
                            if (progress <= .5f)
                                animateSettle();
                            else {
                                settling = true;
                                sheet.dismissWithAnimation();
                            }
                        } else if (touchBlocked) {
                            resetDragState();
                        }
                        break;
                }
            } else if (dragging) {
                // The children had their cancel when the drag began, so its moves stay here.
                consume = true;
            }
        }

        // ACTION_DOWN is always reported as handled, so the rest of the gesture keeps reaching
        // this layout even when no child takes it.
        return consume ||
                super.dispatchTouchEvent(event) ||
                (event.getAction() & event.getActionMasked()) == MotionEvent.ACTION_DOWN;
    }

    /**
     * Springs progress from its current value to 0 with a spring from the sheet's spring system.
     * setCurrentValue with true places the spring at rest at the current progress, and setEndValue
     * then sets it moving toward 0.
     */
    public final void animateSettle() {
        settling = true;

        Spring animator = sheet.springSystem.createSpring();

        animator.setSpringConfig(SPRING_CONFIG);
        animator.addListener(new SpringListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void onSpringAtRest(Spring spring) {

            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onSpringActivate(Spring spring) {

            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onSpringUpdate(Spring spring) {
                // Overshoot below 0 is clamped. The first update that reaches 0 stops the spring
                // and clears all flags, which ends the swallowing of touches.
                double currentValue = spring.getCurrentValue();
                currentValue = Math.max(0, currentValue);
                progress = (float)currentValue;
                applyProgress();

                if (currentValue <= 0) {
                    spring.setAtRest();
                    settling = false;
                    resetDragState();
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onSpringEndStateChange(Spring spring) {

            }
        });
        animator.setCurrentValue(progress, true);
        animator.setEndValue(0.0);
    }

    /**
     * Callers that go on to animate a dismiss set settling again afterwards.
     */
    public final void resetDragState() {
        touchBlocked = false;
        dragging = false;
        settling = false;
    }

    /**
     * Searches depth first: any visible child or deeper descendant under the touch point that can
     * still scroll up wins, and only if none can is the parent itself checked. A null parent gives
     * false.
     */
    public final boolean hasScrollableChild(ViewGroup parent, MotionEvent ev, Rect tempRect) {
        if (parent == null) {
            return false;
        }
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);

            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            if (canViewScrollUpAt(child, ev, tempRect) ||
                    child instanceof ViewGroup && hasScrollableChild(
                            (ViewGroup)child, ev, tempRect))
                return true;

        }

        return canViewScrollUpAt(parent, ev, tempRect);
    }

    /**
     * Tests the event's raw coordinates against the view's global visible rectangle;
     * canScrollVertically(-1) asks whether the view can still scroll toward its top.
     */
    public final boolean canViewScrollUpAt(View view, MotionEvent ev, Rect tempRect) {
        view.getGlobalVisibleRect(tempRect);
        if (view.getVisibility() == VISIBLE &&
                tempRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
            return view.canScrollVertically(-1);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The request still goes up the parent chain; only a disallow request changes this
        // layout's state.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);

        if (disallowIntercept) {
            // A child wants to handle the touch events itself, so ignore the rest of
            // this gesture.
            touchBlocked = true;
            dragging = false;

            // Settle back if the sheet is partway dragged.
            if (progress > 0) {
                animateSettle();
            }
        }
    }

    /**
     * Applies the value at once, with no animation and no flag changes.
     */
    public void setCurrentProgress(float progress) {
        this.progress = progress;
        applyProgress();
    }

    /**
     * Replaced when the next drag begins, since onScroll measures the sheet then.
     */
    public void setSheetHeight(int pixels) {
        sheetHeight = pixels;
    }
}
