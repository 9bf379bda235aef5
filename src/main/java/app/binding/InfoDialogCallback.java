package app.binding;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivel.ctl.app.BaseApplication;
import com.wangjie.qkjielv.activity.health.InfoActivity;
import com.wangjie.qkjielv.main.data.InfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the value a profile picker confirmed; field selects what it is: 0 age, 1 height (cm),
 * 2 weight (kg), 3 blood type. The value goes into sp "info_data" (kept with the other fields) and
 * the page shows the profile again.
 */
public final class InfoDialogCallback implements Function1<Object, Unit> {
    public final int field;
    public final InfoActivity activity;

    public InfoDialogCallback(InfoActivity activity, int field) {
        this.field = field;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        SharedPreferences sp = BaseApplication.getSp();
        String json = sp.getString("info_data", "");
        // Missing or empty JSON, or JSON that parses to null, starts a fresh profile.
        InfoData data = json == null || json.isEmpty() ? null : new Gson().fromJson(json, InfoData.class);
        if (data == null) {
            data = new InfoData();
        }
        switch (field) {
            case 0:
                // value must be a Number for fields 0 to 2. Age and height are truncated to whole
                // numbers; weight keeps its fraction.
                data.setAge(((Number) value).intValue());
                break;
            case 1:
                data.setHeight(((Number) value).intValue());
                break;
            case 2:
                data.setWeight(((Number) value).floatValue());
                break;
            default:
                // Any field above 2 stores the value as text, as the blood type.
                data.setBs(String.valueOf(value));
                break;
        }
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so
        // showInfo sees the new data.
        sp.edit().putString("info_data", new Gson().toJson(data)).apply();
        activity.showInfo();
        return Unit.INSTANCE;
    }
}
