/*
 * Float range from 0.0 to start. Its equality and hashing treat every empty range, meaning one
 * whose start is below 0, as the same value.
 */
package util.range;

public final class FloatRange {

    public final float start;

    public FloatRange(float start_) {
        this.start = start_;
    }

    public String toString() {
        // The lower bound is always 0.0, as in 0.0..2.5.
        return 0.0f + ".." + this.start;
    }

    public boolean equals(Object other) {
        if (other instanceof FloatRange) {
            float start = this.start;
            // two empty ranges are equal
            if (0.0f <= start || 0.0f <= ((FloatRange) other).start) {
                if (start != ((FloatRange) other).start) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Empty ranges hash to -1, matching equals.
        return 0.0f <= this.start ? (Float.hashCode(0.0f) * 31) +
                Float.hashCode(this.start) : -1;
    }
}
