/*
 * Lifecycle hooks a screen implements: create, build and attach its view, bind data, start, stop,
 * destroy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ScreenController {
    void onCreate();
    View createView(ViewGroup parent);
    void bindData(Object data);
    void attachView(View view);
    void onStart();
    void onStop();
    void onDestroy();
}
