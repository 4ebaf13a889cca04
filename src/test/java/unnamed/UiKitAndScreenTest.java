/*
 * Robolectric tests of the Screen base class and two UI helpers, run without the host app.
 * TestScreen declares nine argument names and creates a plain view. That lets the tests check that
 * constructor arguments are packed into a Bundle under those names by type, and that a wrong
 * argument count or an unsupported type throws. Other tests take a screen through its lifecycle to
 * show that view models are cleared on destroy unless the activity is changing configuration. They
 * also check that MaxWidthHeightLinearLayout caps only sizes above its maxima, and that the app's
 * file provider authority maps files-dir paths to content URIs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import ru.quavorio.cupertinolib.utils.MaxWidthHeightLinearLayout;
import ru.quavorio.liquidnavigation.content.LFileProvider;
import ru.quavorio.liquidnavigation.view.LiquidNavigation;
import ua.solmemex.reedit.MainActivityTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainActivityTest.NoHostApp.class)
public class UiKitAndScreenTest {
    static class TestScreen extends Screen {
        TestScreen(Object... args) {
            super(args);
        }

        @Override
        public String[] getArgNames() {
            // Names are paired with constructor arguments by position, so the nine names here
            // match the nine values that screen() passes.
            return new String[] {"b", "l", "i", "s", "d", "f", "cs", "p", "ser"};
        }

        @Override
        public View createView(ViewGroup parent) {
            return new View(parent.getContext());
        }
    }

    public static class Model extends ViewModel {
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    private static TestScreen screen() {
        // One value of each supported kind: byte, long, int, String, double, float, CharSequence,
        // Parcelable (an Intent) and Serializable (an ArrayList).
        return new TestScreen((byte) 1, 2L, 3, "s", 4.5, 5.5f, new SpannableString("cs"), new Intent("p"), new ArrayList<>());
    }

    @Test
    public void argumentsArePackedByNameAndTypeAndBadArgumentsThrow() {
        Bundle args = screen().arguments;
        assertEquals(1, args.getByte("b"));
        assertEquals(2L, args.getLong("l"));
        assertEquals(3, args.getInt("i"));
        assertEquals("s", args.getString("s"));
        assertEquals(4.5, args.getDouble("d"), 0);
        assertEquals(5.5f, args.getFloat("f"), 0);
        assertEquals("cs", args.getCharSequence("cs").toString());
        assertEquals("p", ((Intent) args.getParcelable("p")).getAction());
        assertTrue(args.getSerializable("ser") instanceof ArrayList);

        // Two arguments for nine names is rejected.
        assertThrows(RuntimeException.class, () -> new TestScreen(1, 2));
        // A plain Object fits none of the supported types; the error message names its class.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new TestScreen((byte) 1, 2L, 3, "s", 4.5, 5.5f, "cs", new Intent(), new Object()));
        assertTrue(e.getMessage(), e.getMessage().contains("java.lang.Object"));
    }

    @Test
    public void lifecycleClearsViewModelsUnlessConfigurationChanges() {
        TestScreen detached = screen();
        // A screen that has not been attached has no view model store yet.
        assertThrows(IllegalStateException.class, detached::getViewModelStore);

        Application app = RuntimeEnvironment.getApplication();
        TestScreen s = screen();
        s.attach(new LiquidNavigation(app));
        // onCreate moves the lifecycle straight to STARTED, and onPause returns it to STARTED.
        s.onCreate();
        assertEquals(Lifecycle.State.STARTED, s.getLifecycle().getCurrentState());
        s.onResume();
        assertEquals(Lifecycle.State.RESUMED, s.getLifecycle().getCurrentState());
        s.onPause();
        assertEquals(Lifecycle.State.STARTED, s.getLifecycle().getCurrentState());
        Model model = new ViewModelProvider(s).get(Model.class);
        // The screen acts as the ViewModelStoreOwner, so two providers on it return the same
        // instance.
        assertSame(model, new ViewModelProvider(s).get(Model.class));
        s.setView(new View(app));
        // Destroying releases the view and clears the view models, because the navigation host
        // here is the Application, not an activity.
        s.onDestroy();
        assertEquals(Lifecycle.State.DESTROYED, s.getLifecycle().getCurrentState());
        assertNull(s.view);
        assertTrue(model.cleared);

        // On an activity that is changing configuration the view models survive.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestScreen kept = screen();
        kept.attach(new LiquidNavigation(activity));
        assertSame(activity, kept.getActivity());
        kept.onCreate();
        Model survivor = new ViewModelProvider(kept).get(Model.class);
        // Sets the activity's private flag so isChangingConfigurations returns true; destroying
        // the screen then keeps its view models.
        ReflectionHelpers.setField(activity, "mChangingConfigurations", true);
        kept.onDestroy();
        assertFalse(survivor.cleared);
    }

    @Test
    public void maxWidthHeightCapsOnlyLargerSizes() {
        MaxWidthHeightLinearLayout layout = new MaxWidthHeightLinearLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxWidth, "100px")
                        .addAttribute(android.R.attr.maxHeight, "80px").build());
        // Even an exact 1000-pixel spec is capped to the 100 by 80 maxima.
        int big = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY);
        layout.measure(big, big);
        assertEquals(100, layout.getMeasuredWidth());
        assertEquals(80, layout.getMeasuredHeight());
        int small = MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY);
        // 50 pixels is below both caps, so it is left unchanged.
        layout.measure(small, small);
        assertEquals(50, layout.getMeasuredWidth());
        assertEquals(50, layout.getMeasuredHeight());
        // Without the attributes there is no cap.
        MaxWidthHeightLinearLayout free = new MaxWidthHeightLinearLayout(RuntimeEnvironment.getApplication(), null);
        free.measure(big, big);
        assertEquals(1000, free.getMeasuredWidth());
        assertEquals(1000, free.getMeasuredHeight());
    }

    @Test
    public void fileProviderGivesContentUriForAppFiles() {
        Application app = RuntimeEnvironment.getApplication();
        // A file directly under the files dir maps to the path "/files/x.lqt" under the provider's
        // authority.
        Uri uri = FileProvider.getUriForFile(app, "ua.solmemex.reedit.lfileprovider", new File(app.getFilesDir(), "x.lqt"));
        assertEquals("content", uri.getScheme());
        assertEquals("ua.solmemex.reedit.lfileprovider", uri.getAuthority());
        assertEquals("/files/x.lqt", uri.getPath());
        // The authority must resolve to a registered LFileProvider.
        assertEquals(LFileProvider.class.getName(), app.getPackageManager().resolveContentProvider("ua.solmemex.reedit.lfileprovider", 0).name);
    }
}
