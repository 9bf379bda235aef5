/*
 * Shows a summary of the stored blood pressure, blood glucose and heart rate records and wires the
 * screen's buttons to one click listener class. Each onResume rebuilds the lists from JSON arrays
 * kept in BaseApplication.sp under bp_list, bg_list and hr_list, so the counts and readings
 * refresh whenever the screen returns to the foreground. For each kind, the number of records goes
 * to one text view. Entry 0 of the list supplies the reading, plus a state label picked from the
 * matching resource array.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityBindingFactory
import app.binding.RegimenClickListener
import com.google.gson.Gson
import com.google.gson.JsonParser.parseString as parse
import viewbinding.viewBinding
import com.velvivel.ctl.app.BaseApplication
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityHealthRecordBinding
import com.wangjie.qkjielv.main.data.BgData
import com.wangjie.qkjielv.main.data.BpData
import com.wangjie.qkjielv.main.data.HrData
import kotlin.reflect.KProperty

class HealthRegimenActivity : AppCompatActivity(R.layout.activity_health_record) {
    private val viewBinding: ActivityHealthRecordBinding by viewBinding(ActivityBindingFactory(11))

    /**
     * Indexed by a BpData state; the five entries match the 0..4 range checked before the lookup
     * in onResume.
     */
    private val bpStateLabels = arrayOf(
        R.string.state_bp_0, R.string.state_bp_1, R.string.state_bp_2,
        R.string.state_bp_3, R.string.state_bp_4
    )
    private val bgStateLabels = arrayOf(
        R.string.state_bg_0, R.string.state_bg_1, R.string.state_bg_2,
        R.string.state_bg_3, R.string.state_bg_4
    )
    /**
     * Only three heart rate labels, so heart rate states are accepted in 0..2 rather than 0..4.
     */
    private val hrStateLabels = arrayOf(
        R.string.state_hr_0, R.string.state_hr_1, R.string.state_hr_2
    )

    /**
     * The full lists are rebuilt from preferences on each resume and only their sizes are
     * displayed; the latest lists hold the same parsed data a second time and are read at index 0.
     */
    private val bpList = ArrayList<BpData>()
    private var latestBpList = ArrayList<BpData>()
    private val bgList = ArrayList<BgData>()
    private var latestBgList = ArrayList<BgData>()
    private val hrList = ArrayList<HrData>()
    private var latestHrList = ArrayList<HrData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads the root by the system bar insets, because enableEdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        with(viewBinding) {
            // One listener class serves every button; the integer, 0 to 4 in the order of these
            // views, tells it which action the view triggers.
            backIv.setOnClickListener(RegimenClickListener(this@HealthRegimenActivity, 0))
            hrCheckIv.setOnClickListener(RegimenClickListener(this@HealthRegimenActivity, 1))
            bpAddTv.setOnClickListener(RegimenClickListener(this@HealthRegimenActivity, 2))
            bgAddTv.setOnClickListener(RegimenClickListener(this@HealthRegimenActivity, 3))
            hrAddTv.setOnClickListener(RegimenClickListener(this@HealthRegimenActivity, 4))


        }


    }


    override fun onResume() {
        super.onResume()

        // Clearing first matters because the lists are fields that survive across resumes; without
        // it every return to the screen would append the stored records again and double the
        // counts.
        bpList.clear()
        bgList.clear()
        hrList.clear()
        var bpListStr = BaseApplication.sp.getString("bp_list","")
        Log.e("------------->","---------->bpListStr="+bpListStr)
        // An absent key yields the empty default, which skips parsing and leaves the count at 0;
        // otherwise the string is parsed as a JSON array and each element is mapped to BpData with
        // a new Gson.
        if(!bpListStr.isNullOrEmpty()){
            var bpArray = parse(bpListStr).asJsonArray
            for(item in bpArray) {
                var bp = Gson().fromJson<BpData>(item, BpData::class.java)
                bpList.add(bp!!)
            }
        }
        viewBinding.bpUpdateTv.text = "血压次数："+bpList.size

        bgList.clear()
        var bgListStr = BaseApplication.sp.getString("bg_list","")
        if(!bgListStr.isNullOrEmpty()){
            var bgArray = parse(bgListStr).asJsonArray
            for(item in bgArray) {
                var bg = Gson().fromJson<BgData>(item, BgData::class.java)
                bgList.add(bg!!)
            }
        }
        viewBinding.bgUpdateTv.text = "血糖次数："+bgList.size
        hrList.clear()
        var hrListStr = BaseApplication.sp.getString("hr_list","")
        if(!hrListStr.isNullOrEmpty()){
            var hrArray = parse(hrListStr).asJsonArray
            for(item in hrArray) {
                var hr = Gson().fromJson<HrData>(item, HrData::class.java)
                hrList.add(hr!!)
            }
        }
        viewBinding.hrUpdateTv.text = "心率次数："+hrList.size

        //最近一次血压数据
        latestBpList.clear()
        var bpListStr1 = BaseApplication.sp.getString("bp_list","")
        if(!bpListStr1.isNullOrEmpty()){
            var bpArray1 = parse(bpListStr1).asJsonArray
            for(item in bpArray1) {
                var bp = Gson().fromJson<BpData>(item, BpData::class.java)
                latestBpList.add(bp!!)
            }
        }
        val bpInfo = viewBinding.bpInfoTv
        // The first parsed entry is shown as the most recent reading; e.g. a stored array whose
        // element 0 has state 3 shows the state_bp_3 text.
        if(latestBpList.size > 0){
            val labels = bpStateLabels
            viewBinding.bpSsyTv.text = "${latestBpList.get(0).ssy}（mmHg）"
            viewBinding.bpSzyTv.text = "${latestBpList.get(0).szy}（mmHg）"
            val s = latestBpList.get(0).state
            // A state that is null or outside 0..4 leaves bpInfoTv untouched, so it keeps whatever
            // it showed before rather than indexing past the five labels.
            if(s!==null && s>=0 && s<=4){
                bpInfo.text = getString(labels[s!!])
            }
        }else{
            bpInfo.text = "最近血压暂未记录，先去添加"
        }


        latestBgList.clear()
        var bgListStr1 = BaseApplication.sp.getString("bg_list","")
        if(!bgListStr1.isNullOrEmpty()){
            var bgArray1 = parse(bgListStr1).asJsonArray
            for(item in bgArray1) {
                var bg = Gson().fromJson<BgData>(item, BgData::class.java)
                latestBgList.add(bg!!)
            }
        }
        val bgInfo = viewBinding.bgInfoTv
        if(latestBgList.size > 0){
            val labels = bgStateLabels


            // Glucose has a single value, so only bgSsyTv is filled; the state check mirrors the
            // blood pressure one with the same 0..4 bounds.
            viewBinding.bgSsyTv.text = "${latestBgList.get(0).bg}（mmol/L）"
            val s = latestBgList.get(0).state
            if(s!==null && s>=0 && s<=4){
                bgInfo.text = getString(labels[s!!])

            }
        }else{
            bgInfo.text = "最近血糖暂未记录，先去添加"
        }

        latestHrList.clear()
        var heListStr1 = BaseApplication.sp.getString("hr_list","")
        if(!heListStr1.isNullOrEmpty()){
            var heArray1 = parse(heListStr1).asJsonArray
            for(item in heArray1) {
                var he = Gson().fromJson<HrData>(item, HrData::class.java)
                latestHrList.add(he!!)
            }
        }
        val heInfo = viewBinding.heInfoTv
        if(latestHrList.size > 0){
            val labels = hrStateLabels

            viewBinding.heSsyTv.text = "${latestHrList.get(0).hr}（次/分）"
            val s = latestHrList.get(0).state
            // The bound is 2 here because hrStateLabels has three entries; a state of 3 would
            // otherwise index past the array.
            if(s!==null && s>=0 && s<=2){
                heInfo.text = getString(labels[s!!])

            }
        }else{
            heInfo.text = "最近心率暂未记录，先去添加"
        }

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /** The screen's delegated properties (its view binding), as the click listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(HealthRegimenActivity::viewBinding)
    }
}
