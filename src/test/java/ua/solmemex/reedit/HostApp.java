package ua.solmemex.reedit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import ru.quamevan.sova.ThemeService;
import unnamed.Dispatcher;

/** Does the host app's part under Robolectric: serves the stand-in's binder for the app's bind intent. */
public final class HostApp {
  private HostApp() {}

  /**
   * Routes the app's bind intent to an in-process ThemeService, so binding connects without the
   * host app installed. Returns the store the tests fill and inspect.
   */
  public static ThemeService.ThemeStore install(Application app) {
    ThemeService service = Robolectric.setupService(ThemeService.class);
    // The action and package have to match the intent the app binds with, or the binder is not
    // handed out.
    Intent intent = new Intent("ru.quamevan.sova.IThemeService").setPackage("ru.quamevan.sova");
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName("ru.quamevan.sova", ThemeService.class.getName()), service.onBind(intent));
    return service.store;
  }

  /** Registers the stand-in for the running app, binds it as the app does and waits for the connection. */
  public static ThemeService.ThemeStore connect() {
    Application app = RuntimeEnvironment.getApplication();
    ThemeService.ThemeStore store = install(app);
    Dispatcher.bind(app);
    // Waits for this store's binder in particular, so a connection left from an earlier bind does
    // not end the wait.
    waitFor(() -> Dispatcher.isConnected() && Dispatcher.service.asBinder() == store);
    return store;
  }

  /** Runs the main looper (and the springs' frames) until the condition holds. */
  public static void waitFor(BooleanSupplier condition) {
    // At most 500 rounds of 16 ms looper time, about 8 s simulated; the 2 ms real sleep lets work
    // on other threads reach the main looper.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      try {
        Thread.sleep(2);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue(condition.getAsBoolean());
  }
}
