/*
 * Hands the result of a font request, either a Typeface or an int failure code, to subclass
 * callbacks by posting it to a handler, so the callback runs on that handler's thread.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface font);

    public abstract void onFailed(int result);

    /**
     * A null handler falls back to a new main-looper handler, so the callbacks then run on the
     * main thread.
     */
    public static Handler resolveHandler(Handler handler) {
        if (handler == null) {
            return new Handler(Looper.getMainLooper());
        } else {
            return handler;
        }
    }

    public final void callSuccessAsync(final Typeface typeface, Handler handler) {
        resolveHandler(handler).post(new Runnable() {
            public void run() {
                onFontRetrieved(typeface);
            }
        });
    }

    public final void failAsync(final int reason, Handler handler) {
        resolveHandler(handler).post(new Runnable() {
            public void run() {
                onFailed(reason);
            }
        });
    }
}
