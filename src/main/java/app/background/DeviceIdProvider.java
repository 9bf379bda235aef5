/*
 * Serves several unrelated roles from one class, and the constructor decides which one: a
 * device-identifier supplier and callback, a callback for a carrier token response, a drawable
 * transformation for Glide, an image source that reports its type and decodes bitmaps, and an HTTP
 * call adapter. Each role keeps its collaborators in the untyped handle, source and value slots,
 * and its methods cast them back. A method called on an instance built for another role therefore
 * fails on a cast or a null. For identifiers, selectAndRequest picks a provider from the device's
 * manufacturer and brand, caches it statically and asks it for an id. Providers answer through
 * onOaid or loadDeviceId, and loadDeviceId walks a chain of local ids and stores a generated one
 * when none exists.
 */
package app.background;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.engine.Resource;

import http.CallAdapterFactory;
import http.CallbackCall;
import http.HttpCall;
import http.ResponseAdapter;

import app.adapter.Transformation;
import app.coroutines2.AppUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.util.ByteBufferUtil;
import java.io.InputStream;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemProperties;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import binding.PrizeIdProvider;
import carrier.ResponseCallback;
import fallback.FallbackIdProvider;
import huawei.HuaweiIdProvider;
import oaid.OaidCallback;
import oaid.OaidException;
import oaid.OaidSupplier;
import oppo.OppoIdProvider;
import com.bumptech.glide.load.data.InputStreamRewinder;
import vendor.VendorIdProvider;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class DeviceIdProvider implements ResponseCallback, Transformation, OaidCallback, OaidSupplier, ResponseAdapter {

    /**
     * Tags the role: 2 and 3 for stream and file-descriptor image sources, 5 by default, 6 for the
     * reflected provider, 7 for the preference keys and 9 for the call adapter. Only getImageType
     * and decodeBitmap branch on it.
     */
    public int selector;
    /**
     * These three slots change meaning with the role. In the reflected-provider role, source is
     * the loaded class, handle its instance and value the context. In the carrier-callback role,
     * source is the CarrierFetcher and handle the latch.
     */
    public Object handle;
    public Object source;
    public Object value;

    /** The OAID provider chosen by selectAndRequest, kept for later calls. */
    public static OaidSupplier cachedSupplier;

    /**
     * All slots start null, so isSupported stays false until onOaid stores a non-empty id, and
     * loadDeviceId has no application to read from.
     */
    public DeviceIdProvider() {
        selector = 5;
    }

    public DeviceIdProvider(int i) {
        this();
        selector = 5;
    }

    /**
     * Builds a new formatter on each call, so threads share no formatter state. The output is a
     * four-digit year, then a two-digit month and a two-digit day, joined by hyphens, in the
     * default locale.
     */
    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns null when shared storage is not mounted, or from M up to before R when the storage
     * permission is not granted. From R onward it is always null, so callers must handle a missing
     * file.
     */
    public static File getGuidFile(Application context) {
        // Below M no permission check is made. From M up to before R the storage permission must
        // be granted, and from R on the condition is false.
        File locationFile = null;
        int sdkInt = Build.VERSION.SDK_INT;
        // 5.1设备无需sdk权限
        if (sdkInt < Build.VERSION_CODES.M || (sdkInt < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // A hidden file name at the root of shared storage, so the id written there is not
                // tied to this app's private files.
                locationFile = new File(Environment.getExternalStorageDirectory(), "Android/.GUID_uuid");
            }
        }
        return locationFile;
    }

    /**
     * Chooses a provider once and caches it in cachedSupplier. Later calls skip detection and call
     * requestOaid on the cached provider directly. A non-Application context is replaced by its
     * application context so the cached provider does not hold a short-lived context.
     */
    public static void selectAndRequest(Context context, OaidCallback listener) {
        // Only the application context is kept, because the cached provider outlives the caller.
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        OaidSupplier identifierSupplier = cachedSupplier;
        // Detection runs only while nothing is cached. Once a provider is stored, every later call
        // goes straight to the final requestOaid, even if that provider is not supported.
        if (identifierSupplier == null) {
            // Manufacturer, brand and some system properties are compared case-insensitively in a
            // fixed order, and the first match wins. A device that matches two branches gets the
            // earlier provider.
            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;
            if (manufacturer.equalsIgnoreCase("LENOVO") || brand.equalsIgnoreCase("LENOVO") || brand.equalsIgnoreCase("ZUK")) {
                cachedSupplier = new VendorIdProvider(context, 14);
            } else if (manufacturer.equalsIgnoreCase("MOTOLORA") || brand.equalsIgnoreCase("MOTOLORA")) {
                cachedSupplier = new VendorIdProvider(context, 14);
            } else if (manufacturer.equalsIgnoreCase("MEIZU") || brand.equalsIgnoreCase("MEIZU") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
                cachedSupplier = new VendorIdProvider(context, 15);
            } else if (manufacturer.equalsIgnoreCase("NUBIA") || brand.equalsIgnoreCase("NUBIA")) {
                cachedSupplier = new VendorIdProvider(context, 17);
            } else if (manufacturer.equalsIgnoreCase("XIAOMI") || brand.equalsIgnoreCase("XIAOMI") || brand.equalsIgnoreCase("REDMI")
                    || !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name", "")) || manufacturer.equalsIgnoreCase("BLACKSHARK") || brand.equalsIgnoreCase("BLACKSHARK")) {
                // This class's own reflected-provider role, built by the Context constructor.
                cachedSupplier = new DeviceIdProvider(context);
            } else if (manufacturer.equalsIgnoreCase("SAMSUNG") || brand.equalsIgnoreCase("SAMSUNG")) {
                cachedSupplier = new VendorIdProvider(context, 18);
            } else if (manufacturer.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("VIVO") || !TextUtils.isEmpty(SystemProperties.get("ro.vivo.os.version", ""))) {
                cachedSupplier = new VendorIdProvider(context, 19);
            } else if (manufacturer.equalsIgnoreCase("ASUS") || brand.equalsIgnoreCase("ASUS")) {
                cachedSupplier = new VendorIdProvider(context, 10);
            } else if (manufacturer.equalsIgnoreCase("HUAWEI") || brand.equalsIgnoreCase("HUAWEI") || brand.equalsIgnoreCase("HONOR")
                    || !TextUtils.isEmpty(SystemProperties.get("ro.build.version.emui", ""))) {
                cachedSupplier = new HuaweiIdProvider(context);
            } else if (manufacturer.equalsIgnoreCase("OPPO") || brand.equalsIgnoreCase("OPPO") || brand.equalsIgnoreCase("REALME")
                    || !TextUtils.isEmpty(SystemProperties.get("ro.build.version.opporom", "")) || manufacturer.equalsIgnoreCase("ONEPLUS") || brand.equalsIgnoreCase("ONEPLUS")) {
                cachedSupplier = new OppoIdProvider(context);
            } else {
                // With no name match, a package lookup decides. An installed package selects the
                // default VendorIdProvider. The exception from a missing package, or from a null
                // context, leads to two property checks, and if both fail nothing is picked.
                try {
                    context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                    cachedSupplier = new VendorIdProvider(context);
                } catch (Exception e) {
                    if (SystemProperties.get("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                        cachedSupplier = new PrizeIdProvider(context);
                    } else if (!TextUtils.isEmpty(SystemProperties.get("ro.build.freeme.label", ""))) {
                        cachedSupplier = new VendorIdProvider(context, 12);
                    } else {
                        cachedSupplier = null;
                    }
                }
            }
            // A supported pick answers at once and returns. Otherwise two more VendorIdProvider
            // variants are probed in turn, and FallbackIdProvider is the last resort, used without
            // a support check.
            if (cachedSupplier != null && cachedSupplier.isSupported()) {
                cachedSupplier.requestOaid(listener);
                return;
            } else {
                cachedSupplier = new VendorIdProvider(context, 16);
                if (!cachedSupplier.isSupported()) {
                    cachedSupplier = new VendorIdProvider(context, 13);
                    if (!cachedSupplier.isSupported()) {
                        cachedSupplier = new FallbackIdProvider(25);
                    }
                }
            }
        }
        // Reached on the cached path or after the fallback chain. The listener gets its answer
        // from whichever provider ended up in cachedSupplier.
        cachedSupplier.requestOaid(listener);
    }

    /**
     * Returns an empty string on API 29 and above, for a null context, or when the phone-state
     * permission is missing from API 23 on.
     */
    public static String getImei(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        String imei = "";
        if (sdkInt >= 29) {
            return "";
        }
        if (context == null) {
            return "";
        }
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result means the permission is
        // denied.
        if (sdkInt >= 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // Any exception or error from the telephony calls leaves the empty default. When the
            // IMEI is empty, the MEID is returned exactly as getMeid gives it.
            String deviceImei = telephonyManager.getImei();
            // 没有 IMEI 时取 MEID
            imei = TextUtils.isEmpty(deviceImei) ? telephonyManager.getMeid() : deviceImei;
        } catch (Exception | Error ignore) {
        }
        return imei;
    }

    /**
     * Carrier-callback role: stores the same result code that onResponse uses for a parse failure,
     * then releases the latch so the waiting thread resumes.
     */
    @Override
    public void onError() {
        ((CarrierFetcher) source).result.resultCode = "51128";
        ((CountDownLatch) handle).countDown();
    }

    @Override
    public void onOaid(String oaid) {
        // An empty id switches to the local identifier chain, which leaves its result in value.
        if (TextUtils.isEmpty(oaid)) {
            new OaidException("OAID is empty");
            loadDeviceId();
            return;
        }
        // Storing the id in handle as well makes isSupported report true from now on.
        value = oaid;
        handle = oaid;
    }

    @Override
    public Type responseType() {
        return (Type) source;
    }

    @Override
    public Object adapt(HttpCall response) {
        // With no callback executor the call is returned unchanged; otherwise it is wrapped so its
        // callbacks run on that executor.
        Executor executor = (Executor) value;
        return executor == null ? response : new CallbackCall(executor, response);
    }

    @Override
    public boolean isSupported() {
        return handle != null;
    }

    @Override
    public void loadDeviceId() {
        String deepId = "";
        try {
            // The two longs make up the DRM scheme UUID passed to MediaDrm.
            UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm wvDrm = new MediaDrm(widevineUuid);
            byte[] wvId;
            try {
                wvId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            } finally {
                // The DRM session is released whether or not the id could be read.
                wvDrm.release();
            }
            if (wvId != null) {
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two lowercase hex digits, so byte -1 gives "ff" and a 16-byte
                // id gives 32 characters.
                for (byte b : wvId) {
                    sb.append(String.format("%02x", b));
                }
                deepId = sb.toString();
            }
        } catch (Exception | Error ignore) {
        }
        if (!TextUtils.isEmpty(deepId)) {
            value = deepId;
            return;
        }

        // 获取硬件 ID
        Application application = (Application) source;
        String androidId = "";
        if (application != null) {
            androidId = Settings.Secure.getString(application.getContentResolver(), "android_id");
            // A null Android ID, and one fixed value, are both treated as no id.
            if (androidId == null || "9774d56d682e549c".equals(androidId)) {
                androidId = "";
            }
        }
        if (!TextUtils.isEmpty(androidId)) {
            value = androidId;
            return;
        }

        // 获取 guid
        String guid = "";
        if (application != null) {
            // System settings are read first, then the hidden shared-storage file. An empty file
            // makes readLine return null, which still counts as empty for the next check.
            guid = Settings.System.getString(application.getContentResolver(), "GUID_uuid");
            if (TextUtils.isEmpty(guid)) {
                guid = "";
                File guid_file = getGuidFile(application);
                if (guid_file != null) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(guid_file))) {
                        guid = reader.readLine();
                    } catch (Exception ignore) {
                        guid = "";
                    }
                }
            }
        }

        if (TextUtils.isEmpty(guid)) {
            // Preferences are the last stored place checked before a new id is made.
            guid = application == null ? "" : application.getSharedPreferences("GUID", 0).getString("uuid", "");
        }
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString(); // 生成默认的guid
            // The new id is written to preferences, then to system settings when allowed, then to
            // the hidden file. Each write that fails is skipped, so a later call finds the id in
            // whichever store succeeded.
            if (application != null) {
                application.getSharedPreferences("GUID", 0).edit().putString("uuid", guid).apply();
            }
            // Before M no settings-write permission exists; from M on, canWrite must report it.
            if (application != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(application))) {
                // 写入 guid
                try {
                    Settings.System.putString(application.getContentResolver(), "GUID_uuid", guid);
                } catch (Exception ignore) {
                }
            }
            if (application != null) {
                File guid_file = getGuidFile(application);
                if (guid_file != null) {
                    // Opening the FileWriter creates the file or truncates it, so the previous
                    // content is replaced.
                    try (BufferedWriter writer = new BufferedWriter(new FileWriter(guid_file))) {
                        if (!guid_file.exists()) {
                            guid_file.createNewFile();
                        }
                        writer.write(guid);  // 会覆盖文件原始内容
                        writer.flush();
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        // The GUID path always ends here, even if every write failed.
        value = guid;
    }


    @Override
    public Resource transform(Resource resource, Options context) {

        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((Transformation) value).transform(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) source), context);
        } else if (drawable instanceof GifDrawable) {
            return ((Transformation) handle).transform(resource, context);
        }
        return null;
    }

    /**
     * 构造函数
     *
     */
    public DeviceIdProvider(SharedPreferences prefs) {
        // Stores the preferences in source and two key names in value and handle.
        this.selector = 7;
        this.source = prefs;
        this.value = "last_sign_date";
        this.handle = "continuous_days";
    }

    public DeviceIdProvider(ParcelFileDescriptor fd, List parsers, ArrayPool byteArrayPool) {
        // File-descriptor image source: the pool is in source, the parsers in value and the
        // rewinder in handle. This is a different slot layout from the stream constructor, so the
        // two cannot be swapped in getImageType.
        selector = 3;
        // Both the pool and the parser list must be non-null, and the checks run before anything
        // is stored.
        AppUtils.checkNotNullWithMessage(byteArrayPool, "Argument must not be null");
        source = byteArrayPool;
        AppUtils.checkNotNullWithMessage(parsers, "Argument must not be null");
        value = parsers;
        handle = new ParcelFileDescriptorRewinder(fd);
    }

    public DeviceIdProvider(Object source, Object value, final int selector, Object handle) {
        // Stores all four values as given; for selector 1, source must be a ByteBuffer and value a
        // parser list.
        this.selector = selector;
        this.source = source;
        this.value = value;
        this.handle = handle;
    }

    public DeviceIdProvider(List imageHeaderParsers, InputStream inputStreamOpener, ArrayPool byteArrayPool) {
        // Stream image source: the pool is in value, the parsers in handle and the rewinder in
        // source.
        selector = 2;
        AppUtils.checkNotNullWithMessage(byteArrayPool, "Argument must not be null");
        value = byteArrayPool;
        AppUtils.checkNotNullWithMessage(imageHeaderParsers, "Argument must not be null");
        handle = imageHeaderParsers;
        source = new InputStreamRewinder(inputStreamOpener, byteArrayPool);
    }

    public ImageHeaderParser.ImageType getImageType() throws IOException {
        // Every branch rewinds its source first, so getImageType and decodeBitmap can each read
        // from the start on the same instance.
        switch (selector) {
            case 1:
                return ImageHeaderParserUtils.getType((List) value, ByteBufferUtil.rewind((ByteBuffer) source));
            case 2: {
                InputStreamRewinder streamRewinder = (InputStreamRewinder) source;
                InputStream stream = streamRewinder.rewindAndGet();

                List imageParsers = (List) handle;
                ArrayPool byteArrayPool = (ArrayPool) value;

                return ImageHeaderParserUtils.getType(imageParsers, stream, byteArrayPool);
            }
            // Covers selector 3 and any other value, so a non-image role reaching here fails on
            // the cast.
            default: {
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) handle;
                return ImageHeaderParserUtils.getType((List) value, rewinder, (ArrayPool) source);
            }
        }
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Uses the same source per selector as getImageType, but decodes with BitmapFactory and
        // the given options.
        switch (selector) {
            case 1: {
                ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) source);
                InputStream bis = ByteBufferUtil.toStream(byteBuffer);
                return BitmapFactory.decodeStream(bis, null, options);
            }
            case 2: {
                InputStreamRewinder streamRewinder = (InputStreamRewinder) source;
                InputStream stream = streamRewinder.rewindAndGet();
                return BitmapFactory.decodeStream(stream, null, options);
            }
            default: {
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) handle;
                return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(), null, options);
            }
        }
    }

    /**
     * 构造函数
     *
     */
    public DeviceIdProvider(Context context) {
        // If the class cannot be loaded or instantiated, source and handle stay null, which makes
        // isSupported false and requestOaid fall back.
        selector = 6;
        value = context;

        try {
            Class std = Class.forName("com.android.id.impl.IdProviderImpl");
            source = std;
            handle = std.newInstance();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void requestOaid(OaidCallback listener) {
        // With a null context nothing happens and the listener is never called.
        if (value != null) {
            if ((Class) source != null && handle != null) {
                try {
                    // Calls getOAID on the instance through reflection, passing the stored
                    // context. A null or empty id, or any reflection failure, sends the listener
                    // to loadDeviceId instead of onOaid.
                    String providerId = (String) ((Class) source).getMethod("getOAID", Context.class).invoke(handle, value);
                    if (providerId == null || providerId.length() == 0) {
                        throw new OaidException("OAID query failed");
                    } else {
                        listener.onOaid(providerId);
                    }
                } catch (Exception exception) {
                    listener.loadDeviceId();
                }
                return;
            }
            // Reached when the class or instance is missing; the listener falls back to its local
            // identifier chain.
            new OaidException("Xiaomi IdProvider not exists");
            listener.loadDeviceId();
        }
    }

    @Override
    public void onResponse(String json) {
        String oaid = "";
        String returnCode = "";
        try {
            JSONObject responseBody = new JSONObject(json).getJSONObject("body");
            returnCode = responseBody.getString("resultCode");
            if ("103000".equals(returnCode)) {
                returnCode = "01128";
                oaid = responseBody.getString("token");
            }
        } catch (Exception e) {
            returnCode = "51128";
        }
        // All result fields are written before the latch is counted down, so the thread released
        // from await sees them.
        UidResult uid_result = ((CarrierFetcher) source).result;
        uid_result.token = oaid;
        uid_result.resultCode = returnCode;
        uid_result.carrierType = "1";
        uid_result.channel = "1";
        uid_result.state = 0;
        uid_result.timestamp = System.currentTimeMillis();
        ((CountDownLatch) handle).countDown();
    }

    /**
     * 构造函数
     *
     */
    public DeviceIdProvider(CallAdapterFactory factory, Type responseType, Executor callbackExecutor) {
        // Call-adapter role: the factory is in handle, the response type in source and the
        // callback executor in value.
        selector = 9;
        handle = factory;
        source = responseType;
        value = callbackExecutor;
    }

}
