package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wangjie.qkjielv.activity.health.BPAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /** Opens the add screen from the home page's button, saves its default reading, returns the list stored. */
    private static JsonArray saveDefault(Activity main, int addButton, String key, int result) throws Exception {
        main.findViewById(addButton).performClick();
        Activity add = Launch.next(main).get();
        add.findViewById(R.id.submit).performClick();
        Launch.idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(result, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        // Parsed straight from AppPreferences under key, so the order here is the stored order.
        return JsonParser.parseString(AppPreferences.preferences.getString(key, "")).getAsJsonArray();
    }

    /** Opens the history screen from the home page's button and returns its first row. */
    private static RecyclerView.ViewHolder firstHistoryRow(Activity main, int historyButton, int list) throws Exception {
        main.findViewById(historyButton).performClick();
        Activity history = Launch.next(main).get();
        RecyclerView rows = history.findViewById(list);
        // Laying the list out makes it bind its rows; an unlaid list has no holder at position 0
        // and returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        return rows.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aBloodPressureReadingIsSavedNewestFirstAndListed() throws Exception {
        // One older reading is stored first, so the size of 2 and index 0 show that a new reading
        // goes to the front, not the end.
        AppPreferences.preferences.edit().putString("bp_list",
                "[{\"ssy\":\"150\",\"szy\":\"95\",\"state\":2,\"time\":\"2026/12/01\"}]").commit();
        Activity main = Launch.main();
        JsonArray list = saveDefault(main, R.id.health_bp_add, "bp_list", 1001);
        assertEquals(2, list.size());
        JsonObject newest = list.get(0).getAsJsonObject();
        // 105/70 is what the add screen saves when nothing is changed; the seeded 150/95 must now
        // be second.
        assertEquals("105", newest.get("ssy").getAsString());
        assertEquals("70", newest.get("szy").getAsString());

        RecyclerView.ViewHolder row = firstHistoryRow(main, R.id.health_bp_history, R.id.bp_list);
        // The history's first row must show the reading just saved, in the same order as storage.
        assertEquals("105", ((TextView) row.itemView.findViewById(R.id.tv_ssy)).getText().toString());
    }

    @Test
    public void mixedBloodPressureReadingsGetTheirGuidelineState() throws Exception {
        Activity main = Launch.main();
        main.findViewById(R.id.health_bp_add).performClick();
        BPAddActivity bp = (BPAddActivity) Launch.next(main).get();
        // Each row is systolic, diastolic and the state expected for that pair.
        int[][] readings = {{130, 70, 1}, {110, 85, 1}, {130, 95, 2}, {150, 85, 3}};
        for (int[] reading : readings) {
            bp.setSystolic(reading[0]);
            bp.setDiastolic(reading[1]);
            bp.updateState();
            // On failure the message names the pair, e.g. "130/95".
            assertEquals(reading[0] + "/" + reading[1], reading[2], bp.getState());
        }
    }

    @Test
    public void aGlucoseReadingIsSavedAndListed() throws Exception {
        Activity main = Launch.main();
        JsonArray list = saveDefault(main, R.id.health_bg_add, "bg_list", 2001);
        // Nothing is seeded here, so the saved reading must be the only one.
        assertEquals(1, list.size());
        // The value is taken from storage, not written out, so the test holds for whatever default
        // the screen saves.
        String bg = list.get(0).getAsJsonObject().get("bg").getAsString();
        RecyclerView.ViewHolder row = firstHistoryRow(main, R.id.health_bg_history, R.id.bg_list);
        assertEquals(bg, ((TextView) row.itemView.findViewById(R.id.tv_bg)).getText().toString());
    }

    @Test
    public void aHeartRateReadingIsSavedAndListed() throws Exception {
        Activity main = Launch.main();
        JsonArray list = saveDefault(main, R.id.health_hr_add, "hr_list", 3001);
        assertEquals(1, list.size());
        String hr = list.get(0).getAsJsonObject().get("hr").getAsString();
        RecyclerView.ViewHolder row = firstHistoryRow(main, R.id.health_hr_history, R.id.hr_list);
        assertEquals(hr, ((TextView) row.itemView.findViewById(R.id.tv_hr)).getText().toString());
    }
}
