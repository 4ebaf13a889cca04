/*
 * Robolectric tests that call small helper classes directly, with only the fields each one reads
 * set by hand, and check the effect on plain views. They cover visibility and elevation handed to
 * referenced views, a spinner list's selector alpha, alert scroll indicators, an animated alpha, a
 * one-shot layout listener and the action-mode popup. They also cover a cached menu wrapper, a
 * rounded corner path, a dump line and a callback dispatch. The shared context uses an AppCompat
 * light theme so the AppCompat and Material views can be built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.ShapePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.PrintWriter;
import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatHelpersTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void helperViewsPassTheirStateOn() {
        ConstraintLayout layout = new ConstraintLayout(context);
        View target = new View(context);
        target.setId(7);
        layout.addView(target);
        // The helper is subclassed anonymously; with id 7 in its referenced ids and both views in
        // the same ConstraintLayout, its visibility and elevation are pushed onto that view, and
        // the elevation lands in translationZ.
        VisibilityElevationHelper helper = new VisibilityElevationHelper(context) { };
        helper.setReferencedIds(new int[]{7});
        layout.addView(helper);
        helper.setVisibility(View.GONE);
        assertEquals(View.GONE, target.getVisibility());
        helper.setElevation(4f);
        assertEquals(4f, target.getTranslationZ(), 0f);

        SpinnerOwner owner = new SpinnerOwner();
        owner.popup = new SpinnerOwner.DropDownList(context);
        // Hiding list selection makes the selector fully transparent (alpha 0); a selection
        // through the listener brings it back to 255.
        owner.popup.setListSelectionHidden(true);
        assertEquals(0, owner.popup.getSelector().getAlpha());
        new SpinnerSelectionListener(owner).onItemSelected(owner.popup, null, 0, 0);
        assertEquals(255, owner.popup.getSelector().getAlpha());

        AlertController controller = new AlertController();
        // This scroll view reports that it can scroll up only, so the runnable must show the up
        // indicator and hide the down one with INVISIBLE rather than GONE.
        controller.scrollView = new View(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                return direction < 0;
            }
        };
        View up = new View(context);
        View down = new View(context);
        new AlertButtonRunnable(controller, up, down).run();
        assertEquals(View.VISIBLE, up.getVisibility());
        assertEquals(View.INVISIBLE, down.getVisibility());

        View faded = new View(context);
        // With equal start and end values the animated value is 0.3 at any fraction, so the
        // listener must copy 0.3 onto the view's alpha.
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 0.3f);
        animator.addUpdateListener(new AlphaUpdateListener(new FadeHelper(faded)));
        animator.setCurrentFraction(0.5f);
        assertEquals(0.3f, faded.getAlpha(), 0f);

        View laidOut = new View(context);
        float[] position = new float[2];
        int[] runs = new int[1];
        // The listener fires once, on the first layout, stores that layout's left and top (3, 4)
        // and then stays quiet, so the second layout changes neither the count nor the position.
        AttachListenerBinder.INSTANCE.attachLayoutListener(laidOut, position, () -> runs[0]++);
        laidOut.layout(3, 4, 10, 10);
        laidOut.layout(5, 6, 10, 10);
        assertEquals(1, runs[0]);
        assertEquals(3f, position[0], 0f);
        assertEquals(4f, position[1], 0f);
    }

    @Test
    public void popupShowRunnableShowsTheBarOpaque() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppCompatDelegateImpl delegate = new AppCompatDelegateImpl();
        delegate.mActionModeView = new View(activity);
        delegate.mActionModeView.setAlpha(0f);
        delegate.mActionModeView.setVisibility(View.INVISIBLE);
        delegate.mActionModePopup = new PopupWindow(delegate.mActionModeView);
        // The view starts transparent and INVISIBLE; the runnable must show the popup and make the
        // view opaque and VISIBLE.
        new PopupShowRunnable(delegate).run();
        assertTrue(delegate.mActionModePopup.isShowing());
        assertEquals(1f, delegate.mActionModeView.getAlpha(), 0f);
        assertEquals(View.VISIBLE, delegate.mActionModeView.getVisibility());
    }

    @Test
    public void wrappersAndCallbacksReachTheirTargets() {
        MenuItem item = new MenuBuilder(context).add("Copy");
        MenuWrapper wrapper = new MenuWrapper(context) { };
        // Wrapping the same item twice must return the same wrapper object.
        assertSame(wrapper.getMenuItem(item), wrapper.getMenuItem(item));

        ShapePath path = new ShapePath();
        // With arguments 90, 1 and 8 the corner path must end at (8, 0), within 1e-4.
        new RoundedCornerTreatment().getCornerPath(path, 90, 1, 8);
        assertEquals(8f, path.endX, 1e-4f);
        assertEquals(0f, path.endY, 1e-4f);

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).create().get();
        StringWriter out = new StringWriter();
        // The dump output must contain the activity's ViewModelStore after "store=".
        DumpableWrapper.create(activity).dump("", null, new PrintWriter(out, true), null);
        assertTrue(out.toString().contains("store=" + activity.getViewModelStore()));

        ThemeRequest request = new ThemeRequest() { };
        ThemeRequest[] handled = new ThemeRequest[1];
        // Running the runnable must hand the listener the same request it was built with.
        new CallbackRunnable((ActionController.Listener) (r, source) -> handled[0] = r, request, null).run();
        assertSame(request, handled[0]);
    }
}
