package com.mx.oblenex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video player view of the lesson page (ddj_video in activity_ddj_detail). This holds only
 * what inflating the layout needs; the player itself is written on the video branch.
 */
public class MXVideoStd extends FrameLayout {
    public MXVideoStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
