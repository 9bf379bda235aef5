/*
 * A texture view that fits, rotates and mirrors video frames by setting a transform matrix built
 * from its own size and a VideoConfig. The view's size lives in surfaceSize, updated by
 * onSizeChanged, and setConfig hooks four listeners onto the config's size, scale type, rotation
 * and mirror values. applyTransform reads all of these, picks a scale for the current rotation and
 * scale type, and hands the matrix to setTransform. release detaches every listener, and after it
 * surfaceSize carries none.
 */
package com.mx.oblenex.views;

import player.Rotation;
import player.ScaleType;
import model.MXSize;
import player.VideoConfig;

import observable.ObservableValue;

import app.util.UncheckedFailure;

import player.ui.ChangeListener;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

import android.util.Pair;

public final class MXTextureView extends TextureView {
    public final ObservableValue surfaceSize;
    public final ChangeListener videoSizeListener;
    public final ChangeListener scaleTypeListener;
    public final ChangeListener rotationListener;
    public final ChangeListener mirrorListener;
    public VideoConfig config;
    /**
     * Reused for every transform; applyTransform resets it before building a new one.
     */
    public final Matrix matrix;

    public MXTextureView(final Context context, final AttributeSet attributeSet) {
        // Passes mask 4: 4 & 2 is 0, so the attribute set is kept.
        this(context, attributeSet, 4);
    }

    // bit 2 of defaultsMask drops the attribute set
    public MXTextureView(final Context context, final AttributeSet attributeSet, final int defaultsMask) {
        // Example: a mask of 2 or 6 gives a nonzero result, so null is passed instead of
        // attributeSet.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        super.setFocusable(false);
        super.setFocusableInTouchMode(false);
        // Starts at 0x0, so applyTransform clears the transform until the first real size arrives.
        surfaceSize = new ObservableValue(new MXSize(0, 0));
        videoSizeListener = new ChangeListener(this, 3);
        scaleTypeListener = new ChangeListener(this, 2);
        rotationListener = new ChangeListener(this, 1);
        mirrorListener = new ChangeListener(this, 0);
        // The same videoSizeListener is later added to the config's size as well, so it hears both
        // surface and video size changes.
        surfaceSize.addListener(videoSizeListener);
        matrix = new Matrix();
    }

    public final void release() {
        final VideoConfig config = this.config;
        if (config != null) {
            // Here the four observables are not null-checked, unlike in setConfig.
            config.size.removeListener(videoSizeListener);
            config.scaleType.removeListener(scaleTypeListener);
            config.rotation.removeListener(rotationListener);
            config.mirror.removeListener(mirrorListener);
        }
        this.config = null;
        setSurfaceTextureListener(null);
        // Drops all surfaceSize listeners, including the one added in the constructor; only the
        // constructor adds it, so surface sizes are not observed again after release.
        surfaceSize.removeAllListeners();
    }

    public final void setConfig(final VideoConfig config) {
        VideoConfig lastConfig = this.config;
        final ChangeListener mirrorListener = this.mirrorListener;
        final ChangeListener rotationListener = this.rotationListener;
        final ChangeListener scaleTypeListener = this.scaleTypeListener;
        final ChangeListener videoSizeListener = this.videoSizeListener;
        // Detaches from the old config before attaching to the new one, so passing the same config
        // again does not register the listeners twice.
        if (lastConfig != null) {
            final ObservableValue size = lastConfig.size;
            if (size != null) {
                size.removeListener(videoSizeListener);
            }
            lastConfig = this.config;
            if (lastConfig != null) {
                final ObservableValue scaleType = lastConfig.scaleType;
                if (scaleType != null) {
                    scaleType.removeListener(scaleTypeListener);
                }
            }
            lastConfig = this.config;
            if (lastConfig != null) {
                final ObservableValue rotation = lastConfig.rotation;
                if (rotation != null) {
                    rotation.removeListener(rotationListener);
                }
            }
            lastConfig = this.config;
            if (lastConfig != null) {
                final ObservableValue m = lastConfig.mirror;
                if (m != null) {
                    m.removeListener(mirrorListener);
                }
            }
        }
        // The new config and its four observables must be non-null, or these calls throw.
        config.size.addListener(videoSizeListener);
        config.scaleType.addListener(scaleTypeListener);
        config.rotation.addListener(rotationListener);
        config.mirror.addListener(mirrorListener);
        // Stored only after all listeners are attached.
        this.config = config;
    }

    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        // Publishes the new width and height to surfaceSize, which carries videoSizeListener.
        surfaceSize.setValue(new MXSize(n, n2));
    }

    public static final void applyTransform(MXTextureView mxTextureView) {
        VideoConfig config = mxTextureView.config;
        MXSize surface = (MXSize) mxTextureView.surfaceSize.value;
        float floatValue = surface.width;
        float floatValue2 = surface.height;
        // f and f2 are the view's center, the pivot for rotation, scaling and mirroring.
        float f = floatValue / 2.0F;
        float f2 = floatValue2/ 2.0F;
        // With no config or an empty view, a null transform resets the view to identity.
        if (config == null || floatValue <= 0.0F || floatValue2 <= 0.0F) {
            mxTextureView.setTransform(null);
            return;
        }
        Rotation rotation = (Rotation) config.rotation.value;
        ScaleType scaleType = (ScaleType) config.scaleType.value;
        boolean mirror = (Boolean) config.mirror.value;
        MXSize videoSize = (MXSize) config.size.value;
        float floatValue3 = videoSize.width;
        float floatValue4 = videoSize.height;
        if (floatValue3 <= 0.0F || floatValue4 <= 0.0F) {
            mxTextureView.setTransform(null);
            return;
        }
        // Video aspect ratio; e.g. 1920x1080 gives about 1.778.
        float f3 = floatValue3 / floatValue4;

        Matrix matrix = mxTextureView.matrix;
        matrix.reset();
        // setRotate replaces the reset matrix with a rotation about the center; every scale after
        // it is post-applied, in screen space.
        matrix.setRotate(rotation.degrees, f, f2);

        boolean c = false;
        if ((rotation == Rotation.DEGREE_0 || rotation == Rotation.DEGREE_180)) {
            c = true;
        }

        if (c) {
            Pair size2 = calculateScaledSize(scaleType, f3, floatValue, floatValue2);
            // Scale factors are target size over view size. Example: view 1080x1920 (ratio
            // 0.5625), video aspect 1.778, fit case: target 1080x607.5, so x = 1.0 and y ≈ 0.316.
            matrix.postScale(((Number) size2.first).floatValue() / floatValue,
                    ((Number) size2.second).floatValue() / floatValue2, f, f2);

        } else if (rotation == Rotation.DEGREE_90 || rotation == Rotation.DEGREE_270) {
            // A 90-degree turn shows the view-sized content as height wide and width tall; scaling
            // x by width/height (f5) and y by height/width (f4) maps it back onto the view's
            // bounds.
            float f4 = floatValue2 / floatValue;
            float f5 = floatValue / floatValue2;
            if (scaleType == ScaleType.CENTER_CROP) {
                // Uses the rotated video's aspect (1/f3) and folds the fitted size into the
                // axis-swap factors.
                Pair size = calculateScaledSize(scaleType, 1.0F / f3, floatValue, floatValue2);
                matrix.postScale(((Number) size.first).floatValue() * f5 / floatValue,
                        ((Number) size.second).floatValue() * f4 / floatValue2, f, f2);
            } else {
                // Any other scale type only undoes the axis swap, filling the view.
                matrix.postScale(f5, f4, f, f2);
            }
        }

        if (mirror) {
            // Applied last, so the flip is always about the view's vertical center line, whatever
            // the rotation.
            matrix.postScale(-1.0F, 1.0F, f, f2);
        }

        mxTextureView.setTransform(matrix);
    }

    /**
     * Returns the target width and height as a Pair of boxed floats: ordinal 0 fills the whole
     * view, ordinal 1 fits the video inside it keeping aspect, and any other ordinal throws
     * UncheckedFailure. Example, ordinal 1: view 1920x1080 (ratio 1.778), aspect 1.333, which is
     * not wider, so the result is 1440x1080.
     */
    public static Pair calculateScaledSize(ScaleType scaleType, float aspectRatio, float width, float height) {
        Pair pair;
        switch (scaleType.ordinal()) {
            case 0:
                pair = new Pair(width, height);
                break;
            case 1:
                float ratio = width / height;
                if (aspectRatio > ratio) {
                    // Video is wider than view
                    pair = new Pair(width, width / aspectRatio);
                } else {
                    // Video is taller than view
                    pair = new Pair(height * aspectRatio, height);
                }
                break;
            default:
                throw new UncheckedFailure();
        }
        return pair;
    }
}
