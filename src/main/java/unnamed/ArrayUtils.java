package unnamed;

/**
 * Shared empty arrays and the sorted-array search of ArrayHashMap (androidx ContainerHelpers is
 * package-private).
 */
public final class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Index of value among the first size entries of the ascending array, or the complement of the
     * index where it would be inserted.
     */
    public static int binarySearch(int[] array, int size, int value) {
        // Entries from size on are ignored. For example, {2, 5, 9} with size 3 and value 6 gives
        // -3, the complement of 2.
        return java.util.Arrays.binarySearch(array, 0, size, value);
    }
}
