/*
 * Holds the two built-in themes; each ThemeFactory runs only when its Lazy value is first read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThemeDefaults {
    public static final ThemeDefaults INSTANCE = null;
    public static final Lazy darkTheme = LazyKt.lazy(ThemeFactory.dark);
    public static final Lazy amoledTheme = LazyKt.lazy(ThemeFactory.amoled);
}
