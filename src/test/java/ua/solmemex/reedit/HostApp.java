package ua.solmemex.reedit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import org.robolectric.Robolectric;
import ru.quamevan.sova.ThemeService;

/** Does the host app's part under Robolectric: serves the stand-in's binder for the app's bind intent. */
public final class HostApp {
  private HostApp() {}

  public static ThemeService.ThemeStore install(Application app) {
    ThemeService service = Robolectric.setupService(ThemeService.class);
    Intent intent = new Intent("ru.quamevan.sova.IThemeService").setPackage("ru.quamevan.sova");
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName("ru.quamevan.sova", ThemeService.class.getName()), service.onBind(intent));
    return service.store;
  }
}
