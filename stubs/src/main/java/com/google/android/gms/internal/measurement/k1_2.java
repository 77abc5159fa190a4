// Stand-in for a Play-services-measurement internal (not a public API): the builder of message l1.
package com.google.android.gms.internal.measurement;

public class k1_2 {
    public final l1 message;

    public k1_2(l1 message) {
        this.message = message;
    }
}
