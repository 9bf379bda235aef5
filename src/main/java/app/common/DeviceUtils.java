package app.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.wangjie.qkjielv.dialog.AgreementConfirmDialog;
import com.wangjie.qkjielv.dialog.AgreementDialog;
import com.wangjie.qkjielv.dialog.HealthResultDialog;
import com.wangjie.qkjielv.dialog.InfoDialog;
import com.wangjie.qkjielv.dialog.InfoJbDialog;

import app.base.BaseApplication;
import config.AppConfig;

import java.io.File;
import java.util.Locale;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Small helpers: the app and its ids, and the companions of the dialogs, whose bodies are chosen
 * by kind (17 the agreement confirmation, 18 the agreement, 19 the health analysis result, 20 the
 * profile's age, height and weight picker, 21 its blood type picker).
 */
public class DeviceUtils {
    public final int kind;

    public DeviceUtils(int kind, int unused) {
        this.kind = kind;
    }

    public static BaseApplication getApp() {
        return BaseApplication.instance;
    }

    /** The IMEI where one could be read, else the Android id. */
    public static String getDeviceId() {
        return TextUtils.isEmpty(AppConfig.INSTANCE.getImei()) ? AppConfig.INSTANCE.getAndroidId() : AppConfig.INSTANCE.getImei();
    }

    public static String getUuid() {
        return AppConfig.INSTANCE.getUuid();
    }

    /** The JSON text parsed into a tree (the stored record lists are arrays). */
    public static JsonElement parseJson(String json) {
        return JsonParser.parseString(json);
    }

    /**
     * A record's day ("yyyy/MM/dd", or "yyyy-MM-dd") as the short chart label "MM/dd", e.g.
     * "2024/05/03" gives "05/03". Text in another shape is returned as it is.
     */
    public static String formatTime(String time) {
        for (String pattern : new String[]{"yyyy/MM/dd", "yyyy-MM-dd"}) {
            try {
                return LocalDate.parse(time, DateTimeFormatter.ofPattern(pattern)).format(DateTimeFormatter.ofPattern("MM/dd"));
            } catch (DateTimeParseException ignored) {
                // try the next shape
            }
        }
        return time;
    }

    /** The size of the app's caches (internal and external) in megabytes, with two decimals. */
    public static String getCacheSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2f", bytes / 1024.0 / 1024.0);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Shows the agreement (kind 18) or its confirmation (kind 17) with its exit and agree callbacks. */
    public void show(FragmentManager fragmentManager, Function0<Unit> onExit, Function0<Unit> onAgree) {
        if (kind == 17) {
            AgreementConfirmDialog dialog = new AgreementConfirmDialog();
            dialog.primaryCallback = onExit;
            dialog.secondaryCallback = onAgree;
            dialog.show(fragmentManager, "AgreementConfirmDialog");
        } else {
            AgreementDialog dialog = new AgreementDialog();
            dialog.refuseListener = onExit;
            dialog.agreeListener = onAgree;
            dialog.show(fragmentManager, "AgreementDialog");
        }
    }

    /**
     * Shows a profile picker (kind 20: type 0 age, 1 height, 2 weight; kind 21: the blood type,
     * type unused). callback is told the value confirmed: age and height as Integer, weight as
     * Float, the blood type as String.
     */
    public void show(int type, FragmentManager fragmentManager, Function1<Object, Unit> callback) {
        if (kind == 20) {
            InfoDialog.Companion.setPickerType(type);
            InfoDialog.Companion.setResultCallback(callback);
            new InfoDialog().show(fragmentManager, "InfoDialog");
        } else if (kind == 21) {
            InfoJbDialog.resultCallback = callback;
            new InfoJbDialog().show(fragmentManager, "InfoJbDialog");
        }
    }

    /**
     * Kind 19: shows the health analysis result of one kind of record (0 blood pressure, 1 blood
     * glucose, 2 heart rate, 3 weight) with the advice for status (for the records 0 none, 1 all in
     * range, 2 mixed, 3 none in range).
     */
    public void show(int analysisType, int status, FragmentManager fragmentManager) {
        HealthResultDialog.analysisType = analysisType;
        HealthResultDialog.adviceType = status;
        new HealthResultDialog().show(fragmentManager, "HealthResultDialog");
    }
}
