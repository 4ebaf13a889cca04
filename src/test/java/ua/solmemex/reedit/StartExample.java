/*
 * Builds a first-launch scene and reports on it. Two themes are put into HomeListTest.HostedApp's
 * store through ThemeUpdateRequest, and the store's list is refreshed. MainActivity is then
 * started and the main looper is pumped with real sleeps in between. The visible text of the
 * window is printed by a recursive walk, and the decor view is drawn into a bitmap saved as a PNG.
 * The native graphics mode is what makes drawing produce real pixels.
 */
package ua.solmemex.reedit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ua.solmemex.reedit.db.objects.theme.SVTheme;
import unnamed.ThemeUpdateRequest;

/**
 * The start: does the host app's part (its stand-in, holding two themes written in the app's own format), launches
 * MainActivity, prints what the first screen shows and saves a screenshot to target/start.png.
 * Run it with {@code mvn -B -ntp test -Dtest=StartExample}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeListTest.HostedApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
  static void store(SVTheme theme) {
    // The store hands back a URI string for the theme id; the request is fed that URI, with a
    // no-op callback.
    new ThemeUpdateRequest(theme, () -> {}).accept(Uri.parse(HomeListTest.HostedApp.store.writeTheme(theme.id)));
  }

  @Test
  public void start() throws Exception {
    Map<String, String> ocean = new HashMap<>();
    ocean.put("accent", "ff0277bd");
    ocean.put("background_page", "ffe1f5fe");
    ocean.put("background_content", "ffffffff");
    store(new SVTheme("ocean", "Ocean", 1, "Marina", false, ocean, null, null, null, null));
    // A copy of the ocean map with only background_page changed, so the first theme's map stays as
    // it was.
    Map<String, String> deep = new HashMap<>(ocean);
    deep.put("background_page", "ff01579b");
    store(new SVTheme("deep_ocean", "Deep Ocean", 1, "Nemo", true, deep, "Ocean", "Marina", null, null));
    // Called once, after both themes are stored.
    HomeListTest.HostedApp.store.refreshThemeList();

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Twenty rounds of a 50 ms sleep and an idle: about a second of real time passes for work on
    // other threads, and each idle runs what those threads posted meanwhile.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("First screen:");
    print(root);
    // The qualifiers give a 360×640 dp screen at xhdpi (2×), i.e. 720×1280 px.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }

  static void print(View view) {
    // INVISIBLE and GONE views are skipped along with their whole subtree; the rest are visited
    // depth-first in child order.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
  }
}
