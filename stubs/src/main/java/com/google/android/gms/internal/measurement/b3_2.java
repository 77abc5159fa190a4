package com.google.android.gms.internal.measurement;

/** Stand-in for a Play-services-measurement internal: the flag source type. */
public class b3_2 extends a3_2 {
}
