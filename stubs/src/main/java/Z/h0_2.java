// Stand-in for an R8 outline class of the measurement library: the enum conversions l1 calls,
// toStored = enum value to stored number, fromStored = stored number back to the enum value (0
// when unknown). The
// stand-in uses the shift by one that l1's other enum fields use.
package Z;

public final class h0_2 {
    private h0_2() {
    }

    public static int fromStored(int stored) {
        return stored >= 0 ? stored + 1 : 0;
    }

    public static int toStored(int value) {
        return value - 1;
    }
}
