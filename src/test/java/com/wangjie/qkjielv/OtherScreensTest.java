package com.wangjie.qkjielv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wangjie.qkjielv.widget.QkWidgetProvider;
import com.wangjie.qkjielv.wp.QkjlWallPaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.RandomAccessFile;

import app.wallpaper.WallpaperChangeReceiver;
import app.wallpaper.WallpaperEngine;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /** The mine tab's row, tapped; returns the screen it opens. */
    private static Activity fromMineRow(int row) throws Exception {
        Activity main = Launch.main();
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        Launch.idle();
        main.findViewById(row).performClick();
        return Launch.next(main).get();
    }

    @Test
    public void agreementRowOpensTheAgreementPage() throws Exception {
        Activity page = fromMineRow(R.id.row_agreement);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url.startsWith("https://docs.example/web/pages/ys/polices?appKey="));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity about = fromMineRow(R.id.row_about);
        assertEquals("版本V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void settingsShowAndClearTheCache() throws Exception {
        Context app = Launch.app();
        // A 3 MiB file; the screen divides by 1024*1024, so it reads "3.00MB".
        try (RandomAccessFile file = new RandomAccessFile(new File(app.getCacheDir(), "pages.bin"), "rw")) {
            file.setLength(3 * 1024 * 1024);
        }
        Activity settings = fromMineRow(R.id.row_settings);
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("3.00MB", size.getText().toString());
        size.performClick();
        assertEquals("0.00MB", size.getText().toString());
        // Clearing deletes the files, not just the shown size.
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void widgetShowsItsImageAndSchedulesTheNextRefresh() {
        Context app = Launch.app();
        ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
        // Creating the widget runs its update, which sets the image and schedules the refresh
        // alarm.
        int id = widgets.createWidget(QkWidgetProvider.class, R.layout.widget_qk);
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.iv_tomato));
        PendingIntent refresh = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
        // The refresh intent carries exactly the new widget's id.
        assertArrayEquals(new int[] {id}, shadowOf(refresh).getSavedIntent().getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }

    @Test
    public void wallpaperFallsBackToTheBundledImage() {
        QkjlWallPaperService service = Robolectric.setupService(QkjlWallPaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        // Clearing the shared bitmap makes drawWallpaper load the bundled image.
        QkjlWallPaperService.cachedBitmap = null;
        engine.drawWallpaper();
        assertNotNull(QkjlWallPaperService.cachedBitmap);

        // Destroying a second engine must leave the first engine's receiver registered and only
        // that one.
        WallpaperEngine preview = (WallpaperEngine) service.onCreateEngine();
        preview.onDestroy();
        assertEquals(1, service.receivers.size());
        assertSame(engine, ((WallpaperChangeReceiver) service.receivers.get(0)).engine);
    }
}
