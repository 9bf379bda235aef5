// Stand-in for MPAndroidChart (not on Maven Central): labels an axis with the text at each whole
// index, e.g. with ["05/01", "05/02"] the value 1 shows "05/02".
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = new ArrayList<>(values);
    }

    /** The text at the rounded index, or "" when the value falls outside the list. */
    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // Unlike MPAndroidChart, 0.7 shows index 1 here, not "".
        if (index < 0 || index >= mValues.size()) {
            return "";
        }
        return mValues.get(index);
    }
}
