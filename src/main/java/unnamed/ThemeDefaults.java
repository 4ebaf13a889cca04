package unnamed;

public final class ThemeDefaults {
    public static final ThemeDefaults INSTANCE = null;
    /**
     * Each built-in theme is constructed lazily, on first access rather than at class load.
     */
    public static final LazyValue darkTheme = StringUtils.lazyOf(ThemeFactory.dark);
    public static final LazyValue amoledTheme = StringUtils.lazyOf(ThemeFactory.amoled);
}
