package oaid

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import bitmap.pool.AnalyticsTracker
import provider.ExtendedTimeoutProvider
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Huawei's and Honor's OAID: the "open device identifier" service of HMS Core (com.huawei.hwid),
 * asked over its binder (transaction 1 the OAID, 2 whether ad tracking is limited).
 */
class HuaweiOaidProvider : OaidProvider, ExtendedTimeoutProvider {
    override fun isSupported(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(HMS_PACKAGE, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun fetch(context: Context): AnalyticsTracker? {
        val binders = LinkedBlockingQueue<IBinder>(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                if (service != null) {
                    binders.offer(service)
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        val intent = Intent(ACTION).setPackage(HMS_PACKAGE)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return null
        }
        try {
            val binder = binders.poll(3, TimeUnit.SECONDS) ?: return null
            val oaid = transactString(binder, 1) ?: return null
            val limited = transactBoolean(binder, 2)
            val result = AnalyticsTracker(oaid, UUID.randomUUID().toString(), limited)
            result.hwIdVersionCode = try {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(HMS_PACKAGE, 0).versionCode.toLong()
            } catch (e: Exception) {
                0L
            }
            return result
        } finally {
            try {
                context.unbindService(connection)
            } catch (e: Exception) {
            }
        }
    }

    private fun transactString(binder: IBinder, code: Int): String? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeInterfaceToken(DESCRIPTOR)
            binder.transact(code, data, reply, 0)
            reply.readException()
            reply.readString()
        } finally {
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
