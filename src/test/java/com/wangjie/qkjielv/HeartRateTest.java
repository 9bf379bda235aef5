package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.widget.TextView;

import com.wangjie.qkjielv.activity.health.HrCheckingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class HeartRateTest {
    /** An NV21 preview frame of one brightness (y) and red chroma (v). */
    private static byte[] frame(int width, int height, int y, int v) {
        // NV21 holds width*height brightness bytes, then half as many chroma bytes, e.g. 640x480
        // gives 307200 + 153600 = 460800.
        byte[] data = new byte[width * height * 3 / 2];
        for (int i = 0; i < width * height; i++) {
            data[i] = (byte) y;
        }
        // Chroma comes in V,U pairs; U stays at the neutral 128.
        for (int i = width * height; i < data.length; i += 2) {
            data[i] = (byte) v;
            data[i + 1] = (byte) 128;
        }
        return data;
    }

    @Test
    public void aFingerOnTheCameraGivesTheHeartRateAndNoFingerAToast() throws Exception {
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = Launch.main();
        main.findViewById(R.id.layout_hr_check).performClick();
        Activity check = Launch.next(main).get();
        check.findViewById(R.id.hr_check_start).performClick();
        HrCheckingActivity measuring = (HrCheckingActivity) Launch.next(check).get();

        // No real surface exists here, so the callbacks are called by hand; 17 is
        // ImageFormat.NV21.
        HrCheckingActivity.surfaceCallback.surfaceCreated(HrCheckingActivity.cameraSurfaceHolder);
        HrCheckingActivity.surfaceCallback.surfaceChanged(HrCheckingActivity.cameraSurfaceHolder, 17, 640, 480);
        ShadowCamera camera = shadowOf(HrCheckingActivity.camera);
        assertTrue(camera.isPreviewing());
        Camera.Size size = HrCheckingActivity.camera.getParameters().getPreviewSize();

        // Frames are only collected after startTime; six alternating brightness frames form the
        // pulse.
        HrCheckingActivity.startTime = System.currentTimeMillis();
        for (int y : new int[] {120, 130, 120, 130, 120, 130}) {
            camera.invokePreviewCallback(frame(size.width, size.height, y, 180));
        }
        // Moving startTime 3 seconds back makes the next frame end the measurement; 55 to 61 bpm
        // is accepted.
        HrCheckingActivity.startTime = System.currentTimeMillis() - 3000;
        camera.invokePreviewCallback(frame(size.width, size.height, 120, 180));
        int bpm = AppPreferences.preferences.getInt("xl_result", -1);
        assertTrue(bpm >= 55 && bpm <= 61);
        assertEquals(String.valueOf(bpm), ((TextView) measuring.findViewById(R.id.count)).getText().toString());

        // Darker frames with neutral chroma read as no finger; the sleep and idle let the toast be
        // posted and shown.
        for (int y : new int[] {60, 70, 60, 70, 60, 70, 60, 70, 60, 70}) {
            camera.invokePreviewCallback(frame(size.width, size.height, y, 128));
            Thread.sleep(30);
            Launch.idle();
        }
        assertEquals("请用您的指尖盖住摄像头镜头！", ShadowToast.getTextOfLatestToast());
    }
}
