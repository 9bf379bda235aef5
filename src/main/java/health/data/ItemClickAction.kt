/*
 * Runs one of several zero-argument actions picked by kind, casting target to the type that action
 * needs. Kind 0 opens a writable database through a ProgressStore's context. Kinds 1 to 3 save a
 * blood glucose, blood pressure or heart rate reading from an add screen: they read the matching
 * JSON list from shared preferences, put the new record first, write the list back, then close the
 * screen with a result code. Kind 4 opens the analysis screen from MineFragment. Kinds 5 and 6
 * hand back their target. Kind 8, kind 9, negative kinds and any kind above 9 go through
 * loadCertificates, which returns a list of certificates or other values.
 */
package health.data

import android.content.Intent
import android.widget.Toast
import com.wangjie.qkjielv.activity.health.BGAddActivity
import com.wangjie.qkjielv.activity.health.BPAddActivity
import com.wangjie.qkjielv.activity.health.HealthAnalyzeActivity
import com.wangjie.qkjielv.activity.health.HrAddActivity
import com.wangjie.qkjielv.main.data.BgData
import com.wangjie.qkjielv.main.data.BpData
import com.wangjie.qkjielv.main.data.HrData
import com.wangjie.qkjielv.main.fragment.MineFragment
import app.binding.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import prefs.sp
import java.security.cert.X509Certificate
import java.time.LocalDate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import kotlin.jvm.internal.Lambda

// Several small lambdas share this class; [kind] selects the body that runs.
class ItemClickAction(val kind: Int, val target: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The application context is taken instead of the store's own context object.
                val ctx = (target as ProgressStore).context.applicationContext
                return DatabaseHelper(ctx, "mx_video_db", null, 2).writableDatabase
            }
            // Kinds 1 to 4 act only through side effects and all return Unit.
            1, 2, 3, 4 -> {
                when (kind) {
                    1 -> {
                        val activity = target as BGAddActivity
                        // The flag is cleared before the state check, so it is reset whether the
                        // reading is saved or rejected.
                        activity.dataLoaded = false
                        // State 5 marks an abnormal reading: only a toast appears, nothing is
                        // stored and the screen stays open.
                        if (activity.state == 5) {
                            Toast.makeText(activity, "数据异常，请检查血糖值", Toast.LENGTH_SHORT).show()
                        } else {
                            val bgData = BgData().apply {
                                setBg(activity.bg.toString())
                                setState(activity.state)
                                setTime(LocalDate.now().format(AppUtils.createSlashDateFormatter()))
                            }
                            val list = ArrayList<BgData>()
                            val prefs = sp
                            val json = prefs.getString("bg_list", "")
                            // An absent or empty key starts an empty list; a stored string that is
                            // not a JSON array makes asJsonArray throw.
                            if (json != null && json.length != 0) {
                                val arr = JsonParser.parseString(json).asJsonArray
                                for (element in arr) {
                                    list.add(Gson().fromJson(element, BgData::class.java))
                                }
                            }
                            // Inserting at index 0 keeps the list newest first: a stored [A, B]
                            // becomes [new, A, B].
                            list.add(0, bgData)
                            val editor = prefs.edit()
                            editor.putString("bg_list", Gson().toJson(list))
                            // apply writes to disk in the background, so the toast and finish do
                            // not wait for the write.
                            editor.apply()
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                            // The caller tells the record types apart by result code: 2001 for
                            // glucose, 1001 for pressure, 3001 for heart rate.
                            activity.setResult(2001)
                            activity.finish()
                        }
                    }
                    2 -> {
                        val activity = target as BPAddActivity
                        activity.dataLoaded = false
                        if (activity.state == 5) {
                            Toast.makeText(activity, "数据异常，请检查收缩压和舒张压值", Toast.LENGTH_SHORT).show()
                        } else {
                            val bpData = BpData().apply {
                                // Systolic goes into ssy and diastolic into szy, both stored as
                                // strings.
                                setSsy(activity.systolic.toString())
                                setSzy(activity.diastolic.toString())
                                setState(activity.state)
                                setTime(LocalDate.now().format(AppUtils.createSlashDateFormatter()))
                            }
                            val list = ArrayList<BpData>()
                            val prefs = sp
                            val json = prefs.getString("bp_list", "")
                            if (json != null && json.length != 0) {
                                val arr = JsonParser.parseString(json).asJsonArray
                                for (element in arr) {
                                    list.add(Gson().fromJson(element, BpData::class.java))
                                }
                            }
                            list.add(0, bpData)
                            val editor = prefs.edit()
                            editor.putString("bp_list", Gson().toJson(list))
                            editor.apply()
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                            activity.setResult(1001)
                            activity.finish()
                        }
                    }
                    3 -> {
                        // Unlike kinds 1 and 2, there is no state-5 check here, so every reading
                        // is saved.
                        val activity = target as HrAddActivity
                        activity.submitted = false
                        val hrData = HrData().apply {
                            setHr(activity.heartRate.toString())
                            setState(activity.state)
                            setTime(LocalDate.now().format(AppUtils.createSlashDateFormatter()))
                        }
                        val list = ArrayList<HrData>()
                        val prefs = sp
                        val json = prefs.getString("hr_list", "")
                        if (json != null && json.length != 0) {
                            val arr = JsonParser.parseString(json).asJsonArray
                            for (element in arr) {
                                list.add(Gson().fromJson(element, HrData::class.java))
                            }
                        }
                        list.add(0, hrData)
                        val editor = prefs.edit()
                        editor.putString("hr_list", Gson().toJson(list))
                        editor.apply()
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                        activity.setResult(3001)
                        activity.finish()
                    }
                    4 -> {
                        val fragment = target as MineFragment
                        // The flag is cleared before the analysis screen starts.
                        fragment.dirty = false
                        fragment.startActivity(Intent(fragment.requireContext(), HealthAnalyzeActivity::class.java))
                    }
                }
                return Unit
            }
            5 -> {
                // The cast throws ClassCastException unless target is an array.
                return (target as Array<Any?>).iterator()
            }
            6 -> {
                // Kind 6 returns target unchanged, null included.
                return target
            }
            7 -> {
                val fn = target as Any
                throw UnsupportedOperationException("kind 7 runs library code that is not in this build: $fn")
            }
            else -> {
                return loadCertificates()
            }
        }
    }

    /**
     * Returns a list by kind: 8 passes target through as the list, 9 calls target and expects a
     * list back, and any other kind reads the peer chain of an SSLSocket.
     */
    fun loadCertificates(): List<Any?> {
        return when (kind) {
            8 -> target as List<Any?>
            9 -> {
                try {
                    // Both the function cast and the list cast are unchecked, so a wrong type
                    // surfaces as ClassCastException only where the result is used.
                    val result = (target as () -> Any?).invoke()
                    result as List<Any?>
                } catch (e: SSLPeerUnverifiedException) {
                    // An unverified peer gives an empty list instead of an exception.
                    emptyList()
                }
            }
            else -> {
                // The !! throws NullPointerException when the socket has no session.
                val session = (target as SSLSocket).session!!
                // peerCertificates throws SSLPeerUnverifiedException when the peer's identity has
                // not been verified.
                val chain = session.peerCertificates
                // Each entry is cast, so a certificate that is not X509 throws ClassCastException.
                chain.map { it as X509Certificate }
            }
        }
    }
}
