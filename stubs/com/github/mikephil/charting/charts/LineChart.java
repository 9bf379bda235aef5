// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart is not on Maven
// Central): a plain line chart drawn on a Canvas, with only the members the app calls. It draws
// the value axes with their labels and grid, the x axis with the formatter's labels, one polyline
// with dots per data set, the legend and the description; without points it draws the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mTouchEnabled = true;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mAxisPaint = new Paint();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setTextSize(dp(10));
        mTextPaint.setColor(Color.DKGRAY);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(2));
        mDotPaint.setStyle(Paint.Style.FILL);
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(1);
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(dp(1));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** The chart has no gestures: touches pass on unless touch is enabled, when they are taken. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, width / 2f, height / 2f, mTextPaint);
            return;
        }

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // A value axis with a set minimum starts there (points below it fall outside the plot).
        if (mAxisLeft.isAxisMinCustom()) {
            yMin = mAxisLeft.getAxisMinimum();
            yMax = Math.max(yMax, yMin);
        }
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        if (yMax == yMin) {
            yMin -= 1f;
            yMax += 1f;
        }
        // Round the value range out to a whole number of tidy steps (1, 2 or 5 times a power of
        // ten), one step per label gap, e.g. 118..130 with 6 labels gives 115..140 in steps of 5.
        int yCount = Math.max(mAxisLeft.getLabelCount(), 2);
        // Here the range itself is widened so each label sits on a tidy step. The library pads the
        // data range by a share of it instead and puts round-valued labels inside that range.
        double step = tidyStepAtLeast((yMax - yMin) / (yCount - 1));
        double low = Math.floor(yMin / step) * step;
        while (low + step * (yCount - 1) < yMax) {
            step = tidyStepAtLeast(step * 1.01);
            low = Math.floor(yMin / step) * step;
        }
        yMin = (float) low;
        yMax = (float) (low + step * (yCount - 1));

        float textHeight = mTextPaint.getTextSize();
        float gap = dp(4);
        float left = getPaddingLeft() + gap;
        float right = width - getPaddingRight() - gap;
        float top = getPaddingTop() + gap;
        float bottom = height - getPaddingBottom() - gap;
        if (mLegend.isEnabled()) {
            bottom -= textHeight + gap;
        }
        if (mDescription.isEnabled() && !mLegend.isEnabled()) {
            bottom -= textHeight + gap;
        }
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean labelsBottom = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean labelsTop = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        if (mXAxis.isEnabled() && labelsBottom) {
            bottom -= textHeight + gap;
        }
        if (mXAxis.isEnabled() && labelsTop) {
            top += textHeight + gap;
        }
        if (mAxisLeft.isEnabled()) {
            left += labelWidth(mAxisLeft.getValueFormatter().getFormattedValue(yMax)) + gap;
        }
        if (mAxisRight.isEnabled()) {
            right -= labelWidth(mAxisRight.getValueFormatter().getFormattedValue(yMax)) + gap;
        }
        // Points near the ends keep their dots inside the plot.
        float inset = dp(8);
        float plotLeft = left + inset;
        float plotRight = right - inset;
        if (plotRight <= plotLeft || bottom <= top) {
            return;
        }

        // Value axes: evenly spaced labels and grid lines.
        mTextPaint.setColor(Color.DKGRAY);
        // Both value axes share the left axis's range here. In the library, each axis has its own
        // range, taken from the data sets that depend on it.
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            int count = axis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float y = bottom - (bottom - top) * i / (count - 1);
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(left, y, right, y, gridPaintOf(axis));
                }
                if (!axis.isDrawLabelsEnabled()) {
                    continue;
                }
                String label = axis.getValueFormatter().getFormattedValue(value);
                if (axis == mAxisLeft) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, left - gap, y + textHeight / 3, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, right + gap, y + textHeight / 3, mTextPaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                float x = axis == mAxisLeft ? left : right;
                canvas.drawLine(x, top, x, bottom, mAxisPaint);
            }
        }

        // The x axis: its line and one label per whole value, thinned to the label count.
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                if (labelsBottom || !labelsTop) {
                    canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
                }
                if (labelsTop) {
                    canvas.drawLine(left, top, right, top, mAxisPaint);
                }
            }
            int first = (int) Math.ceil(xMin);
            int last = (int) Math.floor(xMax);
            int steps = last - first + 1;
            int every = Math.max(1, (int) Math.ceil(steps / (double) mXAxis.getLabelCount()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = first; i <= last; i += every) {
                float x = plotLeft + (plotRight - plotLeft) * (i - xMin) / (xMax - xMin);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, top, x, bottom, mGridPaint);
                }
                String label = mXAxis.getValueFormatter().getFormattedValue(i);
                // A label stays inside the chart even under the first or last point.
                float half = labelWidth(label) / 2;
                x = Math.max(left + half, Math.min(right - half, x));
                if (labelsBottom) {
                    canvas.drawText(label, x, bottom + gap + textHeight, mTextPaint);
                }
                if (labelsTop) {
                    canvas.drawText(label, x, top - gap, mTextPaint);
                }
            }
        }

        // The lines and their dots.
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean started = false;
            mLinePaint.setColor(set.getColor());
            mDotPaint.setColor(set.getCircleColor());
            for (Entry e : set.getEntries()) {
                float x = plotLeft + (plotRight - plotLeft) * (e.getX() - xMin) / (xMax - xMin);
                float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
                if (started) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    started = true;
                }
                canvas.drawCircle(x, y, dp(3), mDotPaint);
            }
            canvas.drawPath(path, mLinePaint);
            drawValues(canvas, set, plotLeft, plotRight, top, bottom, xMin, xMax, yMin, yMax);
        }

        float footer = height - getPaddingBottom() - gap;
        if (mLegend.isEnabled()) {
            float x = getPaddingLeft() + gap;
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setColor(Color.DKGRAY);
            for (LineDataSet set : mData.getDataSets()) {
                mDotPaint.setColor(set.getColor());
                canvas.drawRect(x, footer - textHeight * 0.8f, x + textHeight * 0.8f, footer, mDotPaint);
                x += textHeight + gap;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, footer, mTextPaint);
                x += labelWidth(label) + 2 * gap;
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(Color.DKGRAY);
            canvas.drawText(mDescription.getText(), width - getPaddingRight() - gap, footer, mTextPaint);
        }
    }

    /** The grid paint of axis: its grid colour, width and dash, if any. */
    private Paint gridPaintOf(AxisBase axis) {
        Paint paint = new Paint(mGridPaint);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(axis.getGridLineWidth());
        paint.setPathEffect(axis.getGridDashPathEffect());
        return paint;
    }

    /** Each point's value (at most one decimal) written just above it in the set's value colour. */
    private void drawValues(Canvas canvas, LineDataSet set, float plotLeft, float plotRight, float top, float bottom,
            float xMin, float xMax, float yMin, float yMax) {
        Paint paint = new Paint(mTextPaint);
        paint.setColor(set.getValueTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            float x = plotLeft + (plotRight - plotLeft) * (e.getX() - xMin) / (xMax - xMin);
            float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
            String text = e.getY() == Math.rint(e.getY())
                    ? String.valueOf((long) e.getY())
                    : String.format(java.util.Locale.ROOT, "%.1f", e.getY());
            canvas.drawText(text, x, y - dp(6), paint);
        }
    }

    /** The smallest of 1, 2, 5 times a power of ten that is at least value. */
    private static double tidyStepAtLeast(double value) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(value)));
        for (double m : new double[]{1, 2, 5, 10}) {
            if (value <= m * magnitude * (1 + 1e-9)) {
                return m * magnitude;
            }
        }
        return 10 * magnitude;
    }

    private float labelWidth(String text) {
        return mTextPaint.measureText(text == null ? "" : text);
    }
}
