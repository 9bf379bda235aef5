// Stand-in for MPAndroidChart (not on Maven Central): the row of series colours and labels under
// the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
