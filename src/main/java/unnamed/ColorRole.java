package unnamed;

/**
 * Each role carries one resource id, held in resId.
 */
public enum ColorRole {
    ACCENT(2131624099),
    BACKGROUND(2131624100),
    TEXT(2131624102),
    MESSAGES(2131624101);

    public final int resId;

    private ColorRole(int resId) {
        this.resId = resId;

    }
}
