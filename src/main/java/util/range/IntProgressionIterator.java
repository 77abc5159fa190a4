/*
 * Iterates an int progression from first to last by step, yielding boxed ints through next or raw
 * ints through nextInt. The constructor decides up front whether any value exists. The iterator
 * then stops when the current value equals last.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    /**
     * Last value. It must be reachable from first by whole steps, or nextInt never meets it.
     */
    public final int end;

    public final int step;
    public boolean hasNextValue;

    public int nextValue;

    public IntProgressionIterator(int first_, int last_, int step_) {
        this.step = step_;
        this.end = last_;
        boolean z = true;
        // The progression is empty when step is positive and first > last, or when step is not
        // positive and first < last. For example, (5, 1, 1) is empty.
        if (step > 0) {
            if (first_ > last_) {
                z = false;
            }
        } else if (first_ < last_) {
            z = false;
        }
        this.hasNextValue = z;
        // For an empty progression nextValue is set to last, so nextInt reaches the throw at once.
        this.nextValue = !this.hasNextValue ? last_ : first_;
    }

    public final int nextInt() {
        int value = this.nextValue;
        // On reaching last, nextInt returns it once and clears hasNextValue. For example, (1, 5,
        // 2) yields 1, 3, 5.
        if (value == this.end) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
            return value;
        }
        this.nextValue += this.step;
        return value;
    }

    public boolean hasNext() {
        return this.hasNextValue;
    }

    public Object next() {
        return Integer.valueOf(nextInt());
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
