// Stand-in for a Play-services-measurement internal (not a public API): the enum verifiers that
// l1's message info names (i, j, k).
package com.google.android.gms.internal.measurement;

public final class t0_2 {
    public static final Object i = new Object();
    public static final Object j = new Object();
    public static final Object k = new Object();

    private t0_2() {
    }
}
