/*
 * Sets up edge-to-edge drawing for the navigation view. The status bar is made transparent, and on
 * API 30 and later so is the navigation bar, with inset animations tracked. Insets are handed to a
 * listener.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsAnimation;

import java.util.Objects;

public class NavigationBarActivity extends BaseNavigationActivity {
    public int bottomInset;
    public boolean insetsEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            // DISPATCH_MODE_STOP keeps inset animation events from being passed on to child views.
            navigation.setWindowInsetsAnimationCallback(new WindowInsetsAnimationListener(this, WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP));
        }
        // Lets the navigation view's layout extend behind the status bar.
        navigation.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        navigation.setOnApplyWindowInsetsListener(new InsetsApplyListener(this));
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void setBottomPadding(int inset) {
        for (Screen screen : navigation.getFragmentStack()) {
            Objects.requireNonNull(screen);
        }
        // Only the bottom padding is set; left, top and right are reset to 0.
        navigation.setPadding(0, 0, 0, inset);
    }

    public void setSelectedIndex(int index) {
        navigation.selectedIndex = index;
        for (Screen screen : navigation.getFragmentStack()) {
            Objects.requireNonNull(screen);
        }
    }
}
