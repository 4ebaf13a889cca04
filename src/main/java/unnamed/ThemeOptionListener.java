package unnamed;

/**
 * The theme menu's item handler: holds the editor the chosen item acts on
 * (ThemeActionClickListener reads it).
 */
public final class ThemeOptionListener {
    /**
     * Set once in the constructor and never changed after that.
     */
    public final ErrorHandler fragment;

    public ThemeOptionListener(ErrorHandler fragment) {
        this.fragment = fragment;
    }
}
