/*
 * Profile screen that shows the stored personal information and how many days the user has kept
 * records. showInfo fills age, height, weight and blood type once in onCreate from the info_data
 * JSON. onResume recomputes the sign-in count from card_list and the per-kind day counts from
 * bp_list, bg_list and hr_list in BaseApplication.sp. Nine listeners of one class share this
 * activity, each identified by an index from 0 to 8.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityBindingFactory
import app.binding.InfoClickListener
import app.binding.InsetsFactory
import helper.EdgeToEdgeHelper
import app.common.DeviceUtils.parseJson as parse
import app.util.DateFormats
import viewbinding.viewBinding
import com.google.gson.Gson
import com.velvivel.ctl.app.BaseApplication
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityInfoBinding
import com.wangjie.qkjielv.main.data.BgData
import com.wangjie.qkjielv.main.data.BpData
import com.wangjie.qkjielv.main.data.HrData
import com.wangjie.qkjielv.main.data.InfoData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class InfoActivity : AppCompatActivity(R.layout.activity_info) {

    private val viewBinding: ActivityInfoBinding by viewBinding(ActivityBindingFactory(14))

    /** 打卡天数 */
    var days = 0
    /** 今日是否已打卡 */
    var isSign = false

    /**
     * Distinct time values of each kind of record; their sizes become the per-kind day counts, so
     * each value is added only once.
     */
    val bpList = ArrayList<String>()
    val bgList = ArrayList<String>()
    val heList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        with(viewBinding) {
            // 返回
            cardBackIv.setOnClickListener(InfoClickListener(this@InfoActivity, 0))
            // 年龄
            ageValueTv.setOnClickListener(InfoClickListener(this@InfoActivity, 1))
            // 身高
            heightValueTv.setOnClickListener(InfoClickListener(this@InfoActivity, 2))
            // 体重
            weightValueTv.setOnClickListener(InfoClickListener(this@InfoActivity, 3))
            // 血型
            bsValueTv.setOnClickListener(InfoClickListener(this@InfoActivity, 4))
            // 睡眠
            cardSleepLayout.setOnClickListener(InfoClickListener(this@InfoActivity, 5))
            // 血压
            cardBpLayout.setOnClickListener(InfoClickListener(this@InfoActivity, 6))
            // 血糖
            cardBgLayout.setOnClickListener(InfoClickListener(this@InfoActivity, 7))
            // 心率
            cardHeLayout.setOnClickListener(InfoClickListener(this@InfoActivity, 8))

            // ===== 填充个人信息显示 =====
            showInfo()
        }

        EdgeToEdgeHelper.applyToBottomNav(viewBinding.layoutContain, InsetsFactory)
    }

    override fun onResume() {
        super.onResume()
        // The null default means an absent key and an empty string both skip parsing, leaving
        // cardList empty.
        val cardListStr = BaseApplication.sp.getString("card_list", null)
        val cardList = ArrayList<String>()
        if (!cardListStr.isNullOrEmpty()) {
            for (item in parse(cardListStr).asJsonArray) {
                val it = Gson().fromJson<String>(item, String::class.java)
                cardList.add(it!!)
            }
        }
        // Entry 0 of card_list is the one compared with today; it must be in yyyy-MM-dd form or
        // SimpleDateFormat.parse throws ParseException.
        if (cardList.isNotEmpty()) {
            val date1 = SimpleDateFormat("yyyy-MM-dd").parse(cardList.get(0))
            val currentDate = Date()
            // Both dates are formatted with the same display pattern and compared as strings, so
            // they match only when they agree in every field that pattern prints.
            val str1 = DateFormats.displayFormat.format(currentDate)
            val str2 = DateFormats.displayFormat.format(date1)
            if (str1 == str2) {
                isSign = true
            }
            // The count is the number of entries in card_list, not a run of consecutive days; e.g.
            // three stored dates give 已坚持3天.
            days = cardList.size
        }
        viewBinding.totalDaysTv.setText("已坚持" + days + "天")

        bpList.clear()
        var bpListStr = BaseApplication.sp.getString("bp_list", "")
        if (!bpListStr.isNullOrEmpty()) {
            var bpArray = parse(bpListStr).asJsonArray
            for (item in bpArray) {
                var bp = Gson().fromJson<BpData>(item, BpData::class.java)
                // Duplicate times are skipped, so e.g. three blood pressure records with times A,
                // A and B count as 2 days.
                if (!bpList.contains(bp.time)) {
                    bpList.add(bp.time!!)
                }
            }
        }
        viewBinding.bpClickTv.text = "已坚持" + bpList.size + "天"

        bgList.clear()
        var bgListStr = BaseApplication.sp.getString("bg_list", "")
        if (!bgListStr.isNullOrEmpty()) {
            var bgArray = parse(bgListStr).asJsonArray
            for (item in bgArray) {
                var bg = Gson().fromJson<BgData>(item, BgData::class.java)
                if (!bgList.contains(bg.time)) {
                    bgList.add(bg.time!!)
                }
            }
        }
        viewBinding.bgClickTv.text = "已坚持" + bgList.size + "天"

        heList.clear()
        var heListStr = BaseApplication.sp.getString("hr_list", "")
        if (!heListStr.isNullOrEmpty()) {
            var heArray = parse(heListStr).asJsonArray
            for (item in heArray) {
                var hr = Gson().fromJson<HrData>(item, HrData::class.java)
                if (!heList.contains(hr.time)) {
                    heList.add(hr.time!!)
                }
            }
        }
        viewBinding.heClickTv.text = "已坚持" + heList.size + "天"
    }

    /** 从 SharedPreferences 读取并展示个人信息 */
    fun showInfo() {
        val json = BaseApplication.sp.getString("info_data", "")
        if (!json.isNullOrEmpty()) {
            val data = Gson().fromJson(json, InfoData::class.java)

            // Zero in a numeric field is treated as not entered and shown as "--"; e.g. height 170
            // shows 170（cm） while height 0 shows --.
            viewBinding.ageValueTv.text = if (data.age == 0) "--" else "${data.age}"
            viewBinding.heightValueTv.text = if (data.height == 0) "--" else "${data.height}（cm）"
            viewBinding.weightValueTv.text = if (data.weight == 0f) "--" else "${data.weight}（kg）"
            viewBinding.bsValueTv.text = if (data.bs != "") data.bs else "--"
        } else {
            // Without saved data, the height and weight placeholders carry unit hints, unlike the
            // zero case above.
            viewBinding.ageValueTv.text = "--"
            viewBinding.heightValueTv.text = "-- (厘米)"
            viewBinding.weightValueTv.text = "-- (公斤)"
            viewBinding.bsValueTv.text = "--"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
