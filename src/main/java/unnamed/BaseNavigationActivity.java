package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;

/**
 * An activity whose content is a LiquidNavigation; back closes the top screen first.
 */
public class BaseNavigationActivity extends AppCompatActivity {
    public LiquidNavigation navigation;
    public LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigation = new LiquidNavigation(this);
        // Theme code reaches the navigation statically; the activity created last replaces it.
        ThemeAttrs.navigation = navigation;
        setContentView(navigation);
    }

    /** Runs after onCreate of every subclass, so the first screen finds the activity set up. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showDefaultFragment();
    }

    /** Shows the first screen; subclasses say which. */
    public void showDefaultFragment() {
    }

    /** Called with the status bar's height whenever the window insets change. */
    public void onStatusbarInsetChanged(int inset) {
    }

    /** Inflation in this activity goes through LayoutInflaterUtils, so its views follow theme changes. */
    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            // Made once per activity and returned on every later request.
            if (inflater == null) {
                // Wraps the inflater the platform returns.
                inflater = new LayoutInflaterUtils.InflaterWrapper(this, (LayoutInflater) super.getSystemService(name));
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the stack holds a single screen.
        if (!navigation.goBack()) {
            super.onBackPressed();
        }
    }
}
