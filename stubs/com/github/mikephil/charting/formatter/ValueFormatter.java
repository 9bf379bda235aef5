// Stand-in for MPAndroidChart (not on Maven Central): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** The value with at most one decimal, e.g. 3.0 gives "3" and 6.25 gives "6.3". */
    public String getFormattedValue(float value) {
        // MPAndroidChart's base gives String.valueOf: "3.0".
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }
}
