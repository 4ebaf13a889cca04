package unnamed;

import android.content.Context;

/**
 * Plain stand-in for the BlurView library's RenderScript blur algorithm (the library is not
 * served). It blurs nothing; the controller stand-in only holds it.
 */
public final class BlurRenderer {
    public BlurRenderer(Context context) {
    }
}
