/*
 * Closed int range built on Kotlin's IntProgression. It is empty when first exceeds last, prints
 * as first..last, and compares by its bounds.
 */
package util.range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {

    /**
     * 1..0 serves as the shared empty range.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public boolean isEmpty() {
        // Step is ignored; only the bounds decide emptiness.
        return this.getFirst() > this.getLast();
    }

    public String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // two empty ranges are equal
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression progression = (IntRange) other;
                if (this.getFirst() != progression.getFirst()) {
                    return false;
                }
                if (this.getLast() != progression.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Empty ranges hash to -1. Otherwise, for example, 3..7 gives 3*31+7 = 100.
        return isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }
}
