// Stand-in for MPAndroidChart (not on Maven Central): a value axis (left or right of the chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
