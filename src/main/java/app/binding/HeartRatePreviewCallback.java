/*
 * Estimates heart rate from camera preview frames of a fingertip lit by the torch. Each frame is
 * decoded from NV21 to get its average red value, which is compared with the mean of recent
 * frames, and each switch to a drop below that mean counts one beat. Once two seconds or more have
 * passed, the beat count becomes a beats-per-minute figure. That figure goes into a three-slot
 * ring whose average is shown and saved to preferences. All state lives in static fields of
 * HrCheckingActivity and reaches the chart handler through displayScale and sampleTotal, while the
 * processing flag lets only one frame be worked on at a time.
 */
package app.binding;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.util.Log;

import prefs.AppPreferences;

import com.wangjie.qkjielv.activity.health.HrCheckingActivity;

public final class HeartRatePreviewCallback implements Camera.PreviewCallback {
    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // Frames that arrive while another is still being handled are dropped. Every later exit
        // path sets the flag back to false so the next frame can run.
        if (!HrCheckingActivity.processing.compareAndSet(false, true)) {
            return;
        }
        int width = previewSize.width;
        int height = previewSize.height;
        byte[] yuv = data.clone();
        int frameSize = height * width;
        int redSum = 0;
        int yIndex = 0;
        // Convert the NV21 frame pixel by pixel and add up the red channel
        for (int line = 0; line < width; line++) {
            // Each chroma row is shared by two luma rows and holds interleaved V,U byte pairs
            // after the luma plane, so one pair serves two neighbouring pixels.
            int uvIndex = (line >> 1) * height + frameSize;
            int u = 0;
            int v = 0;
            for (int pixel = 0; pixel < height; pixel++) {
                int luma = (yuv[yIndex] & 0xff) - 16;
                if (luma < 0) {
                    luma = 0;
                }
                if ((pixel & 1) == 0) {
                    int uIndex = uvIndex + 1;
                    v = (yuv[uvIndex] & 0xff) - 128;
                    uvIndex += 2;
                    u = (yuv[uIndex] & 0xff) - 128;
                }
                // Fixed-point YUV to RGB with coefficients scaled by 1024, with results clamped to
                // 18 bits. For luma byte 116 and v of 50, red = 50*1634 + 100*1192 = 200900, which
                // gives an 8-bit red of 196.
                int scaledLuma = luma * 1192;
                int red = v * 1634 + scaledLuma;
                int green = scaledLuma - v * 833 - u * 400;
                int blue = u * 2066 + scaledLuma;
                if (red < 0) {
                    red = 0;
                } else if (red > 262143) {
                    red = 262143;
                }
                if (green < 0) {
                    green = 0;
                } else if (green > 262143) {
                    green = 262143;
                }
                if (blue < 0) {
                    blue = 0;
                } else if (blue > 262143) {
                    blue = 262143;
                }
                // Packing and then unpacking the pixel reduces to red >> 10 & 0xff, so only the
                // red channel is summed.
                redSum += (green >> 2 & 0xff00 | (red << 6 & 0xff0000 | 0xff000000) | blue >> 10 & 0xff) >> 16 & 0xff;
                yIndex++;
            }
        }
        int redAverage = redSum / frameSize;
        HrCheckingActivity.sampleTotal = redAverage;
        // An average of 0 or 255 stays out of the ring and the beat count, though sampleTotal has
        // already been set for the chart handler.
        if (redAverage == 0 || redAverage == 255) {
            HrCheckingActivity.processing.set(false);
            return;
        }
        // frameRGBSums is a ring of recent red averages. Zero entries are unfilled slots and are
        // left out of the mean.
        int[] averages = HrCheckingActivity.frameRGBSums;
        int averageCount = 0;
        int averageSum = 0;
        for (int index = 0; index < averages.length; index++) {
            int average = averages[index];
            if (average > 0) {
                averageSum += average;
                averageCount++;
            }
        }
        int rollingAverage;
        if (averageCount > 0) {
            rollingAverage = averageSum / averageCount;
        } else {
            rollingAverage = 0;
        }
        // windowSize holds the last trend, 1 for rising and 2 for falling. An equal value keeps
        // the previous trend, so only the switch into falling counts as a beat.
        int newType;
        if (redAverage < rollingAverage) {
            newType = 2;
            // A drop below the rolling average counts as a beat
            if (2 != HrCheckingActivity.windowSize) {
                // Setting displayScale to zero tells HrCheckingHandler to start drawing a pulse
                // shape on its next message.
                HrCheckingActivity.baseValue += 1.0d;
                HrCheckingActivity.displayScale = 0.0d;
            }
        } else if (redAverage > rollingAverage) {
            newType = 1;
        } else {
            newType = HrCheckingActivity.windowSize;
        }
        // Wrapping before the write keeps the index in 0..3, so frameRGBSums needs at least 4
        // slots.
        if (HrCheckingActivity.averageIndex == 4) {
            HrCheckingActivity.averageIndex = 0;
        }
        int averageIndex = HrCheckingActivity.averageIndex;
        averages[averageIndex] = redAverage;
        HrCheckingActivity.averageIndex = averageIndex + 1;
        if (newType != HrCheckingActivity.windowSize) {
            HrCheckingActivity.windowSize = newType;
        }
        double seconds = (System.currentTimeMillis() - HrCheckingActivity.startTime) / 1000.0d;
        if (seconds >= 2.0d) {
            // baseValue is the beat count since startTime, so 3 beats in 2.5 s gives 3 / 2.5 * 60
            // = 72.
            int beatsPerMinute = (int) (HrCheckingActivity.baseValue / seconds * 60.0d);
            // A rate outside 30 to 180, or a frame with a red average under 200, restarts the
            // timing window without storing a result.
            if (beatsPerMinute < 30 || beatsPerMinute > 180 || redAverage < 200) {
                HrCheckingActivity.startTime = System.currentTimeMillis();
                HrCheckingActivity.baseValue = 0.0d;
                HrCheckingActivity.processing.set(false);
                return;
            }
            if (HrCheckingActivity.sampleIndex == 3) {
                HrCheckingActivity.sampleIndex = 0;
            }
            int[] beats = HrCheckingActivity.sampleBuffer;
            int beatsIndex = HrCheckingActivity.sampleIndex;
            beats[beatsIndex] = beatsPerMinute;
            HrCheckingActivity.sampleIndex = beatsIndex + 1;
            int beatsSum = 0;
            int beatsCount = 0;
            for (int index = 0; index < HrCheckingActivity.sampleBuffer.length; index++) {
                int beat = HrCheckingActivity.sampleBuffer[index];
                if (beat > 0) {
                    beatsSum += beat;
                    beatsCount++;
                }
            }
            // beatsCount is at least one, because the slot just written holds a rate of 30 or
            // more. Unfilled slots hold zero and are skipped.
            int beatsAverage = beatsSum / beatsCount;
            HrCheckingActivity.text.setText(String.valueOf(beatsAverage));
            if (beatsAverage > 0) {
                Log.e("------------->", "----------------->beatsAvg=" + beatsAverage);
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                sharedPreferences.edit().putInt("xl_result", beatsAverage).apply();
            }
            // A new window starts after each stored rate, so each figure covers only the beats of
            // its own window.
            HrCheckingActivity.startTime = System.currentTimeMillis();
            HrCheckingActivity.baseValue = 0.0d;
        }
        HrCheckingActivity.processing.set(false);
    }
}
