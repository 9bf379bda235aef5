/*
 * Bundles unrelated roles behind one class, each role using its own constructor or static
 * instance. As a BitmapPool it keeps nothing: get and getDirty allocate a new bitmap on each call,
 * and put recycles the bitmap it is given. getUniqueId resolves an app-wide id by trying, in
 * order, the static cache, SharedPreferences, the secure Android ID and a random UUID, and it
 * persists any id it derives. sendLaunchEvent sends the launch event at most once unless enabled
 * is reset. create builds an instance from a styled-attribute resource, and the String constructor
 * records an OAID result. The static fields identity and enabled hold the state shared across
 * instances.
 */
package bitmap.pool;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.util.Preconditions;

import app.res.ids.StyleableIds;
import app.runner.AnalyticsEvent;
import appid.AppIdentity;
import callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import debug.LogHelper;
import report.ReportLock;
import reporting.ReportSink;
import com.google.android.material.resources.MaterialResources;
import session.SessionListener;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.runner.OaidHolder;
import tracking.AndroidIdHolder;

import java.util.Timer;
import java.util.UUID;

public class AnalyticsTracker implements BitmapPool, ReportSink, SessionListener, ResultCallback {
    /**
     * Set by sendLaunchEvent before it sends, so later calls return at once; false means the
     * launch event has not been sent yet.
     */
    public static boolean enabled = false;
    /**
     * The static instances are built in declaration order during class initialization, and the
     * aliases below point at these same objects.
     */
    public static final AnalyticsTracker firstInstance = new AnalyticsTracker();
    public static final ReportLock reportLock = new ReportLock();
    public static final AnalyticsTracker secondInstance = new AnalyticsTracker();
    public static int sessionState = 1;
    /**
     * Cache for getUniqueId; once it is non-null, it is returned without touching
     * SharedPreferences.
     */
    public static AppIdentity identity = null;
    public static final AnalyticsTracker thirdInstance = new AnalyticsTracker();
    public static Timer timer = null;
    public static boolean reported = true;
    /** The instance that resolves the app's unique id. */
    public static final AnalyticsTracker uniqueIdProvider = firstInstance;
    /** The instance that sends the launch event. */
    public static final AnalyticsTracker launchTracker = secondInstance;
    /** Follows the activities for the session (see SessionListener). */
    public static final AnalyticsTracker activityCallbacks = thirdInstance;
    /** Guards the periodic report timer. */
    public static final ReportLock lock = reportLock;

    /** An OAID result: the id, the request that fetched it and how the fetch went. */
    public String id;
    public String requestId;
    public boolean isTrackLimited;
    public long takeMs;
    public long time;
    public int queryTimes;
    public long hwIdVersionCode;
    public String errorMsg;

    /**
     * Only the insets are checked here: a negative edge in rect makes Preconditions throw
     * IllegalArgumentException.
     */
    public AnalyticsTracker(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, ShapeAppearanceModel shapeModel, Rect rect) {
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
    }

    public AnalyticsTracker(int i) {
    }

    public AnalyticsTracker(int[] values, ValueAnimator animator) {
    }

    public AnalyticsTracker() {
    }

    /**
     * Reads the style into one TypedArray and passes the values to the six-argument constructor,
     * so a style with a negative inset fails there; a styleResId of 0 is rejected before anything
     * is read.
     */
    public static AnalyticsTracker create(int styleResId, Context context) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleableIds.calendarItem);
        // Indexes 0, 2, 1 and 3 are read in the Rect constructor's order (left, top, right,
        // bottom), so index 2 is the top inset and index 1 the right; a missing attribute gives 0.
        int dimensionPixelOffset = typedArrayObtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 4), MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 9), MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 7), typedArrayObtainStyledAttributes.getDimensionPixelSize(8, 0), ShapeAppearanceModel.builder(context, typedArrayObtainStyledAttributes.getResourceId(5, 0), typedArrayObtainStyledAttributes.getResourceId(6, 0)).build(), rect);
        // Recycled only after the constructor has read every value, because a recycled TypedArray
        // must not be read again.
        typedArrayObtainStyledAttributes.recycle();
        return analyticsTracker;
    }

    /**
     * synchronized locks this instance rather than the class, so it serializes only calls made
     * through the same instance, while identity is static and shared by all instances.
     */
    public synchronized AppIdentity getUniqueId(Context context) {
        AppIdentity cached = identity;
        if (cached != null) {
            return cached;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_name_app_unique_id", 0);
        // "NULL" is the sentinel for a missing entry, so a stored id that equals the string NULL
        // is treated as absent.
        String string = sharedPreferences.getString("app_unique_id", "NULL");
        if (!Intrinsics.areEqual("NULL", string)) {
            String source = sharedPreferences.getString("app_unique_id_source", "NULL");
            // A stored id is returned as it is; only a newly derived id reaches the edit below.
            return identity = new AppIdentity(source, string);
        }
        String androidId = AndroidIdHolder.androidId;
        // AndroidIdHolder caches the secure id across calls, and it is fetched from Settings only
        // while that cache is empty; an exception during the fetch leaves androidId unchanged.
        if (TextUtils.isEmpty(androidId)) {
            try {
                AndroidIdHolder.instance.getClass();
                String secureId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(secureId, "Settings.Secure.getStrin\u2026ttings.Secure.ANDROID_ID)");
                AndroidIdHolder.androidId = secureId;
                androidId = secureId;
            } catch (Exception unused) {
            }
        }
        if (androidId.length() > 0) {
            identity = new AppIdentity("android_id", androidId);
        } else {
            // Fallback when no Android ID exists. For example,
            // 123e4567-e89b-12d3-a456-426614174000 loses its dashes to give 32 hex characters and
            // is cut to the first 16, 123e4567e89b12d3.
            String string2 = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(string2, "UUID.randomUUID().toString()");
            String randomId = string2.replace("-", "").substring(0, 16);
            Intrinsics.checkNotNullExpressionValue(randomId, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            identity = new AppIdentity("random_id", randomId);
        }
        // apply writes asynchronously: the value is visible in memory at once, and later runs read
        // it back under app_unique_id together with its source.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppIdentity id = identity;
        SharedPreferences.Editor sourceEditor = editor.putString("app_unique_id_source", id != null ? id.source : null);
        AppIdentity id2 = identity;
        sourceEditor.putString("app_unique_id", id2 != null ? id2.value : null).apply();
        return identity;
    }

    /**
     * enabled is set before send, so a send that fails still counts as done and is not retried;
     * like getUniqueId, this method locks only this instance.
     */
    public synchronized void sendLaunchEvent() {
        if (enabled) {
            return;
        }
        enabled = true;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("launch_app");
        analyticsEvent.version = "2";
        analyticsEvent.params = null;
        analyticsEvent.send("Convert:EventReporterV2");
    }

    /** Tells the registered OAID callback that OaidHolder.oaid now holds an id. */
    public void notifyOaidReady() {
        // The callback is read once into a local, so the null check and the call both see the same
        // object even if the field changes between them.
        Runnable callback = OaidHolder.callback;
        if (callback != null) {
            callback.run();
        }
    }

    /** An OAID result with the given id and request id. */
    public AnalyticsTracker(String id, String requestId, boolean isTrackLimited) {
        this.id = id;
        this.requestId = requestId;
        this.isTrackLimited = isTrackLimited;
        // Stamps the creation time in wall-clock milliseconds; takeMs, queryTimes, hwIdVersionCode
        // and errorMsg keep their default values until the caller sets them.
        this.time = System.currentTimeMillis();
    }

    public void log(String str) {
        // A null message throws before anything is logged.
        Intrinsics.checkNotNullParameter(str, "message");
        LogHelper.log(LogHelper.instance, str, 0, 6);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Nothing is pooled: each call allocates a new bitmap with exactly the requested size and
        // config.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Same as get, since a freshly allocated bitmap has no earlier contents that would need
        // clearing.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled rather than kept, so callers must not draw or read it after
        // passing it in.
        bitmap.recycle();
    }

    /**
     * Nothing is held, so there is nothing to trim or clear.
     */
    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }
}
