package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play-services-measurement internal (not a public API): the flag holder chain that
 * QrCodeParser.getIsFeatureEnabled walks, Y.X.X being the flag source.
 */
public class a3_2 {
    public static final a3_2 Y = new b3_2();
    public final a3_2 X = this;
}
