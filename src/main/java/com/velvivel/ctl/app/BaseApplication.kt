package com.velvivel.ctl.app

import java.util.concurrent.atomic.AtomicBoolean

/** The Application that the manifest names: the start in app.base.BaseApplication, made concrete. */
class BaseApplication : app.base.BaseApplication() {
    init {
        // The one-shot guards of collectDeviceIds and initCrashReport start cleared.
        crashReportInitialized = AtomicBoolean(false)
        deviceIdsInitialized = AtomicBoolean(false)
    }
}
