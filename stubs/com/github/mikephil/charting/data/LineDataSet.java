// Stand-in for MPAndroidChart (not on Maven Central): one line of a line chart, its points,
// label and colour. (The app passes the label first, so this constructor takes it first.)
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final String label;
    private final List<Entry> entries;
    private int color = 0xFF8CEAFF;
    private Integer circleColor;
    private int valueTextColor = 0xFF000000;

    public LineDataSet(String label, List<Entry> entries) {
        this.label = label;
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** The colour of the dots; the line colour until set. */
    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        // Unset, this follows the line colour; MPAndroidChart keeps a separate default dot colour.
        return circleColor == null ? color : circleColor;
    }

    /** The colour of the value written above each point. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
