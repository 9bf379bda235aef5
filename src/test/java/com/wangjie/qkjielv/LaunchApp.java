package com.wangjie.qkjielv;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app from its launcher intent (README: "Start the app"), follows it to the
 * screen that a person would see, prints that screen's texts and saves it as target/screen.png.
 * Set -Dagreed=true to start as after the agreement was accepted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads the JVM system property, not an environment variable.
        if (Boolean.getBoolean("agreed")) {
            prefs.AppPreferences.INSTANCE.getPreferences().edit().putBoolean("show_agreement", true).commit();
        }
        Activity activity = Launch.launcher().get();
        // Follows each screen that finished and started another, stopping at the first one that
        // stays.
        while (activity.isFinishing() && org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null) {
            activity = Launch.next(activity).get();
        }
        View root = activity.getWindow().getDecorView();
        // The latest dialog may come from any screen; it is printed only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== " + activity.getClass().getName());
        print(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            root = dialog.getWindow().getDecorView();
            print(root);
        }
        // createBitmap throws on a zero width or height, so a screen that was never laid out still
        // gets a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless; the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== saved " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
