package tracking

import app.runner.EventReporter
import app.runner.OaidHolder
import registry.AppRegistry

/**
 * Called when the OAID arrives after the common parameters were built: puts it into them on the
 * registry's thread, so later reports carry it.
 */
class RegistryCallback(val registry: AppRegistry) : Runnable {
    override fun run() {
        registry.enqueue {
            val params = EventReporter.commonParams
            // Until the params exist, this call stores nothing.
            if (params != null) {
                // Locks the shared params, so this put cannot overlap readers that lock the same
                // object.
                synchronized(params) {
                    params.put("oaid", OaidHolder.oaid)
                }
            }
        }
    }
}
