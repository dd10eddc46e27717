/*
 * Stand-in for Google Mobile Vision (Play services; not served by any registry): one read code.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;

    /**
     * Only field here; the real class also has displayValue and format.
     */
    public String rawValue;
}
