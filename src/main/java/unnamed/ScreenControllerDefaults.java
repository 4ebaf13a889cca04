package unnamed;

/**
 * The default bodies of ScreenController's optional hooks: none of them does anything.
 */
public final class ScreenControllerDefaults {
    /**
     * Not instantiable; each hook receives the controller explicitly.
     */
    private ScreenControllerDefaults() {}

    /**
     * data is ignored.
     */
    public static void handleBind(ScreenController controller, Object data) {
    }

    public static void handleCreate(ScreenController controller) {
    }

    public static void handleStart(ScreenController controller) {
    }

    public static void handleStop(ScreenController controller) {
    }
}
