/*
 * Probes for two classes once, at class load, and caches the results, so isRealAndroid is only a
 * field check.
 */
package unnamed;

/**
 * Checks whether the app is running on real Android rather than under Robolectric.
 */
public final class PlatformDetector {

    public static final Class<?> memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class<?> memoryRefTmp;
        try {
            memoryRefTmp = Class.forName("libcore.io.Memory");
        } catch (Throwable throwable) {
            memoryRefTmp = null;
        }
        memoryClass = memoryRefTmp;

        Class<?> roboRefTmp;
        try {
            roboRefTmp = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignore) {
            roboRefTmp = null;
        }
        robolectricPresent = roboRefTmp != null;
    }

    public static boolean isRealAndroid() {
        // True only when the platform class loads and Robolectric does not.
        return memoryClass != null && !robolectricPresent;
    }
}
