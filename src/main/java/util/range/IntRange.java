package util.range;

/**
 * Inclusive range first..last. EMPTY is 1..0.
 */
public final class IntRange extends IntProgression {

    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public boolean isEmpty() {
        return this.firstOfPair > this.secondOfPair;
    }

    public String toString() {
        return this.firstOfPair + ".." + this.secondOfPair;
    }

    /**
     * Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0. The step is never
     * compared.
     */
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // two empty ranges are equal
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression progression = (IntRange) other;
                if (this.firstOfPair != progression.firstOfPair) {
                    return false;
                }
                if (this.secondOfPair != progression.secondOfPair) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Every empty range returns -1, so hashing agrees with equals.
     */
    public int hashCode() {
        return isEmpty() ? -1 : this.firstOfPair * 31 + this.secondOfPair;
    }
}
