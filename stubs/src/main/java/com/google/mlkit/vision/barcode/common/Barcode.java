// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning): a code read by the stand-in
// scanner, with the format constants the app names.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;
    private final int format;

    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() { return rawValue; }
    public String getDisplayValue() { return rawValue; }
    public int getFormat() { return format; }
}
