/*
 * Redraws the pulse chart on each message, driven by the flags the preview callback sets. When a
 * beat is flagged, it either warns about a weak signal or restarts a 20-point pulse shape from
 * waveTemplate. Without a new beat it uses a flat value of 10. The chosen value is added to a
 * series kept to 300 points, and the chart view is invalidated.
 */
package app.binding;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import model.Dataset;
import model.Series;

import com.wangjie.qkjielv.activity.health.HrCheckingActivity;

public final class HrCheckingHandler extends Handler {
    public final HrCheckingActivity activity;

    public HrCheckingHandler(HrCheckingActivity hrCheckingActivity) {
        super();
        this.activity = hrCheckingActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int offset = 1;
        HrCheckingActivity hrCheckingActivity = this.activity;
        // Only a new beat sets displayScale to zero, so 1.0 means no beat since the last message.
        if (HrCheckingActivity.displayScale == 1.0d) {
            hrCheckingActivity.lastPeak = 10.0d;
        } else {
            HrCheckingActivity.displayScale = 1.0d;
            if (HrCheckingActivity.sampleTotal < 200) {
                // Slot 20 of waveTemplate works as a counter, not as part of the shape. The
                // warning shows on every second low-signal beat, and no point is added on those
                // messages.
                if (hrCheckingActivity.waveTemplate[20] > 1) {
                    Toast.makeText(hrCheckingActivity, "请用您的指尖盖住摄像头镜头！", 0).show();
                    hrCheckingActivity.waveTemplate[20] = 0;
                }
                hrCheckingActivity.waveTemplate[20]++;
                super.handleMessage(message);
                return;
            }
            hrCheckingActivity.waveTemplate[20] = 10;
            HrCheckingActivity.frameTotal = 0;
        }
        int frame = HrCheckingActivity.frameTotal;
        if (frame < 20) {
            // For the 20 messages after a beat, the template value overrides the flat 10 set
            // above.
            hrCheckingActivity.lastPeak = hrCheckingActivity.waveTemplate[frame];
            HrCheckingActivity.frameTotal = frame + 1;
        }
        Dataset dataset = hrCheckingActivity.dataset;
        Series series = hrCheckingActivity.series;
        // The series is removed from the dataset under the dataset's monitor and added back only
        // after it has been refilled.
        synchronized (dataset) {
            dataset.seriesList.remove(series);
        }
        int count = hrCheckingActivity.series.getItemCount();
        // Keep at most 300 points; when trimming, shift the x values left by one
        if (count > 300) {
            count = 300;
        } else {
            offset = 0;
        }
        // samples and sampleHistory must hold at least 300 entries.
        hrCheckingActivity.peakIndex = count;
        int index = 0;
        while (index < count) {
            hrCheckingActivity.samples[index] = ((int) hrCheckingActivity.series.getX(index)) - offset;
            hrCheckingActivity.sampleHistory[index] = (int) hrCheckingActivity.series.getY(index);
            index++;
        }
        hrCheckingActivity.series.clear();
        hrCheckingActivity.dataset.addSeries(hrCheckingActivity.series);
        // The new point goes at x = count, one past the last kept point.
        hrCheckingActivity.series.add(hrCheckingActivity.peakIndex, hrCheckingActivity.lastPeak);
        int pointIndex = 0;
        while (pointIndex < count) {
            hrCheckingActivity.series.add(hrCheckingActivity.samples[pointIndex], hrCheckingActivity.sampleHistory[pointIndex]);
            pointIndex++;
        }
        hrCheckingActivity.chartView.invalidate();
        super.handleMessage(message);
    }
}
