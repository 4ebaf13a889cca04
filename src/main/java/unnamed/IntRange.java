/*
 * Closed integer range with step 1 whose equality and hash treat every empty range alike.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal, e.g. 5..2 equals 9..0, whatever their bounds.
            if (isEmpty() && ((IntRange)other).isEmpty()) {
                return true;
            } else {
                return getFirst() == ((IntRange)other).getFirst() && getLast() == ((IntRange)other).getLast();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // All empty ranges hash to -1, which keeps the hash consistent with equals.
        return isEmpty() ? -1 : 31 * getFirst() + getLast();
    }

    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
