/*
 * Binds the camera held in HrCheckingActivity to the preview surface. On creation it attaches the
 * display and the frame callback. On each size change it turns on the torch, picks a preview size
 * and starts the preview.
 */
package app.binding;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.wangjie.qkjielv.activity.health.HrCheckingActivity;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Camera.Parameters parameters = HrCheckingActivity.camera.getParameters();
        parameters.setFlashMode("torch");
        Camera.Size size = null;
        // Pick the smallest supported preview size that fits the surface
        for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
            int candidateWidth = candidate.width;
            if (candidateWidth <= width) {
                int candidateHeight = candidate.height;
                // For a 640x480 surface offered 1280x720, 640x480 and 320x240, the size 320x240
                // wins because it has the smallest area that fits.
                if (candidateHeight <= height && (size == null || candidateWidth * candidateHeight < size.width * size.height)) {
                    size = candidate;
                }
            }
        }
        // If no supported size fits, the camera keeps its current preview size.
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        HrCheckingActivity.camera.setParameters(parameters);
        HrCheckingActivity.camera.startPreview();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // The static cameraSurfaceHolder is used, not the holder passed in. If attaching the
            // display throws, the error is only logged and the frame callback is not registered.
            HrCheckingActivity.camera.setPreviewDisplay(HrCheckingActivity.cameraSurfaceHolder);
            HrCheckingActivity.camera.setPreviewCallback(HrCheckingActivity.frameProcessor);
        } catch (Throwable th) {
            Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", th);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
