package unnamed;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal whatever their bounds, e.g. 5..1 equals 1..0.
            if (isEmpty() && ((IntRange)other).isEmpty()) {
                return true;
            } else {
                return first == ((IntRange)other).first && last == ((IntRange)other).last;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Every empty range hashes to -1, keeping hashCode consistent with equals.
        return isEmpty() ? -1 : 31 * first + last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    public String toString() {
        return first + ".." + last;
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
