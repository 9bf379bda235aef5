package com.wangjie.qkjielv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.wangjie.qkjielv.activity.guardianship.GuardianshipActivity;
import com.wangjie.qkjielv.record.ScreenCaptureService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ScreenSharingTest {
    @Test
    public void theAddressIsShownAndCopiedAndStartAsksForConsent() {
        Activity page = Robolectric.buildActivity(GuardianshipActivity.class).setup().get();
        String address = ((TextView) page.findViewById(R.id.tip_text)).getText().toString();
        // find accepts an IPv4-style host on port 8080 anywhere in the tip, so other text may
        // surround it.
        assertTrue(java.util.regex.Pattern.compile("http://[0-9.]+:8080").matcher(address).find());
        page.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text only has to be part of the tip, so the tip may add words around the
        // address.
        assertTrue(address.contains(clipboard.getPrimaryClip().getItemAt(0).getText()));

        page.findViewById(R.id.start_button).performClick();
        // The click only asks for consent: the screen it starts for a result must carry request
        // code 1001.
        assertEquals(1001, shadowOf(page).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void consentStartsTheServiceThatServesThePageAndTheLatestFrame() throws Exception {
        GuardianshipActivity page = Robolectric.buildActivity(GuardianshipActivity.class).setup().get();
        page.findViewById(R.id.start_button).performClick();
        Intent consent = shadowOf(page).getNextStartedActivityForResult().intent;
        // Consent is given by returning RESULT_OK with an empty data Intent.
        shadowOf(page).receiveResult(consent, Activity.RESULT_OK, new Intent());
        Intent start;
        do { // the app's start also started the widget's service
            start = shadowOf(page.getApplication()).getNextStartedService();
        } while (!ScreenCaptureService.class.getName().equals(start.getComponent().getClassName()));
        ServiceController<ScreenCaptureService> service =
                Robolectric.buildService(ScreenCaptureService.class, start).create().startCommand(0, 1);
        try {
            // The server is reached over the loopback address from the test itself, on the
            // service's PORT.
            String base = "http://127.0.0.1:" + ScreenCaptureService.PORT;
            HttpURLConnection viewer = (HttpURLConnection) new URL(base + "/").openConnection();
            assertEquals(200, viewer.getResponseCode());
            assertTrue(new String(viewer.getInputStream().readAllBytes(), "UTF-8").contains("<img"));

            HttpURLConnection none = (HttpURLConnection) new URL(base + "/screen.jpg").openConnection();
            // Before any frame is given, the image answers 503 rather than an empty image.
            assertEquals(503, none.getResponseCode());
            // JPEG start (FF D8) and end (FF D9) markers around three bytes; the server must
            // return these bytes unchanged.
            byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
            service.get().getServer().updateFrame(jpeg);
            HttpURLConnection frame = (HttpURLConnection) new URL(base + "/screen.jpg").openConnection();
            try (InputStream in = frame.getInputStream()) {
                assertArrayEquals(jpeg, in.readAllBytes());
            }
        } finally {
            // Destroyed even when a check fails, so the next test does not find the service still
            // running.
            service.destroy();
        }
    }
}
