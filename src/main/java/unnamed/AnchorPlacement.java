package unnamed;

/**
 * Where ContextMenuDialog puts its menu: 1 below the anchor, 2 above it, 3 to 6 move the anchor.
 */
public final class AnchorPlacement {
    private AnchorPlacement() {}

    public static boolean movesAnchor(int placement) {
        return placement >= 3;
    }

    public static int ordinal(int placement) {
        // Zero-based index: placement 1 gives 0, placement 6 gives 5.
        return placement - 1;
    }
}
