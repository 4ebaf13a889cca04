/*
 * Sets up the main screen. It applies the app theme and matching system bar colors, adds a sliding
 * panel to the shared navigation frame, and passes status bar insets to that panel. setTheme has
 * to run before super.onCreate, and the panel exists only once onCreate has run, so inset updates
 * check for it first.
 */
package ua.solmemex.reedit;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import unnamed.NavigationBarActivity;
import unnamed.SlidingPanelLayout;
import unnamed.ThemeAttrs;
import unnamed.ThemeViewModel;

public final class MainActivity extends NavigationBarActivity {
  /**
   * On a light theme it asks for dark bar icons where the API level allows, and otherwise uses a
   * fixed color value. On a dark theme from API 23 it clears those flags. Below API 23 a dark
   * theme leaves the window unchanged.
   */
  public static final void applySystemBarColors(Window window) {
    Intrinsics.checkNotNullParameter(window, "window");
    // Light theme: dark status and navigation bar icons where the platform supports them
    if (ThemeAttrs.current.lightStatusBar) {
      if (Build.VERSION.SDK_INT >= 23) {
        // The light status bar flag is available from API 23.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        // Dark status bar icons need API 23, so older versions get this fixed color instead.
        window.setStatusBarColor(1073741824);
      }
      if (Build.VERSION.SDK_INT < 26) {
        window.setNavigationBarColor(1073741824);
      } else {
        window.setNavigationBarColor(ThemeAttrs.resolveColor(android.R.attr.windowBackground));
        // The light navigation bar flag is available from API 26.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
    } else if (Build.VERSION.SDK_INT >= 23) {
      window.setNavigationBarColor(ThemeAttrs.resolveColor(android.R.attr.windowBackground));
      // Clearing the flag undoes an earlier light styling of the same window.
      window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      if (Build.VERSION.SDK_INT < 26) {
        return;
      }
      window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
  }

  public SlidingPanelLayout sharedToolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    applySystemBarColors(window);
    this.sharedToolbar = new SlidingPanelLayout(this);
    navigation.getSharedFrame().addView(sharedToolbar);
  }

  @Override
  public void showDefaultFragment() {
    // Only an empty stack gets the default fragment, so a restored stack keeps its own fragments.
    if (navigation.getFragmentStack().isEmpty()) {
      navigation.showFragment(new ThemeViewModel());
    }
  }

  @Override
  public void onStatusbarInsetChanged(int inset) {
    super.onStatusbarInsetChanged(inset);
    if (sharedToolbar != null) {
      sharedToolbar.setStatusbar(inset);
    }
  }
}
