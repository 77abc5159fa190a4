// Stand-in for an androidx.collection internal: ContainerHelpers' IntArray.binarySearch(size, value)
// (internal to that library), as CompactArrayMap calls it, binarySearch(size, value, array). It forwards to
// the compiled function, which Java can call.
package app.collections;

import androidx.collection.internal.ContainerHelpersKt;

public final class a_2 {
    private a_2() {
    }

    /** Index of value among the first size entries of array, or the inverted insertion point. */
    public static int binarySearch(int size, int value, int[] array) {
        return ContainerHelpersKt.binarySearch(array, size, value);
    }
}
