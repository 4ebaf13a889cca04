package ua.solmemex.reedit;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import unnamed.NavigationBarActivity;
import unnamed.SlidingPanelLayout;
import unnamed.ThemeAttrs;
import unnamed.ThemeViewModel;

public final class MainActivity extends NavigationBarActivity {
  /**
   * Sets status and navigation bar colors and icon flags on the window from the current theme;
   * must run after the theme is set.
   */
  public static final void applySystemBarColors(Window window) {
    Intrinsics.checkNotNullParameter(window, "window");
    // Light theme: dark status and navigation bar icons where the platform supports them
    if (ThemeAttrs.current.lightStatusBar) {
      if (Build.VERSION.SDK_INT >= 23) {
        // 8192 is the light status bar flag, available from API 23.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 8192);
      } else {
        // Below API 23 the icons cannot turn dark, so the status bar gets a translucent dark color
        // instead.
        window.setStatusBarColor(1073741824);
      }
      if (Build.VERSION.SDK_INT < 26) {
        window.setNavigationBarColor(1073741824);
      } else {
        window.setNavigationBarColor(ThemeAttrs.resolveColor(android.R.attr.windowBackground));
        // 16 is the light navigation bar flag, available from API 26.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 16);
      }
    } else if (Build.VERSION.SDK_INT >= 23) {
      window.setNavigationBarColor(ThemeAttrs.resolveColor(android.R.attr.windowBackground));
      // Clears the light status bar flag so a dark theme gets light icons.
      window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & -8193);
      if (Build.VERSION.SDK_INT < 26) {
        // The light navigation bar flag does not exist below API 26, so there is nothing more to
        // clear.
        return;
      }
      window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & -17);
    }
  }

  public SlidingPanelLayout sharedToolbar;

  @Override
  public void onCreate(Bundle bundle) {
    // Runs before super.onCreate so the theme applies to views created there.
    setTheme(2131689480);
    super.onCreate(bundle);
    Window window = getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    applySystemBarColors(window);
    this.sharedToolbar = new SlidingPanelLayout(this);
    navigation.getSharedFrame().addView(sharedToolbar);
  }

  @Override
  public void showDefaultFragment() {
    // Shows the first screen only when the stack is empty, so a restored stack is not covered.
    if (navigation.getFragmentStack().isEmpty()) {
      navigation.showFragment(new ThemeViewModel());
    }
  }

  @Override
  public void onStatusbarInsetChanged(int inset) {
    super.onStatusbarInsetChanged(inset);
    // Guards calls that may come before onCreate has created the toolbar.
    if (sharedToolbar != null) {
      sharedToolbar.setStatusbar(inset);
    }
  }
}
