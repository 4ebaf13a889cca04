package ru.quavorio.liquidnavigation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChildDispatchLayout;
import unnamed.LayoutInflaterUtils;
import unnamed.Screen;
import unnamed.ThemeAttrs;
import unnamed.TouchTransformer;
import unnamed.TransitionTransformer;

/**
 * The screen stack of an activity. The top screen's view fills the page area; the views of the
 * screens below it are detached until they come back. The shared frame on top holds views that
 * follow every change of screen (the shared toolbar) and is told of each one.
 */
public class LiquidNavigation extends FrameLayout {
    /**
     * Static defaults are shared by every navigation in the process; the instance fields below
     * apply to one navigation only.
     */
    public static TouchTransformer defaultTouchTransformer;
    public static TransitionTransformer defaultTransformer;

    public TouchTransformer instanceDefaultTouchTransformer;
    public TransitionTransformer instanceDefaultTransitionTransformer;
    public int selectedIndex;

    private final List<Screen> fragmentStack = new ArrayList<>();
    private final List<View> destroyedViews = new ArrayList<>();
    private final FrameLayout pages;
    private final ChildDispatchLayout<Screen> sharedFrame;

    public LiquidNavigation(Context context) {
        super(context);
        pages = new FrameLayout(context);
        // Pages are added first and the shared frame second, so the frame draws and takes touches
        // on top of them.
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sharedFrame = new ChildDispatchLayout<>(context);
        addView(sharedFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The pages lie on the current theme's window background, as after each theme change.
        setBackgroundColor(ThemeAttrs.resolveColor(android.R.attr.windowBackground));
    }

    /**
     * Set in SRApplication.onCreate; null until then.
     */
    public static Context getAppContext() {
        return LayoutInflaterUtils.appContext;
    }

    /** The activity a context belongs to, looking through wrappers; null if there is none. */
    public static Activity findActivity(Context context) {
        // Unwraps until a context is not a ContextWrapper; such a base context ends the search
        // with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static TouchTransformer getDefaultTouchTransformer() {
        return defaultTouchTransformer;
    }

    public static TransitionTransformer getDefaultTransformer() {
        return defaultTransformer;
    }

    public TouchTransformer getInstanceDefaultTouchTransformer() {
        return instanceDefaultTouchTransformer;
    }

    public TransitionTransformer getInstanceDefaultTransitionTransformer() {
        return instanceDefaultTransitionTransformer;
    }

    public ChildDispatchLayout<Screen> getSharedFrame() {
        return sharedFrame;
    }

    /**
     * The live list, bottom screen first and top screen last; changing it changes the stack.
     */
    public List<Screen> getFragmentStack() {
        return fragmentStack;
    }

    /** Views of the screens below the top one, which are not attached while covered. */
    public List<View> getDestroyedViews() {
        return destroyedViews;
    }

    public Screen getTopScreen() {
        return fragmentStack.isEmpty() ? null : fragmentStack.get(fragmentStack.size() - 1);
    }

    /** Puts the screen on top: creates its view, covers the previous one and moves the shared frame to it. */
    public void showFragment(Screen screen) {
        Screen prev = getTopScreen();
        // attach, onCreate and createView run before the screen joins the stack, so during them
        // getTopScreen still returns the previous screen.
        screen.attach(this);
        screen.onCreate();
        View view = screen.createView(pages);
        fragmentStack.add(screen);
        // The new view goes in before the old one leaves, so pages never goes empty between
        // screens.
        pages.addView(view);
        if (prev != null) {
            prev.onPause();
            pages.removeView(prev.view);
            // The covered view is kept here; goBack puts this same view back instead of creating a
            // new one.
            destroyedViews.add(prev.view);
        }
        sharedFrame.onItemsChanged(prev, screen);
        // Progress 1f puts the shared frame straight into its final state for the new screen; no
        // transition runs here.
        sharedFrame.onTransitionProgress(prev, screen, 1f);
        screen.onResume();
    }

    /** Closes the top screen and shows the one below it; false when there is none to go back to. */
    public boolean goBack() {
        // The bottom screen is never removed; false lets the activity handle back itself.
        if (fragmentStack.size() < 2) return false;
        // Taken off the stack first, so getTopScreen below returns the screen being revealed.
        Screen top = fragmentStack.remove(fragmentStack.size() - 1);
        Screen prev = getTopScreen();
        top.onPause();
        pages.removeView(top.view);
        top.onDestroy();
        destroyedViews.remove(prev.view);
        pages.addView(prev.view);
        sharedFrame.onItemsChanged(top, prev);
        sharedFrame.onTransitionProgress(top, prev, 1f);
        prev.onResume();
        return true;
    }

    /**
     * The shared frame is laid out one toolbar height down (the largest size its children report),
     * so that a toolbar translating the frame up by that much sits at the top; the pages start
     * below the toolbar.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pages get what is left under the toolbar. For example, 1920 high with a 168 toolbar and
        // no padding gives 1752. The result is clamped at 0 when the toolbar is taller.
        int height = getMeasuredHeight() - sharedFrame.getChildMaxSize() - getPaddingBottom();
        pages.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Both children start one toolbar height down; with no toolbar children the offset is 0.
        int offset = sharedFrame.getChildMaxSize();
        pages.layout(0, offset, pages.getMeasuredWidth(), offset + pages.getMeasuredHeight());
        sharedFrame.layout(0, offset, sharedFrame.getMeasuredWidth(), offset + sharedFrame.getMeasuredHeight());
    }
}
