package app.base

/**
 * Start-up state shared across the app: the Application, and whether the SDKs may be started
 * (isInit, kept in "app_kv" once the user has agreed; see bootstrap.AppInitializer).
 */
class InitManager {
    companion object {
        @JvmStatic
        lateinit var app: BaseApplication

        /**
         * False in each new process until something sets it.
         */
        @JvmField
        var isInit: Boolean = false
    }
}
