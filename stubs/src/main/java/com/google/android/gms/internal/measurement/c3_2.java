package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play-services-measurement internal: a feature flag, read through b(). No flag
 * service runs here, so the flag keeps its default, off.
 */
public final class c3_2 {
    public static final c3_2 b = new c3_2();

    public Object b() {
        return Boolean.FALSE;
    }
}
