package oaid

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import app.background.OaidConnector
import binding.BinderReader
import bitmap.pool.AnalyticsTracker
import provider.ExtendedTimeoutProvider
import java.util.UUID

/**
 * Huawei's and Honor's OAID: the "open device identifier" service of HMS Core (com.huawei.hwid),
 * asked over its binder (transaction 1 the OAID, 2 whether ad tracking is limited).
 */
class HuaweiOaidProvider : OaidProvider, ExtendedTimeoutProvider {
    override fun isSupported(context: Context): Boolean {
        return try {
            // Only installation is checked; a missing package throws NameNotFoundException, which
            // is caught and gives false.
            context.packageManager.getPackageInfo(HMS_PACKAGE, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun fetch(context: Context): AnalyticsTracker? {
        // setPackage makes the intent explicit, so only that package's service can be bound.
        val intent = Intent(ACTION).setPackage(HMS_PACKAGE)
        // OaidConnector binds, waits for the service, reads it through the reader and unbinds.
        val reader = BinderReader { binder ->
            val oaid = transactString(binder, 1) ?: return@BinderReader null
            val limited = transactBoolean(binder, 2)
            // A fresh random UUID for each fetch; it is not derived from the OAID.
            val result = AnalyticsTracker(oaid, UUID.randomUUID().toString(), limited)
            // 0 when the package info cannot be read at fetch time.
            result.hwIdVersionCode = try {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(HMS_PACKAGE, 0).versionCode.toLong()
            } catch (e: Exception) {
                0L
            }
            result
        }
        return OaidConnector(context, intent, reader).bindAndFetch() as AnalyticsTracker?
    }

    private fun transactString(binder: IBinder, code: Int): String? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            // The token must match the service's descriptor, or the service refuses the call.
            data.writeInterfaceToken(DESCRIPTOR)
            binder.transact(code, data, reply, 0)
            // readException rethrows an error that the service wrote into the reply, before the
            // value is read.
            reply.readException()
            reply.readString()
        } finally {
            // finally returns both parcels to the pool even when transact or readException throws.
            reply.recycle()
            data.recycle()
        }
    }

    private fun transactBoolean(binder: IBinder, code: Int): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeInterfaceToken(DESCRIPTOR)
            binder.transact(code, data, reply, 0)
            reply.readException()
            // Any nonzero int counts as limited.
            reply.readInt() != 0
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    private companion object {
        const val HMS_PACKAGE = "com.huawei.hwid"
        const val ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
        const val DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService"
    }
}
