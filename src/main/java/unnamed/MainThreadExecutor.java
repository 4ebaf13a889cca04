package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class MainThreadExecutor {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whatever thread
     * posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {}
}
