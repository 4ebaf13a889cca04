package unnamed;

/**
 * String building steps that the compiler moved out of their callers.
 */
public final class Strings {
    private Strings() {}

    /** A builder that already holds {@code start}. */
    public static StringBuilder builder(String start) {
        // A null start is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /**
     * Null arguments appear as the text "null", just as with + concatenation.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
