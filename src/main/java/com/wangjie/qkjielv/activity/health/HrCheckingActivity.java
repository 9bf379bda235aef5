/*
 * Shows a live pulse chart and prepares a camera preview for heart-rate sampling. onCreate builds
 * a one-series dataset and its renderer and wraps them in a ChartPainter and a ChartView with a
 * touch tool. It adds the view to the layout, starts a Timer task every 20 ms and registers the
 * preview surface callback. Public static fields make the camera, surface holder, count text view
 * and wake lock reachable from other classes. onResume acquires the wake lock and opens the
 * camera, and onPause releases both, so camera is non-null only between those two calls.
 */
package com.wangjie.qkjielv.activity.health;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wangjie.qkjielv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import app.binding.HrCheckingHandler;
import app.binding.HeartRatePreviewCallback;
import app.binding.PreviewSurfaceCallback;

import graph.ChartView;
import graph.LegacyZoomTool;
import graph.Tool;
import graph.ZoomTool;

import chart.ChartBase;
import chart.ChartPainter;
import chart.PointDrawer;
import chart.XYChart;

import model.Dataset;
import model.Series;

import render.DefaultStyle;
import render.Renderer;
import render.SeriesStyle;

import tool.Pan;
import tool.Zoom;

import click.ClickListener;
import task.SamplingTask;

public class HrCheckingActivity extends AppCompatActivity {

  /**
   * Static fields belong to the class, not to one activity instance, so their values carry over
   * when the activity is recreated.
   */
  public static int sampleTotal;
  public static int frameTotal;
  public static double displayScale = 1.0D;
  /**
   * An AtomicBoolean lets a flag be read and set consistently from more than one thread.
   */
  public static final AtomicBoolean processing = new AtomicBoolean(false);
  public static SurfaceHolder cameraSurfaceHolder = null;
  /**
   * Null until onResume opens the camera, and set back to null by onPause.
   */
  public static Camera camera = null;
  public static TextView text = null;
  public static PowerManager.WakeLock wakeLock = null;
  public static int averageIndex = 0;
  public static final int[] frameRGBSums = new int[4];
  public static int windowSize = 1;
  public static int sampleIndex = 0;
  public static final int[] sampleBuffer = new int[3];
  public static double baseValue = 0.;
  public static long startTime = 0;
  public static final HeartRatePreviewCallback frameProcessor = new HeartRatePreviewCallback();
  public static final PreviewSurfaceCallback surfaceCallback = new PreviewSurfaceCallback();

  public HrCheckingHandler heartRateMonitor;
  public Series series;
  public Dataset dataset;
  public ChartView chartView;
  public Renderer renderer;
  public Context context;
  public double lastPeak;
  public final Timer timer1 = new Timer();
  public final String seriesTitle = "pulse";
  public int peakIndex = -1;
  /**
   * Both 300-entry arrays match the X axis range of 0 to 300 set in onCreate.
   */
  public final int[] samples = new int[300];
  public final int[] sampleHistory = new int[300];
  /**
   * The template's values run from 6 to 14, which is inside the Y axis range of 4 to 16 set in
   * onCreate.
   */
  public final int[] waveTemplate = new int[]{9, 10, 11, 12, 13, 14, 13, 12, 11, 10, 9, 8, 7, 6, 7, 8, 9, 10, 11, 10, 10};

  /** {@inheritDoc} */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.pulse_bpm_main);
    findViewById(R.id.title_view).setOnClickListener(new ClickListener(10, HrCheckingActivity.this));

    context = getApplicationContext();

    LinearLayout layout = (LinearLayout) findViewById(R.id.chart);

    // The same title names the series and later becomes the chart title.
    String title = seriesTitle;
    series = new Series(title);
    Dataset newDataset = new Dataset();
    newDataset.seriesList = new ArrayList<>();
    dataset = newDataset;
    newDataset.addSeries(series);

    // Default renderer settings
    Renderer newRenderer = new Renderer();
    // These are defaults; the assignments after the series style is built override several of
    // them, and the later value wins.
    newRenderer.chartTitle = "";
    newRenderer.styleName = DefaultStyle.DEFAULT.toString();
    newRenderer.axesVisible = true;
    newRenderer.axesColor = Color.LTGRAY;
    newRenderer.labelsVisible = true;
    newRenderer.labelsColor = Color.LTGRAY;
    newRenderer.labelsTextSize = 10.0F;
    newRenderer.legendVisible = true;
    newRenderer.legendTextSize = 12.0F;
    newRenderer.xGridVisible = false;
    newRenderer.yGridVisible = false;
    ArrayList<SeriesStyle> seriesStyles = new ArrayList<>();
    newRenderer.seriesStyles = seriesStyles;
    newRenderer.fitLegend = true;
    newRenderer.margins = new int[]{20, 30, 10, 20};
    newRenderer.legendHeight = 15;
    newRenderer.xTitle = "";
    newRenderer.axisTitleTextSize = 12.0F;
    newRenderer.xLabels = 5;
    newRenderer.yLabels = 5;
    newRenderer.displayMode = 1;
    newRenderer.xTextLabels = new HashMap<>();
    LinkedHashMap yTextLabels = new LinkedHashMap<>();
    newRenderer.yTextLabels = yTextLabels;
    newRenderer.panXEnabled = true;
    newRenderer.panYEnabled = true;
    newRenderer.zoomXEnabled = true;
    newRenderer.zoomYEnabled = true;
    newRenderer.defaultColor = 0;
    LinkedHashMap initialRanges = new LinkedHashMap<>();
    newRenderer.initialRanges = initialRanges;
    newRenderer.pointSize = 3.0F;
    newRenderer.gridColor = Color.argb(75, 200, 200, 200);
    Paint.Align align = Paint.Align.CENTER;
    newRenderer.xLabelsAlign = align;
    newRenderer.xLabelsColor = Color.LTGRAY;
    newRenderer.scaleCount = 1;
    newRenderer.yTitles = new String[1];
    newRenderer.yLabelsAlign = new Paint.Align[1];
    newRenderer.yAxisAlign = new Paint.Align[1];
    int[] yLabelsColors = new int[1];
    newRenderer.yLabelsColors = yLabelsColors;
    double[] xAxisMin = new double[1];
    newRenderer.xAxisMin = xAxisMin;
    double[] xAxisMax = new double[1];
    newRenderer.xAxisMax = xAxisMax;
    double[] yAxisMin = new double[1];
    newRenderer.yAxisMin = yAxisMin;
    double[] yAxisMax = new double[1];
    newRenderer.yAxisMax = yAxisMax;
    yLabelsColors[0] = Color.LTGRAY;
    // Min starts at Double.MAX_VALUE and max at -Double.MAX_VALUE, so each range starts inverted
    // until the setXAxisMin and setYAxisMin calls further down give real bounds.
    xAxisMin[0] = Double.MAX_VALUE;
    xAxisMax[0] = -Double.MAX_VALUE;
    yAxisMin[0] = Double.MAX_VALUE;
    yAxisMax[0] = -Double.MAX_VALUE;
    // The doubles are copied into a new array here, so the later axis setters do not change this
    // stored initial range.
    double[] initialRange = {xAxisMin[0], xAxisMax[0], yAxisMin[0], -Double.MAX_VALUE};
    initialRanges.put(0, initialRange);
    newRenderer.yTitles[0] = "";
    yTextLabels.put(0, new HashMap<>());
    newRenderer.yLabelsAlign[0] = align;
    newRenderer.yAxisAlign[0] = Paint.Align.LEFT;

    SeriesStyle style = new SeriesStyle();
    style.color = Color.BLUE;
    style.textSize = 10.0F;
    style.pointStyle = 6;
    // This replaces the blue set two lines above, so the series is drawn in red.
    style.color = Color.RED;
    style.lineWidth = 1.0F;
    seriesStyles.add(style);
    renderer = newRenderer;

    renderer.chartTitle = title;
    renderer.xTitle = "X";
    renderer.yTitles[0] = "Y";
    // X runs from 0 to 300 to fit the 300-sample buffers, and Y runs from 4 to 16.
    renderer.setXAxisMin(0.0D, 0);
    renderer.setXAxisMax(300.0D, 0);
    renderer.setYAxisMin(4.0D, 0);
    renderer.setYAxisMax(16.0D, 0);
    renderer.axesColor = Color.WHITE;
    renderer.labelsColor = Color.WHITE;
    renderer.xGridVisible = true;
    renderer.yGridVisible = true;
    renderer.gridColor = Color.GREEN;
    renderer.xLabels = 20;
    renderer.yLabels = 10;
    renderer.xTitle = "Time";
    renderer.yTitles[0] = "mmHg";
    renderer.yLabelsAlign[0] = android.graphics.Paint.Align.RIGHT;
    renderer.pointSize = 3;
    renderer.legendVisible = false;

    // Create the view to show the series
    Context ctx = context;
    Dataset dataset = this.dataset;
    Renderer renderer = this.renderer;
    // There must be one series style per series; here there is one series and one style.
    if (dataset == null || renderer == null || dataset.getSeriesCount() != renderer.seriesStyles.size()) {
      throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
    }
    ChartPainter demoChart = new ChartPainter(dataset, renderer);
    // This renderer from the painter is the one passed to the ChartView and to the legacy tool.
    Renderer view = demoChart.renderer;
    PointDrawer scaler = new PointDrawer(dataset, renderer);
    scaler.pointSize = renderer.pointSize;
    demoChart.scaler = scaler;

    ChartView graphView = new ChartView(ctx);
    graphView.bounds = new Rect();
    graphView.zoomArea = new RectF();
    Paint paint = new Paint();
    graphView.paint = paint;
    graphView.chart = demoChart;
    graphView.handler = new Handler();
    graphView.renderer = view;
    // defaultColor was set to 0 earlier, so it is replaced here by the new Paint's default colour.
    if (view.defaultColor == 0) {
      view.defaultColor = paint.getColor();
    }

    // Multi-touch handling is used unless the reported SDK level is below 7
    boolean touchSupported;
    try {
      // Build.VERSION.SDK is a string; for example "6" gives false and selects the legacy tool. A
      // value that does not parse falls back to the multi-touch tool.
      touchSupported = Integer.valueOf(Build.VERSION.SDK).intValue() >= 7;
    } catch (Exception e) {
      touchSupported = true;
    }

    Tool tool;
    if (touchSupported) {
      ChartBase chartBase = graphView.chart;
      ZoomTool zoomTool = new ZoomTool();
      tool = zoomTool;
      zoomTool.zoomRect = new RectF();
      zoomTool.view = graphView;
      zoomTool.zoomRect = graphView.getZoomRectangle();
      // Only an XYChart can go on from here; any other chart ends with an exception from the cast
      // or from the throw.
      if (!(chartBase instanceof XYChart)) {
        XYChart.class.cast(chartBase);
        throw null;
      }
      Renderer xyRenderer = ((XYChart) chartBase).renderer;
      zoomTool.renderer = xyRenderer;
      // Pan and zoom helpers are created only when the renderer reports them enabled; the flags
      // set earlier ask for both.
      if (xyRenderer.isPanEnabled()) {
        zoomTool.pan = new Pan(chartBase);
      }
      if (xyRenderer.isZoomEnabled()) {
        zoomTool.zoom = new Zoom(chartBase);
      }
    } else {
      // The legacy tool gets a pan helper but never a zoom helper.
      LegacyZoomTool legacyTool = new LegacyZoomTool();
      tool = legacyTool;
      legacyTool.zoomRect = new RectF();
      legacyTool.view = graphView;
      legacyTool.zoomRect = graphView.getZoomRectangle();
      legacyTool.renderer = view;
      if (view.isPanEnabled()) {
        legacyTool.pan = new Pan(demoChart);
      }
    }
    graphView.touchHandler = tool;
    chartView = graphView;
    layout.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    heartRateMonitor = new HrCheckingHandler(this);
    // The task first runs after a 1 ms delay and then every 20 ms, which is 50 runs per second, on
    // the Timer's own thread until onDestroy cancels it.
    timer1.schedule(new SamplingTask(this, 2), 1, 20);

    // Set up the camera preview surface.
    cameraSurfaceHolder = ((SurfaceView) findViewById(R.id.preview)).getHolder();
    cameraSurfaceHolder.addCallback(surfaceCallback);
    // Older Android versions need the push-buffers type on a surface that shows a camera preview.
    cameraSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    text = (TextView) findViewById(R.id.count);
    // FULL_WAKE_LOCK keeps the screen on. It is only created here; onResume acquires it and
    // onPause releases it.
    wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
  }

  /** {@inheritDoc} */
  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /** {@inheritDoc} */
  @Override
  public final void onDestroy() {
    // Cancelling the timer stops further SamplingTask runs once the activity is gone.
    timer1.cancel();
    super.onDestroy();
  }

  /** {@inheritDoc} */
  @Override
  public final void onPause() {
    super.onPause();
    // This expects onResume to have acquired the lock and opened the camera; if camera is null,
    // the calls below throw.
    wakeLock.release();
    // The preview callback is removed before the preview stops and the camera is released, so no
    // frame is delivered to a released camera.
    camera.setPreviewCallback(null);
    camera.stopPreview();
    camera.release();
    // Clearing the static reference keeps a released camera from being used through it.
    camera = null;
  }

  /** {@inheritDoc} */
  @Override
  public final void onResume() {
    super.onResume();
    wakeLock.acquire();
    // Camera.open() opens the first back-facing camera. It throws if another app holds the camera
    // and returns null if the device has no back camera.
    camera = Camera.open();
    // Wall-clock milliseconds at the start of this resumed session.
    startTime = System.currentTimeMillis();
  }
}
