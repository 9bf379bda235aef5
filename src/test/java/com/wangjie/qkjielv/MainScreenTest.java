package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wangjie.qkjielv.main.fragment.HealthFragment;
import com.wangjie.qkjielv.main.fragment.NewHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalTime;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Same three records as the health screens' tests: one day each at state 2, 3 and 0.
     */
    private static final String BP_LIST = "[{\"ssy\":\"150\",\"szy\":\"95\",\"state\":2,\"time\":\"2026/12/13\"},"
            + "{\"ssy\":\"135\",\"szy\":\"85\",\"state\":3,\"time\":\"2026/12/12\"},"
            + "{\"ssy\":\"118\",\"szy\":\"76\",\"state\":0,\"time\":\"2026/12/11\"}]";

    private static SharedPreferences sp() {
        return AppPreferences.INSTANCE.getPreferences();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps bottom item index and returns the pager. */
    private static ViewPager2 tab(Activity activity, int index) {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(nav.getMenu().getItem(index).getItemId());
        Launch.idle();
        return activity.findViewById(R.id.view_pager);
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bottomItemsSwitchTheFourPages() throws Exception {
        Activity main = Launch.main();
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        assertEquals(4, nav.getMenu().size());
        // Starts away from page 0 so every tap changes the selection.
        for (int i : new int[] {3, 1, 2, 0}) {
            assertEquals(i, tab(main, i).getCurrentItem());
            assertTrue(nav.getMenu().getItem(i).isChecked());
        }
    }

    @Test
    public void homeCountsRecordsAndUnmasksTheProfileOnTheEye() throws Exception {
        // No bg_list is stored, so the blood sugar count reads 0.
        sp().edit().putString("bp_list", BP_LIST)
                .putString("hr_list", "[{\"hr\":\"72\",\"state\":0,\"time\":\"2026/12/13\"}]")
                .putString("info_data", "{\"age\":36,\"height\":172,\"weight\":68.5,\"bs\":\"A\"}").commit();
        Activity main = Launch.main();
        assertEquals("血压笔数：3", text(main, R.id.tv_bp_count));
        assertEquals("血糖笔数：0", text(main, R.id.tv_bg_count));
        assertEquals("心率笔数：1", text(main, R.id.tv_hr_count));
        // The profile is masked until the eye is tapped; the tap is stored as isShow.
        assertEquals("****", text(main, R.id.tv_age));

        main.findViewById(R.id.iv_eye).performClick();
        assertEquals("36", text(main, R.id.tv_age));
        assertEquals("A", text(main, R.id.tv_bs));
        assertTrue(sp().getBoolean("isShow", false));
    }

    @Test
    public void homeRankCountsTheNewestSevenRecords() throws Exception {
        // Eight records, newest first: seven state-0 days from 20 down to 14, then an older
        // state-2 day that the newest seven leave out.
        StringBuilder list = new StringBuilder("[");
        for (int day = 20; day > 13; day--) {
            list.append("{\"ssy\":\"118\",\"szy\":\"76\",\"state\":0,\"time\":\"2026/12/").append(day).append("\"},");
        }
        list.append("{\"ssy\":\"150\",\"szy\":\"95\",\"state\":2,\"time\":\"2026/12/13\"}]");
        sp().edit().putString("bp_list", list.toString()).commit();
        Activity main = Launch.main();
        assertTrue(text(main, R.id.tv_rank).startsWith("超过"));
    }

    @Test
    public void homeCardsOpenTheirScreens() throws Exception {
        Activity main = Launch.main();
        main.findViewById(R.id.layout_bp_report).performClick();
        assertEquals("com.wangjie.qkjielv.activity.health.BPHistoryActivity", started(main));
        main.findViewById(R.id.layout_hr_check).performClick();
        assertEquals("com.wangjie.qkjielv.activity.health.HrCheckActivity", started(main));
        main.findViewById(R.id.layout_user_info).performClick();
        assertEquals("com.wangjie.qkjielv.activity.health.InfoActivity", started(main));
    }

    @Test
    public void homePagesShowTheLatestReadingOrTheNoDataText() throws Exception {
        sp().edit().putString("bp_list", BP_LIST).commit();
        Activity main = Launch.main();
        assertEquals("150(mmHg)", text(main, R.id.health_bp_ssy_unit));
        assertEquals("95(mmHg)", text(main, R.id.health_bp_szy_unit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.health_bp_chart).getVisibility());

        // Several pages are fragments of the same screen; this picks the home page's own pager.
        View home = null;
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            home = page instanceof NewHomeFragment ? page.requireView() : home;
        }
        ViewPager2 pages = home.findViewById(R.id.view_pager);
        pages.setCurrentItem(2, false);
        Launch.idle();
        View heartRate = null;
        // More than one HealthFragment can exist; the one showing the heart rate panel is kept.
        // With no hr_list its time reads "--".
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            View view = page instanceof HealthFragment ? page.getView() : null;
            heartRate = view != null && view.findViewById(R.id.health_hr_panel).getVisibility() == View.VISIBLE ? view : heartRate;
        }
        assertEquals("--", ((TextView) heartRate.findViewById(R.id.health_hr_time)).getText().toString());

        main.findViewById(R.id.health_bp_add).performClick();
        assertEquals("com.wangjie.qkjielv.activity.health.BPAddActivity", started(main));

        // A second main screen, recreated, must read the stored record again.
        ActivityController<Activity> again = Launch.mainController();
        again.recreate();
        Launch.idle();
        assertEquals("150(mmHg)", text(again.get(), R.id.health_bp_ssy_unit));
    }

    @Test
    public void regimenTabShowsTheCurrentPeriodAndOpensItsEntries() throws Exception {
        Activity main = Launch.main();
        tab(main, 1);
        int hour = LocalTime.now().getHour();
        // Periods start at odd hours: 14 gives 13, 13 gives 13, 0 gives 23.
        int start = hour == 0 ? 23 : hour % 2 == 1 ? hour : hour - 1;
        assertTrue(text(main, R.id.tv_title).contains(start + ":00 - "));
        assertFalse(text(main, R.id.tv_tips_first).isEmpty());
        assertFalse(text(main, R.id.tv_noes_second).isEmpty());
        assertFalse(text(main, R.id.tv_noes).equals(text(main, R.id.tv_noes_second)));

        main.findViewById(R.id.entry_ddj).performClick();
        assertEquals("com.wangjie.qkjielv.activity.health.DdjListActivity", started(main));
        main.findViewById(R.id.entry_xuewei).performClick();
        assertEquals("com.wangjie.qkjielv.activity.health.XueWeiListActivity", started(main));
    }

    @Test
    public void webTabLoadsItsPage() throws Exception {
        Activity main = Launch.main();
        tab(main, 2);
        WebView web = main.findViewById(R.id.web_view);
        assertEquals("https://app.example/cms/pages/index2/index", shadowOf(web).getLastLoadedUrl());
    }

    /** The share of the bar's middle row that is drawn in its fill colour. */
    private static float filled(View bar) {
        Bitmap bitmap = Bitmap.createBitmap(700, 8, Bitmap.Config.ARGB_8888);
        bar.layout(0, 0, 700, 8);
        bar.draw(new Canvas(bitmap));
        int fill = 0;
        for (int x = 0; x < 700; x++) {
            if (bitmap.getPixel(x, 4) == 0xFF2E9E76) fill++;
        }
        return fill / 700f;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mineTabKeepsANicknameCountsDaysAndSignsIn() throws Exception {
        sp().edit().putString("bp_list", BP_LIST).commit();
        Activity main = Launch.main();
        tab(main, 3);
        String name = text(main, R.id.tv_user_name);
        assertFalse(name.isEmpty());
        // The nickname is generated once and stored under "name".
        assertEquals(name, sp().getString("name", null));
        assertEquals("健康 1天", text(main, R.id.tv_healthy_days));
        assertEquals("亚健康 1天", text(main, R.id.tv_sub_healthy_days));
        assertEquals("疾病 1天", text(main, R.id.tv_disease_days));

        assertEquals(0f, filled(main.findViewById(R.id.sign_in_progress)), 0.01f);
        // One sign-in of seven days: 1/7 is 14.28%, shown as "14%".
        main.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("14%", text(main, R.id.tv_sign_in_percent));
        assertEquals(1 / 7f, filled(main.findViewById(R.id.sign_in_progress)), 0.01f);
        // A second tap the same day does not add a day.
        main.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("14%", text(main, R.id.tv_sign_in_percent));

        main.findViewById(R.id.row_nickname).performClick();
        Launch.idle();
        assertEquals(name, text(main, R.id.et_nickname));

        main.findViewById(R.id.row_about).performClick();
        assertEquals("com.wangjie.qkjielv.activity.AboutIActivity", started(main));
    }
}
