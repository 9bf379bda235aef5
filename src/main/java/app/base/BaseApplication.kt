/*
 * Sets up process-wide state at startup. attachBaseContext stores the context and preferences and,
 * below API 35, runs initAppEnvironment there; on API 35 and above onCreate runs it instead, so it
 * runs once per process on either path. initAppEnvironment initializes MMKV, collects device ids
 * only in the process whose name equals the package name, and loads or creates a persistent uuid.
 * In that main process, onCreate then builds a shared JSON of device and app parameters for
 * EventReporter, sends a launch event and starts a repeating 60-second report timer. On API 28 and
 * above, other processes instead get their own WebView data directory.
 */
package app.base

import guard.ProcessGuard
import startup.StartupTask
import crash.CrashHandler
import bootstrap.AppInitializer
import service.ServiceStarter
import flags.FeatureFlags
import runtime.RuntimeFlags
import text.StringUtils
import app.common.DeviceUtils
import app.runner.EventReporter
import app.runner.MultiTaskRunnable
import app.runner.ReportTask
import bitmap.pool.AnalyticsTracker
import analytics.AnalyticsReporter
import registry.AppRegistry
import tracking.TrackingSdk
import tracking.RegistryCallback
import config.AppConfig
import click.SourceNames
import device.DeviceIds
import prefs.AppPreferences
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import java.net.Inet6Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.Timer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

/**
 * Abstract, so a concrete subclass is the application class. onCreate is final, so subclasses
 * cannot change this startup order.
 */
public abstract class BaseApplication : Application() {
    /**
     * Set true by initCrashReport on its first call, so later calls return without initializing
     * the crash SDK again.
     */
    @Volatile
    public var crashReportInitialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Set true on the first collectDeviceIds call. Later calls return at once and leave the
     * AppConfig ids as the first call set them.
     */
    @Volatile
    public var deviceIdsInitialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Must run after attachBaseContext has set attachedContext, because collectDeviceIds reads it.
     * MMKV is initialized first because the uuid steps below read and write the default MMKV
     * store.
     */
    public fun initAppEnvironment() {
        MMKV.initialize(this)
        val initManager = InitManager()
        AppHolder.application = this
        AppHolder.appConfig = initManager
        val app = DeviceUtils.getApp()
        // InitManager.app is read by collectDeviceIds, so it is set before the process-name check
        // below can call it.
        InitManager.app = app
        // Isolated processes skip the process lookup, the device-id collection and the delayed
        // StartupTask at the end.
        if (!RuntimeFlags.isIsolatedProcess()) {
            val packageName = app.packageName
            val activityManager = app.getSystemService("activity") as ActivityManager
            // This list can be null. Then no name is found, processNameByPid stays null and cannot
            // equal the package name, so ids are not collected.
            val runningAppProcesses = activityManager.runningAppProcesses
            var processNameByPid: String? = null
            if (runningAppProcesses != null) {
                var i = 0
                // A linear scan for the entry whose pid is this process's pid; the first match
                // sets the name and stops the loop.
                while (true) {
                    if (i >= runningAppProcesses.size) {
                        break
                    } else {
                        val p = runningAppProcesses[i]
                        if (p.pid == Process.myPid()) {
                            processNameByPid = p.processName
                            break
                        } else {
                            i++
                        }
                    }
                }
            }
            // Only the process named exactly as the package collects ids. A process named like
            // "pkg:remote" does not.
            if (processNameByPid == packageName) {
                DeviceUtils.getApp().collectDeviceIds()
            }
        }
        val kv = MMKV.defaultMMKV()
        val uuid: String
        // A missing key yields the given default, so storedUuid is empty until a uuid has been
        // stored.
        val storedUuid = kv.decodeString("uuid", "")!!
        val logMessageTo: String
        if (storedUuid.length == 0) {
            // On a first launch a random id is always stored as uuid_new, even when the uuid below
            // is derived from the device id, so both keys exist afterwards.
            val generatedId = UUID.randomUUID().toString()
            MMKV.defaultMMKV().encode("uuid_new", generatedId)
            AppConfig.uuidNew = generatedId
            // With device ids allowed, the uuid is the MD5 of the device id plus the salt
            if (AppConfig.useDeviceId) {
                // The random id is used when the device id is empty or contains the run "00000".
                // Only other device ids are hashed with the salt.
                if (TextUtils.isEmpty(DeviceUtils.getDeviceId())) {
                    uuid = generatedId
                } else {
                    val deviceId = DeviceUtils.getDeviceId()
                    if (StringUtils.contains(deviceId, "00000")) {
                        uuid = generatedId
                    } else {
                        // The salt is appended through toString, so a non-string salt is hashed as
                        // its text form.
                        val str = DeviceUtils.getDeviceId() + ChannelEntry.salt.toString()
                        if (TextUtils.isEmpty(str)) {
                            uuid = ""
                        } else {
                            // Produces the MD5 of the UTF-8 bytes as 32 lowercase hex characters.
                            // Any exception gives an empty uuid, which is still stored below.
                            uuid = try {
                                val im = MessageDigest.getInstance("MD5")
                                val bts = im.digest(str.toByteArray())
                                val sb = StringBuilder()
                                for (b in bts) {
                                    // Masking with 0xFF maps a negative byte into 0 to 255. For
                                    // example, -1 becomes 255 and prints "ff", not "ffffffff", and
                                    // 10 prints "a" and is padded to "0a", so each byte is exactly
                                    // two characters.
                                    var hex = Integer.toHexString(b.toInt() and 0xFF)
                                    if (hex.length == 1) {
                                        hex = "0$hex"
                                    }
                                    sb.append(hex)
                                }
                                sb.toString()
                            } catch (t: Throwable) {
                                ""
                            }
                        }
                    }
                }
            } else {
                uuid = generatedId
            }
            // If an empty uuid is written here, the next launch again sees an empty stored value
            // and takes this generation branch once more.
            MMKV.defaultMMKV().encode("uuid", uuid)
            AppConfig.uuid = uuid
            logMessageTo = "--------->生成uuid=$uuid"
        } else {
            // On later launches both stored values are copied into AppConfig, and the log reads
            // the uuid back through DeviceUtils.getUuid.
            val storedUuidValue = MMKV.defaultMMKV().decodeString("uuid")!!
            AppConfig.uuid = storedUuidValue
            val storedUuidNew = MMKV.defaultMMKV().decodeString("uuid_new")!!
            AppConfig.uuidNew = storedUuidNew
            logMessageTo = "--------->本地uuid=${DeviceUtils.getUuid()}"
        }
        Log.d("------------>", logMessageTo)
        if (!RuntimeFlags.isIsolatedProcess()) {
            // StartupTask(1) runs on the main thread 2000 ms after this call, and never in
            // isolated processes.
            Handler(Looper.getMainLooper()).postDelayed(StartupTask(1), 2000L)
        }
    }

    /**
     * Runs before onCreate. instance and attachedContext are assigned before
     * super.attachBaseContext, so they are already set for anything reached from it.
     */
    public override fun attachBaseContext(context: Context?) {
        attachedContext = context
        instance = this
        super.attachBaseContext(context)
        // Mode 0 is MODE_PRIVATE. The isInit value read from this file later decides in onCreate
        // whether AppInitializer.start runs.
        val appPrefs = getSharedPreferences("app_kv", 0)
        AppPreferences.preferences = appPrefs
        val tracker = AnalyticsTracker()
        AnalyticsReporter.context = this
        AnalyticsReporter.tracker = tracker
        InitManager.isInit = appPrefs.getBoolean("isInit", false)
        ProcessGuard.install(this)
        // Below API 35, setup happens here with the attached context. From API 35 onward, onCreate
        // does it with the application context, so the two paths never both run.
        if (Build.VERSION.SDK_INT < 35) {
            ProcessGuard.attach(this, attachedContext)
            initAppEnvironment()
        }
    }

    /**
     * The flag is set before any work, so a second call returns even if this one throws partway.
     * Setting useDeviceId here is what makes initAppEnvironment derive the uuid from the device
     * id, because this runs before the uuid step.
     */
    public fun collectDeviceIds() {
        if (deviceIdsInitialized.get()) {
            return
        }
        deviceIdsInitialized.set(true)
        AppConfig.useDeviceId = true
        val application = InitManager.app
        DeviceIds.init(application)
        val ctx = attachedContext
        // With no attached context, the android id and IMEI stay unset even though DeviceIds.init
        // has already run.
        if (ctx != null) {
            val androidId = DeviceIds.getAndroidID(ctx)
            AppConfig.androidId = androidId
            val imei = DeviceIds.getIMEI(ctx)
            AppConfig.imei = imei
        }
    }

    public fun initCrashReport() {
        if (crashReportInitialized.get()) {
            return
        }
        crashReportInitialized.set(true)
        val ctx = getApplicationContext()
        // The third argument, false, is the crash SDK's debug switch.
        CrashReport.initCrashReport(ctx, ChannelEntry.buglyAppId, false)
        Log.d("------------>", "--------->初始化sdk")
    }

    public final override fun onCreate() {
        super.onCreate()
        // Because this is posted rather than run, StartupTask(7) runs on a later main-looper turn,
        // after onCreate returns.
        Handler(Looper.getMainLooper()).post(StartupTask(7))
        // Replaces the process-wide default handler for uncaught exceptions on all threads.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        if (Build.VERSION.SDK_INT >= 35) {
            ProcessGuard.attach(this, getApplicationContext())
            initAppEnvironment()
        }
        val ctx = getApplicationContext()
        val packageName = ctx.getPackageName()
        // Analytics, the service start and lifecycle tracking run only in the process named like
        // the package.
        if (ProcessNames.currentProcessName(ctx) == packageName) {
            if (!RuntimeFlags.isIsolatedProcess()) {
                // sdkStarted stops a second run within this process. The code also requires
                // startTime to be unset (-1) and the main thread to be current, and initialized
                // guards the launch report.
                if (!ProcessNames.sdkStarted) {
                    ProcessNames.sdkStarted = true
                    val tracker = AnalyticsTracker()
                    AnalyticsReporter.analytics = tracker
                    if (AnalyticsReporter.startTime == -1L && Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        val ctx2 = getApplicationContext()
                        AnalyticsReporter.startTime = System.currentTimeMillis()
                        if (!AnalyticsReporter.initialized) {
                            AnalyticsReporter.initialized = true
                            val appCtx = ctx2.getApplicationContext()
                            // The common params are built at most once. If building throws, the
                            // catch prints the trace and an empty JSONObject is put in place
                            // below, so later reports still have an object.
                            if (EventReporter.commonParams == null) {
                                try {
                                    val tracking = TrackingSdk.init(appCtx, RegistryCallback(AppRegistry()))
                                    EventReporter.commonParamsTime = System.currentTimeMillis()
                                    // MultiTaskRunnable(0) runs on its own thread while this
                                    // thread keeps building the params.
                                    Thread(MultiTaskRunnable(0, appCtx)).start()
                                    val pkg = appCtx.getPackageName()
                                    val packageManager = appCtx.getPackageManager()
                                    val applicationInfo = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
                                    // If the manifest has no meta-data bundle, this throws. The
                                    // outer catch then leaves commonParams null, and it becomes
                                    // empty below.
                                    val sdkVersion = applicationInfo.metaData.getString("hume_convert.AppConvert.sdk.version")
                                    var openUdid = AnalyticsReporter.openUdid
                                    // The android id is fetched only when no openUdid is cached,
                                    // and it is then cached in AnalyticsReporter. A failure leaves
                                    // openUdid as it was.
                                    if (TextUtils.isEmpty(openUdid)) {
                                        try {
                                            val androidId: String = Settings.Secure.getString(appCtx.getContentResolver(), "android_id")
                                            try {
                                                AnalyticsReporter.openUdid = androidId
                                            } catch (e: Exception) {
                                            }
                                            openUdid = androidId
                                        } catch (e: Exception) {
                                        }
                                    }
                                    val uniqueId = AnalyticsTracker.uniqueIdProvider.getUniqueId(appCtx)
                                    val data = tracking.params.value
                                    val clickInfo = AppHolder.getClickInfo(appCtx)
                                    val clickId = clickInfo.clickId
                                    // Null click fields are stored as empty strings, so these keys
                                    // are always present.
                                    data.put("click_id", clickId ?: "")
                                    val sourceValue = clickInfo.source
                                    // A source of 0 means no source name. Other values are mapped
                                    // through SourceNames.nameOf, and a null name is also stored
                                    // as an empty string.
                                    val sourceName = if (sourceValue == 0) null else SourceNames.nameOf(sourceValue)
                                    data.put("click_id_source", sourceName ?: "")
                                    val clickNature = clickInfo.nature
                                    data.put("click_id_nature", clickNature ?: "")
                                    data.put("model", Build.MODEL)
                                    data.put("device_brand", Build.BRAND)
                                    data.put("os_version", "" + Build.VERSION.SDK_INT)
                                    data.put("os_name", "android")
                                    data.put("sdk_version", sdkVersion)
                                    val channelName = clickInfo.channel
                                    data.put("app_channel", channelName ?: "")
                                    data.put("app_package", pkg)
                                    try {
                                        val pm = appCtx.getPackageManager()
                                        val pkgName = appCtx.getPackageName()
                                        // A NameNotFoundException here drops only app_version and
                                        // app_install_time; the other keys are kept.
                                        val pkgInfo = pm.getPackageInfo(pkgName, 0)
                                        data.put("app_version", pkgInfo.versionName)
                                        data.put("app_install_time", pkgInfo.firstInstallTime.toString())
                                    } catch (exc: PackageManager.NameNotFoundException) {
                                    }
                                    data.put("open_udid", openUdid)
                                    // The !! throws on a null uniqueId. The outer catch takes
                                    // that, so commonParams ends up as an empty object.
                                    data.put("app_unique_id_source", uniqueId!!.source)
                                    data.put("app_unique_id", uniqueId.id)
                                    // IPv6 addresses grouped by network interface name
                                    val ipv6Json = run {
                                        try {
                                            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                                            val json = JSONObject()
                                            Collections.list(networkInterfaces).forEach { intf ->
                                                val ipv6List = Collections.list(intf.inetAddresses)
                                                val array = JSONArray()
                                                ipv6List.forEach { addr ->
                                                    if (addr is Inet6Address) {
                                                        array.put(addr.hostAddress)
                                                    }
                                                }
                                                json.put(intf.name, array)
                                            }
                                            json.toString()
                                        } catch (e: Exception) {
                                            "{}"
                                        }
                                    }
                                    data.put("ipv6", ipv6Json)
                                    data.put("oaid", EventReporter.oaid)
                                    data.put("u_t", JSONObject())
                                    EventReporter.commonParams = data
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            if (EventReporter.commonParams == null) {
                                EventReporter.commonParams = JSONObject()
                            }
                            // Reported after the params step, so the launch event uses whatever
                            // commonParams ended up holding.
                            val reporter = EventReporter("launch_app")
                            reporter.version = "3"
                            reporter.extra = null
                            reporter.report("Convert:EventReporterV3")
                            // A launchTime of -1 means it is not yet set. In that case
                            // ReportTask(0) runs once after 500 ms instead of the launch event
                            // being sent now.
                            if (EventReporter.launchTime != -1L) {
                                AnalyticsTracker.launchTracker.sendLaunchEvent()
                            } else {
                                val timer = Timer()
                                timer.schedule(ReportTask(0), 500L)
                            }
                        }
                        // Under the lock, any earlier timer is cancelled before a new one replaces
                        // it, so one repeating ReportTask(1) is left. It first fires after 60 s
                        // and then every 60 s.
                        val reportLock = AnalyticsTracker.lock
                        registerActivityLifecycleCallbacks(AnalyticsTracker.activityCallbacks)
                        synchronized(reportLock) {
                            val oldTimer = AnalyticsTracker.timer
                            if (oldTimer != null) {
                                oldTimer.cancel()
                            }
                            AnalyticsTracker.timer = Timer()
                            val reportTask = ReportTask(1)
                            val newTimer = AnalyticsTracker.timer
                            newTimer?.schedule(reportTask, 60000L, 60000L)
                        }
                    }
                }
            }
            // AppInitializer.init runs in debug builds or when the feature flag is on. start
            // depends on isInit, which attachBaseContext read from preferences.
            if (RuntimeFlags.isDebugBuild() || FeatureFlags.enabled) {
                AppInitializer.init(this)
            }
            if (!RuntimeFlags.isIsolatedProcess()) {
                // The service is started only from a non-isolated main process.
                val serviceClass = ChannelEntry.startServiceClass
                val intent = Intent(this, serviceClass)
                ServiceStarter.startService(this, intent)
            }
            if (InitManager.isInit) {
                AppInitializer.start(this)
            }
            Process.myPid()
            // Lifecycle tracking is registered only in the main process.
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
        } else if (Build.VERSION.SDK_INT >= 28) {
            // Other processes get their own WebView data directory
            val currentName = ProcessNames.currentProcessName(this)
            // A null process name leaves the default directory. The suffix takes effect only if it
            // is set before this process first uses a WebView.
            if (currentName != null) {
                WebView.setDataDirectorySuffix(currentName)
            }
        }
    }

    public companion object {
        /**
         * Set in attachBaseContext, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        public lateinit var instance: BaseApplication

        /**
         * JvmField exposes this as a plain static field. It holds the context given to
         * attachBaseContext, which may be null, and collectDeviceIds reads it.
         */
        @JvmField
        public var attachedContext: Context? = null
    }
}
