/*
 * Lets the user drag an action sheet downward to dismiss it. dispatchTouchEvent feeds each event
 * to a gesture detector. A first large, mostly vertical downward scroll starts a drag, unless a
 * visible view under the finger can still scroll toward its start. During the drag the sheet
 * follows the finger and the backdrop fades. A fast downward fling dismisses at once. On release,
 * a drag past half the content height dismisses and a shorter one springs back.
 */
package ru.quavorio.cupertinolib.actionsheet;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.MenuDialog;
import unnamed.DismissListener;
import androidx.core.view.GestureDetectorCompat;
import com.facebook.rebound.Spring;

public class ActionSheetSwipeComponent extends FrameLayout {
    /**
     * Must be set before touches arrive; while it is null, the view behaves like a plain
     * FrameLayout.
     */
    public MenuDialog actionSheet;

    public int touchSlop;
    public Rect visibleRect = new Rect();
    public GestureDetectorCompat gestureDetector;
    /**
     * Set once a gesture is judged not to be a sheet drag. The rest of that gesture then goes to
     * the children until up or cancel calls reset.
     */
    public boolean gestureRejected;
    public boolean dragging;
    public boolean dismissing;
    public int contentHeight;
    public float dragProgress;

    public ActionSheetSwipeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // velocityY is in pixels per second and positive downward, so only a drag already
                // in progress, flung down faster than 1200, dismisses.
                if (gestureRejected || dismissing || !dragging || velocityY < 1200) {
                    return false;
                }
                dismissing = false;

                // The second child gets a cancel so it drops any pressed state before the sheet
                // closes.
                MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                getChildAt(1).dispatchTouchEvent(event);
                event.recycle();

                reset();

                dismissing = true;
                actionSheet.dismiss();

                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (gestureRejected || dismissing) {
                    return false;
                }

                if (!dragging) {
                    // distanceY is the previous Y minus the current Y, so a downward move is
                    // negative. The first step must go down by more than the touch slop and be
                    // over twice its horizontal distance. With dy -20 and dx 8 it passes, since 10
                    // > 8; with dx 12 the whole gesture is rejected.
                    if (distanceY > -touchSlop || Math.abs(distanceY) * 0.5f <= Math.abs(distanceX)) {
                        gestureRejected = true;
                        return false;
                    }
                    boolean scrolling = false;
                    if (distanceY <= -touchSlop && Math.abs(distanceY) * 0.5f > Math.abs(distanceX)) {
                        View view = getChildAt(1);
                        // A scrollable view under the finger keeps the gesture, so a list scrolled
                        // partway down scrolls back up instead of moving the sheet.
                        if (findScrollableChild((ViewGroup) view, e2, visibleRect)) {
                            gestureRejected = true;
                            return false;
                        }
                        scrolling = true;
                        int contentHeight = view.getMeasuredHeight();
                        // A height of zero means the content has not been measured yet, so it is
                        // measured unconstrained to get its natural height.
                        if (contentHeight <= 0) {
                            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                            contentHeight = view.getMeasuredHeight();
                        }
                        ActionSheetSwipeComponent.this.contentHeight = contentHeight;
                        dragging = true;
                        // The sheet takes over the gesture, so the children get a cancel
                        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, e2.getX(), e2.getY(), 0);
                        for (int i = 0; i < getChildCount(); i++) {
                            getChildAt(i).dispatchTouchEvent(event);
                        }
                        event.recycle();
                        requestLayout();
                    }
                    if (!scrolling) {
                        gestureRejected = true;
                        return false;
                    }
                }

                // Progress is the downward distance from the gesture start, clamped to
                // 0..contentHeight and scaled to 0..1. With contentHeight 400, a 100 px drag gives
                // 0.25, and an upward drag stays at 0.
                dragProgress = Math.min(contentHeight, Math.max(0, e2.getY() - e1.getY())) / contentHeight;
                updateProgress(ActionSheetSwipeComponent.this);

                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public final void reset() {
        gestureRejected = false;
        dragging = false;
        dismissing = false;
    }

    /**
     * Compares the view's global rect with the event's raw screen coordinates. The check only
     * counts views that can still scroll toward their start, as a downward drag scrolls them.
     */
    public final boolean canScrollAt(View view, MotionEvent e, Rect visibleRect) {
        view.getGlobalVisibleRect(visibleRect);
        return view.getVisibility() == View.VISIBLE
                && visibleRect.contains((int) e.getRawX(), (int) e.getRawY())
                && view.canScrollVertically(-1);
    }

    /**
     * Searches depth-first. An invisible child is skipped along with its whole subtree, and the
     * group itself is checked last.
     */
    public final boolean findScrollableChild(ViewGroup viewGroup, MotionEvent e, Rect visibleRect) {
        if (viewGroup == null) {
            return false;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (canScrollAt(child, e, visibleRect)) {
                return true;
            }
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE && findScrollableChild((ViewGroup) child, e, visibleRect)) {
                return true;
            }
        }

        return canScrollAt(viewGroup, e, visibleRect);
    }

    public static void updateProgress(ActionSheetSwipeComponent component) {
        // Moves the sheet down by the dragged distance and fades the backdrop in step: progress
        // 0.25 on 400 px gives translation 100 and alpha 0.75.
        component.actionSheet.sheetView.setTranslationY(component.contentHeight * component.dragProgress);
        component.actionSheet.backdrop.setAlpha(1f - component.dragProgress);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consumed = false;
        if (actionSheet != null) {
            int action = ev.getAction() & MotionEvent.ACTION_MASK;
            if (dismissing) {
                consumed = true;
            } else if (!gestureDetector.onTouchEvent(ev)) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        consumed = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            reset();
                            // At or below half the height, the sheet springs back from the current
                            // progress to 0; above half, it dismisses. Either way, dismissing is
                            // set again after reset so later events are swallowed.
                            if (dragProgress <= 0.5f) {
                                dismissing = true;
                                Spring animator = actionSheet.springSystem.createSpring();
                                animator.setSpringConfig(MenuDialog.SPRING_CONFIG);
                                animator.addListener(new DismissListener(this));
                                animator.setCurrentValue(dragProgress, true);
                                animator.setEndValue(0.0);
                            } else {
                                dismissing = true;
                                actionSheet.dismiss();
                            }
                        } else if (gestureRejected) {
                            reset();
                        }
                        break;
                }
            }
        }
        if (consumed) {
            return true;
        } else if (!super.dispatchTouchEvent(ev)) {
            // If no child handled a down event, returning true still keeps this view receiving the
            // rest of the gesture, so a drag can start.
            return (ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN;
        }
        return true;
    }
}
