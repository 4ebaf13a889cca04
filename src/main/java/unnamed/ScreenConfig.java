package unnamed;

/**
 * Configuration a screen can give its navigation.
 */
public final class ScreenConfig {
    /**
     * Options of one screen; a screen returns null from getScreenOptions() for the defaults.
     */
    public static final class Options {
    }
}
