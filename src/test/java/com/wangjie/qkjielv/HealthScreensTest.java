package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wangjie.qkjielv.activity.health.HealthAnalyzeActivity;
import com.wangjie.qkjielv.dialog.HealthResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {
    /**
     * Three records on three days, one each with state 2, 3 and 0; the screens count each as one
     * day.
     */
    private static final String BP_LIST = "[{\"ssy\":\"150\",\"szy\":\"95\",\"state\":2,\"time\":\"2026/12/13\"},"
            + "{\"ssy\":\"135\",\"szy\":\"85\",\"state\":3,\"time\":\"2026/12/12\"},"
            + "{\"ssy\":\"118\",\"szy\":\"76\",\"state\":0,\"time\":\"2026/12/11\"}]";

    /**
     * Taps a card on the main screen and opens the screen it started.
     */
    private static Activity fromHome(int card) throws Exception {
        Activity main = Launch.main();
        main.findViewById(card).performClick();
        return Launch.next(main).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsOverviewCountsTheRecords() throws Exception {
        AppPreferences.preferences.edit().putString("bp_list", BP_LIST).commit();
        Activity records = fromHome(R.id.layout_bp_list);
        assertEquals("血压次数：3", text(records, R.id.record_bp_count));
    }

    @Test
    public void analysisShowsTheDayCountsOfTheBloodPressure() throws Exception {
        AppPreferences.preferences.edit().putString("bp_list", BP_LIST).commit();
        Activity main = Launch.main();
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        Launch.idle();
        main.findViewById(R.id.row_analyze).performClick();
        HealthAnalyzeActivity analysis = (HealthAnalyzeActivity) Launch.next(main).get();
        analysis.getBinding().bpAnalyzeButton.performClick();
        // The result dialog appears after a delay; this moves the main looper's clock 3 seconds on
        // so delayed posts run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        DialogFragment result = (DialogFragment) analysis.getSupportFragmentManager().findFragmentByTag("HealthResultDialog");
        assertEquals("健康1天", ((TextView) result.requireView().findViewById(R.id.tv_healthy_days)).getText().toString());
    }

    @Test
    public void profilePickerStoresTheAgeAndTheCheckInCardTheDay() throws Exception {
        Activity info = fromHome(R.id.layout_user_info);
        // Shows "--" until an age is stored; confirming without a change stores the picker's
        // starting age, 50.
        assertEquals("--", text(info, R.id.info_title));
        info.findViewById(R.id.info_title).performClick();
        Launch.idle();
        DialogFragment picker = (DialogFragment) ((FragmentActivity) info).getSupportFragmentManager().findFragmentByTag("InfoDialog");
        picker.requireView().findViewById(R.id.dialog_info_confirm).performClick();
        Launch.idle();
        assertEquals("50", text(info, R.id.info_title));
        assertTrue(AppPreferences.preferences.getString("info_data", "").contains("\"age\":50"));

        // Opening the check-in stores today's ISO date as a one-item JSON array.
        info.findViewById(R.id.info_main_xwfs).performClick();
        Launch.next(info);
        assertEquals("[\"" + LocalDate.now() + "\"]", AppPreferences.preferences.getString("card_list", ""));
    }

    @Test
    public void weightIsSavedOnBackAndTrendedOverSevenDays() throws Exception {
        Activity weight = fromHome(R.id.tv_current_weight);
        ((EditText) weight.findViewById(R.id.circle_input)).setText("62.5");
        ((EditText) weight.findViewById(R.id.weight_input)).setText("60");
        // The weight is only saved when leaving the screen, not as it is typed.
        weight.onBackPressed();
        assertTrue(AppPreferences.preferences.getString("weight_data", "").contains("\"currentTime\":\"" + LocalDate.now() + "\""));

        Activity trend = fromHome(R.id.layout_weight_report);
        LineChart chart = trend.findViewById(R.id.weight_chart);
        // Seven days of points, oldest first; the newest, at index 6, is today's 62.5 from
        // circle_input.
        assertEquals(7, chart.getData().getEntryCount());
        assertEquals(62.5f, chart.getData().getDataSets().get(0).getEntries().get(6).getY(), 0.001);
        // Sharing hides the chart but keeps the screen open.
        trend.findViewById(R.id.weight_share).performClick();
        assertFalse(trend.isFinishing());
        assertEquals(android.view.View.GONE, chart.getVisibility());
    }

    @Test
    public void weightsFiveAndTenFromTheTargetCountAsSubHealthy() throws Exception {
        // Target 60 with weights 65 (5 away) and 50 (10 away): both days count as sub-healthy.
        AppPreferences.preferences.edit().putString("weight_data", "{\"targetWeight\":60,\"currentWeight\":["
                + "{\"currentTime\":\"2026-12-12\",\"currentWeight\":65},{\"currentTime\":\"2026-12-13\",\"currentWeight\":50}]}").commit();
        FragmentActivity trend = (FragmentActivity) fromHome(R.id.layout_weight_report);
        HealthResultDialog.INSTANCE.show(3, 3, trend.getSupportFragmentManager());
        Launch.idle();
        DialogFragment result = (DialogFragment) trend.getSupportFragmentManager().findFragmentByTag("HealthResultDialog");
        assertEquals("亚健康2天", ((TextView) result.requireView().findViewById(R.id.tv_subhealthy_days)).getText().toString());
    }
}
