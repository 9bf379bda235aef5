/*
 * Shows a summary of the stored health records on every resume. It reads the "bp_list", "bg_list"
 * and "hr_list" JSON arrays from shared preferences and shows how many records each holds. It also
 * shows the values of the first record in each array as the latest reading. A numeric state on
 * that record selects a string resource from a per-metric table. onCreate only sets up the
 * edge-to-edge layout, app-bar padding and click listeners, so all data work happens in onResume.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.binding.ActivityBindingFactory
import app.binding.RecordClickListener
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityHealthRecordBinding
import com.wangjie.qkjielv.main.data.BgData
import com.wangjie.qkjielv.main.data.BpData
import com.wangjie.qkjielv.main.data.HrData
import com.google.gson.Gson
import prefs.AppPreferences as AppPrefs
import app.common.DeviceUtils
import viewbinding.viewBinding
import kotlin.reflect.KProperty

class HealthRecordActivity : AppCompatActivity(R.layout.activity_health_record) {
    /**
     * The delegate builds the binding from the factory argument 9's neighbour, argument 10, used
     * only through viewBinding in this class.
     */
    private val viewBinding: ActivityHealthRecordBinding by viewBinding(ActivityBindingFactory(10))
    /**
     * These are rebuilt on each resume, and only element 0 is ever read from them.
     */
    private val latestBpList = ArrayList<BpData>()
    private val latestBgList = ArrayList<BgData>()
    private val latestHrList = ArrayList<HrData>()
    /**
     * The position in this array is the state value looked up, so state 2 shows state_bg_2. Any
     * value outside 0 to 4 is ignored.
     */
    private val bgStateArray = arrayOf(
        R.string.state_bg_0,
        R.string.state_bg_1,
        R.string.state_bg_2,
        R.string.state_bg_3,
        R.string.state_bg_4
    )

    private val bpStateArray = arrayOf(
        R.string.state_bp_0,
        R.string.state_bp_1,
        R.string.state_bp_2,
        R.string.state_bp_3,
        R.string.state_bp_4
    )


    /**
     * There are only three entries, so heart-rate states 0 to 2 show text and any other value
     * leaves the text unchanged.
     */
    private val hrStateArray = arrayOf(
        R.string.state_hr_0,
        R.string.state_hr_1,
        R.string.state_hr_2
    )
    /**
     * These lists exist only to count records for the "次数" labels.
     */
    private val bpRecords = ArrayList<BpData>()
    private val bgRecords = ArrayList<BgData>()
    private val hrRecords = ArrayList<HrData>()
    /**
     * Each key is parsed twice from the same stored string, once into the count lists and once
     * into the latest lists, so both sets hold the same entries.
     */
    override fun onResume() {
        super.onResume()
        bpRecords.clear()
        bgRecords.clear()
        hrRecords.clear()
        val bpListStr = AppPrefs.sp.getString("bp_list", "")
        Log.e("------------->", "---------->bpListStr=" + bpListStr)
        if (!bpListStr.isNullOrEmpty()) {
            val bpList = DeviceUtils.parseJson(bpListStr).asJsonArray
            for (element in bpList) {
                val bpData = Gson().fromJson(element, BpData::class.java)
                // The !! throws if an element decodes to null, which aborts the rest of the
                // resume.
                bpRecords.add(bpData!!)
            }
        }

        // With four stored records this shows 血压次数：4, and a missing or empty key shows 0.
        viewBinding.bpUpdateTv.text = "血压次数：" + bpRecords.size

        val bgListStr = AppPrefs.sp.getString("bg_list", "")
        bgRecords.clear()
        if (!bgListStr.isNullOrEmpty()) {
            val bgList = DeviceUtils.parseJson(bgListStr).asJsonArray
            for (element in bgList) {
                val bgData = Gson().fromJson(element, BgData::class.java)
                bgRecords.add(bgData!!)
            }
        }

        viewBinding.bgUpdateTv.text = "血糖次数：" + bgRecords.size

        val hrListStr = AppPrefs.sp.getString("hr_list", "")
        hrRecords.clear()
        if (!hrListStr.isNullOrEmpty()) {
            val hrList = DeviceUtils.parseJson(hrListStr).asJsonArray
            for (element in hrList) {
                val hrData = Gson().fromJson(element, HrData::class.java)
                hrRecords.add(hrData!!)
            }
        }

        viewBinding.hrUpdateTv.text = "心率次数：" + hrRecords.size

        latestBpList.clear()
        val bpListData2 = AppPrefs.sp.getString("bp_list", "")
        if (!bpListData2.isNullOrEmpty()) {
            val beans = DeviceUtils.parseJson(bpListData2).asJsonArray
            for (element in beans) {
                val bpData = Gson().fromJson(element, BpData::class.java)
                latestBpList.add(bpData!!)
            }
        }
        if (latestBpList.size > 0) {
            // The first stored element is treated as the most recent reading.
            val bpData = latestBpList[0]
            // A null ssy or szy prints as the text null through the string template, rather than
            // throwing.
            viewBinding.bpSsyTv.text = "${bpData.ssy}（mmHg）"
            viewBinding.bpSzyTv.text = "${bpData.szy}（mmHg）"
            val state = bpData.state
            // The range check keeps getString away from an invalid index. A null or out-of-range
            // state leaves bpInfoTv with whatever text it already had, such as a message from an
            // earlier resume.
            if (state != null && state >= 0 && state < bpStateArray.size) {
                viewBinding.bpInfoTv.text = getString(bpStateArray[state])
            }
        } else {
            // When there are no records only the info text changes; the systolic and diastolic
            // views keep any earlier values.
            viewBinding.bpInfoTv.text = "最近血压暂未记录，先去添加"
        }

        latestBgList.clear()
        val bgListData2 = AppPrefs.sp.getString("bg_list", "")
        if (!bgListData2.isNullOrEmpty()) {
            val beans = DeviceUtils.parseJson(bgListData2).asJsonArray
            for (element in beans) {
                val bgData = Gson().fromJson(element, BgData::class.java)
                latestBgList.add(bgData!!)
            }
        }
        if (latestBgList.size > 0) {
            val bgData = latestBgList[0]
            // The glucose value is written into the view named bgSsyTv, with mmol/L appended.
            viewBinding.bgSsyTv.text = "${bgData.bg}（mmol/L）"
            val state: Int? = bgData.state
            if (state != null && state >= 0 && state < bgStateArray.size) {
                viewBinding.bgInfoTv.text = getString(bgStateArray[state])
            }
        } else {
            viewBinding.bgInfoTv.text = "最近血糖暂未记录，先去添加"
        }
        latestHrList.clear()
        val hrListData2 = AppPrefs.sp.getString("hr_list", "")
        if (!hrListData2.isNullOrEmpty()) {
            val beans = DeviceUtils.parseJson(hrListData2).asJsonArray
            for (element in beans) {
                val hrData = Gson().fromJson(element, HrData::class.java)
                latestHrList.add(hrData!!)
            }
        }
        if (latestHrList.size > 0) {
            val hrData = latestHrList[0]
            // The heart-rate value goes into heSsyTv, and its state text into heInfoTv below.
            viewBinding.heSsyTv.text = "${hrData.hr}（次/分）"
            val state: Int? = hrData.state
            if (state != null && state >= 0 && state < hrStateArray.size) {
                viewBinding.heInfoTv.text = getString(hrStateArray[state])
            }
        } else {
            viewBinding.heInfoTv.text = "最近心率暂未记录，先去添加"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets the content draw under the system bars, which is why the app bar is
        // padded by their insets next.
        enableEdgeToEdge()
        // Only the top and bottom insets are applied. Unlike on the analysis screen, the insets
        // are returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.appBarLayout) { view, insets ->
            val systemBarsInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = systemBarsInsets.top,
                bottom = systemBarsInsets.bottom
            )
            insets
        }

        // Each view gets a listener with its own code from 0 to 4, and RecordClickListener decides
        // the action for each code.
        viewBinding.backIv.setOnClickListener(RecordClickListener(this, 0))
        viewBinding.hrCheckIv.setOnClickListener(RecordClickListener(this, 1))
        viewBinding.bpAddTv.setOnClickListener(RecordClickListener(this, 2))
        viewBinding.bgAddTv.setOnClickListener(RecordClickListener(this, 3))
        viewBinding.hrAddTv.setOnClickListener(RecordClickListener(this, 4))



    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /** The screen's delegated properties (its view binding), as the click listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(HealthRecordActivity::viewBinding)
    }
}
