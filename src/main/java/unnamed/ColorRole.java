/*
 * Lists four colour roles, each carrying a string resource id in its resId field.
 */
package unnamed;

import ua.solmemex.reedit.R;

public enum ColorRole {
    ACCENT(R.string.role_accent),
    BACKGROUND(R.string.role_background),
    TEXT(R.string.role_text),
    MESSAGES(R.string.role_messages);

    public final int resId;

    private ColorRole(int resId) {
        this.resId = resId;

    }
}
