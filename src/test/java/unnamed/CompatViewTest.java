/*
 * Robolectric tests under a MaterialComponents light theme for view helpers that react to
 * framework callbacks. They cover a set of view property animators that must report one start and
 * one end, a window insets listener for the action-mode bar and a scroll listener that labels a
 * month button. They also cover a bottom app bar's mode-animation counter and a font callback that
 * posts its result. Each test calls the callback or drives the main looper by hand, so the outcome
 * can be checked at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatViewTest {
    private Context context;

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
    }

    @Test
    public void viewAnimatorSetReportsOneStartAndEndsAfterTheLastAnimator() {
        ViewAnimatorSet set = new ViewAnimatorSet();
        View first = new View(context);
        View second = new View(context);
        // The animators run for 50 and 300 ms, so the set may only end after the slower one.
        set.animators.add(ViewCompat.animate(first).alpha(0f).setDuration(50));
        set.animators.add(ViewCompat.animate(second).alpha(0f).setDuration(300));
        int[] events = new int[2];
        set.listener = new ViewPropertyAnimatorListenerAdapter() {
            @Override public void onAnimationStart(View view) { events[0]++; }
            @Override public void onAnimationEnd(View view) { events[1]++; }
        };
        set.start();
        // The second start comes while the set is already running.
        set.start();
        assertTrue(set.running);
        // Idling 400 ms on the main looper passes the 300 ms animator's end, so both animators
        // have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Two starts and two ends are reported as one of each.
        assertEquals(1, events[0]);
        assertEquals(1, events[1]);
        assertFalse(set.running);
        // The slower view has reached its target alpha, which shows the end was not reported after
        // the 50 ms animator alone.
        assertEquals(0f, second.getAlpha(), 0f);
    }

    @Test
    public void insetsListenerGivesTheTopInsetToAShownActionModeBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View bar = new View(activity);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        activity.setContentView(root);
        AppCompatDelegateImpl delegate = new AppCompatDelegateImpl();
        InsetsListener listener = new InsetsListener(delegate);
        // The insets give 24 px at the top and 8 px at the bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 8)).build();
        // No action mode bar: the insets pass on unchanged.
        assertEquals(24, listener.onApplyWindowInsets(root, insets).getSystemWindowInsetTop());
        // Once the bar is set, the listener takes the top inset for it, passing on 0 at the top
        // and leaving the bottom 8 untouched.
        delegate.mActionModeView = bar;
        WindowInsetsCompat result = listener.onApplyWindowInsets(root, insets);
        assertEquals(0, result.getSystemWindowInsetTop());
        assertEquals(8, result.getSystemWindowInsetBottom());
    }

    @Test
    public void monthButtonLabelFollowsTheScrolledEdge() {
        CalendarView calendar = new CalendarView(context);
        calendar.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 12; }
        });
        // At 300 px wide with 100 px items, the layout shows positions 0 to 2 of the 12.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 300, 100);
        // Months are zero-based, so Month(2024, 10) is November 2024 and Month(2025, 9) is October
        // 2025: twelve months for the twelve items.
        CalendarAdapter adapter = new CalendarAdapter(context, new Pair<>(new CalendarAdapter.Month(2024, 10), new CalendarAdapter.Month(2025, 9)));
        MaterialButton button = new MaterialButton(context);
        MonthButtonScrollListener listener = new MonthButtonScrollListener(calendar, adapter, button);
        // A negative dx labels the button with the first visible item, position 0, which is
        // November 2024.
        listener.onScrolled(calendar, -5, 0);
        assertEquals("November 2024", button.getText().toString());
        // A positive dx labels it with the last visible item, position 2, which is January 2025,
        // and stores that month as currentItem with month 0.
        listener.onScrolled(calendar, 5, 0);
        assertEquals("January 2025", button.getText().toString());
        assertEquals(2025, calendar.currentItem.year);
        assertEquals(0, calendar.currentItem.month);
    }

    @Test
    public void bottomAppBarListenerCountsModeAnimations() {
        BottomAppBar bar = new BottomAppBar(context, null);
        bar.modeAnimator = ValueAnimator.ofFloat(0f, 1f);
        BottomAppBarAnimatorListener listener = new BottomAppBarAnimatorListener(bar);
        // Start raises the counter to 1; end lowers it back to 0 and clears modeAnimator.
        listener.onAnimationStart(bar.modeAnimator);
        assertEquals(1, bar.animatingModeChangeCounter);
        listener.onAnimationEnd(bar.modeAnimator);
        assertEquals(0, bar.animatingModeChangeCounter);
        assertNull(bar.modeAnimator);
    }

    @Test
    public void fontCallbackPostsTheResult() {
        Typeface[] got = new Typeface[1];
        FontCallback callback = new FontCallback() {
            @Override public void onFontRetrieved(Typeface font) { got[0] = font; }
            @Override public void onFailed(int result) { }
        };
        // With null as the second argument the result is not delivered at once; it arrives only
        // when the main looper is idled.
        callback.callSuccessAsync(Typeface.DEFAULT_BOLD, null);
        assertNull(got[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Typeface.DEFAULT_BOLD, got[0]);
    }
}
