/*
 * Shows the advice for the two-hour period of the day that holds the current local time. On each
 * resume it parses a fixed JSON array of twelve entries into dlList, finds which of twelve hour
 * ranges contains the current hour, and uses that range's index to pick the entry whose tips,
 * noes, name and time fill the text views. The index in each DlTimeData must match the position of
 * its entry in regimenJson, because the lookup goes by list position, not by the id field.
 * onViewCreated sets up the inset padding, the tab buttons, the three entry rows and the inner ad
 * layout.
 */
package com.wangjie.qkjielv.main.fragment

import helper.EdgeToEdgeHelper as AdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.NewLayoutAppMainHealthRegimenBinding
import com.wangjie.qkjielv.db.data.DlData
import com.wangjie.qkjielv.db.data.DlTimeData
import java.time.LocalTime
import viewbinding.viewBinding
import app.ui.listeners.RegimenClickListener
import binding.BindingFactory

class HealthRegimenFragment : Fragment(R.layout.new_layout_app_main_health_regimen) {

    private val viewBinding: NewLayoutAppMainHealthRegimenBinding by viewBinding(BindingFactory(7))

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        // Clearing first keeps dlList at twelve entries however often the fragment resumes;
        // without it each resume would append another copy.
        dlList.clear()
        dlList.addAll(
            Gson().fromJson<ArrayList<DlData>>(
                regimenJson, object : TypeToken<ArrayList<DlData>>() {}.type
            )
        )


        Log.e("----------->", "------------->dlList=${dlList}")

        // Each entry holds a start hour, an end hour that is not included, and an index into
        // dlList. Together the ranges cover all 24 hours, so first below always finds a match.
        val shichenList = listOf(
            DlTimeData("子时(胆经)", 23, 1, 0),
            DlTimeData("丑时(肝经)", 1, 3, 1),
            DlTimeData("寅时(肺经)", 3, 5, 2),
            DlTimeData("卯时(大肠经)", 5, 7, 3),
            DlTimeData("辰时(胃经)", 7, 9, 4),
            DlTimeData("巳时(脾经)", 9, 11, 5),
            DlTimeData("午时(心经)", 11, 13, 6),
            DlTimeData("未时(小肠经)", 13, 15, 7),
            DlTimeData("申时(膀胱经)", 15, 17, 8),
            DlTimeData("酉时(肾经)", 17, 19, 9),
            DlTimeData("戌时(心包经)", 19, 21, 10),
            DlTimeData("亥时(三焦经)", 21, 23, 11)
        )

        val currentTime = LocalTime.now()
        val currentHour = currentTime.hour
        val currentMinute = currentTime.minute

        // At 14:30, hour 14 is above 13 and below 15, so the 13–15 entry matches and gives index
        // 7. At 0:20, the first entry has start 23 above end 1, so it takes the wrap branch, and 0
        // < 1 gives index 0.
        val current = shichenList.first { shichen ->
            val startTime = shichen.startTime
            val endTime = shichen.endTime

            // A period whose start is after its end wraps around midnight
            val isInRange = if (startTime < endTime) {
                (currentHour > startTime || (currentHour == startTime && currentMinute >= 0)) && currentHour < endTime
            } else {
                // At 23:40, 23 >= 23 matches here, while the non-wrapping ranges all end at 23 or
                // earlier.
                currentHour >= startTime || currentHour < endTime
            }

            isInRange
        }

        println("当前时间: $currentTime")
        println("当前时段: ${current.name}")
        val zhongdianshi = current.index


        // Each tips and noes value holds two phrases separated by one space. get(1) throws
        // IndexOutOfBoundsException for a value without a space.
        viewBinding.tvTipsFirst.text= dlList[zhongdianshi].tips.split(" ").get(0)
        viewBinding.tvTipsSecond.text= dlList[zhongdianshi].tips.split(" ").get(1)

        viewBinding.tvNoes.text= dlList[zhongdianshi].noes.split(" ").get(0)
        viewBinding.tvNoesSecond.text= dlList[zhongdianshi].noes.split(" ").get(1)

        // This gives, for example, the entry name followed by " · 13:00 - 15:00".
        viewBinding.tvTitle.text="${dlList[zhongdianshi].name} · ${dlList[zhongdianshi].time}"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding the top dummy view by the system bar insets keeps the content below the status
        // bar. Returning the insets unconsumed lets other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.viewTopDummy) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        viewBinding.tabHome.setOnClickListener { TabNavigator.showHome(this@HealthRegimenFragment) }
        viewBinding.tabWawo.setOnClickListener { TabNavigator.showRegimen(this@HealthRegimenFragment) }
        viewBinding.tabPoxin.setOnClickListener {
            TabNavigator.showWeb(this@HealthRegimenFragment)
        }

        // Each row gets its position in this list, 0 to 2, so reordering the list changes which
        // index a row passes to RegimenClickListener.
        listOf(viewBinding.entryDdj, viewBinding.entryFood, viewBinding.entryXuewei).forEachIndexed { i, entry -> entry.setOnClickListener(RegimenClickListener(this, i)) }
        AdManager.showInnerAd(this, viewBinding.innerAdLayout)
    }


    /**
     * Array order decides which entry each DlTimeData index selects.
     */
    private val regimenJson = "[{\"id\":\"1\",\"name\":\"胆经当令\",\"jingluo\":\"足少阳胆经\",\"time\":\"23:00 - 1:00\",\"tips\":\"深度睡眠 静养心神\",\"shichen\":\"子\",\"noes\":\"熬夜耗神 情绪躁动\"},{\"id\":\"2\",\"name\":\"肝经当令\",\"jingluo\":\"足厥阴肝经\",\"time\":\"1:00 - 3:00\",\"tips\":\"安卧养气 避免惊扰\",\"shichen\":\"丑\",\"noes\":\"熬夜劳作 大怒伤肝\"},{\"id\":\"3\",\"name\":\"肺经当令\",\"jingluo\":\"手太阴肺经\",\"time\":\"3:00 - 5:00\",\"tips\":\"酣睡养肺 忌过早起\",\"shichen\":\"寅\",\"noes\":\"熬夜受凉 剧烈运动\"},{\"id\":\"4\",\"name\":\"大肠经当令\",\"jingluo\":\"手太阳大肠经\",\"time\":\"5:00 - 7:00\",\"tips\":\"晨起排便 温水润喉\",\"shichen\":\"卯\",\"noes\":\"憋便不排 生冷刺激\"},{\"id\":\"5\",\"name\":\"胃经当令\",\"jingluo\":\"足阳明胃经\",\"time\":\"7:00 - 9:00\",\"tips\":\"吃好早餐 细嚼慢咽\",\"shichen\":\"辰\",\"noes\":\"空腹奔波 暴饮暴食\"},{\"id\":\"6\",\"name\":\"脾经当令\",\"jingluo\":\"足太阴脾经\",\"time\":\"9:00 - 11:00\",\"tips\":\"专注工作 适度补水\",\"shichen\":\"巳\",\"noes\":\"久坐不动 过食甜腻\"},{\"id\":\"7\",\"name\":\"心经当令\",\"jingluo\":\"手太阴心经\",\"time\":\"11:00 - 13:00\",\"tips\":\"短时午休 清淡午餐\",\"shichen\":\"午\",\"noes\":\"过饱伏案 思虑过重\"},{\"id\":\"8\",\"name\":\"小肠经当令\",\"jingluo\":\"手太阳小肠经\",\"time\":\"13:00 - 15:00\",\"tips\":\"适度活动 梳理思绪\",\"shichen\":\"未\",\"noes\":\"贪凉饮冷 久坐犯困\"},{\"id\":\"9\",\"name\":\"膀胱经当令\",\"jingluo\":\"足太阳膀胱经\",\"time\":\"15:00 - 17:00\",\"tips\":\"补充能量 头脑梳理\",\"shichen\":\"申\",\"noes\":\"憋尿不排 过劳透支\"},{\"id\":\"10\",\"name\":\"肾经当令\",\"jingluo\":\"足少阴肾经\",\"time\":\"17:00 - 19:00\",\"tips\":\"散步缓行 清淡晚餐\",\"shichen\":\"酉\",\"noes\":\"过食辛辣 憋尿伤肾\"},{\"id\":\"11\",\"name\":\"心包经当令\",\"jingluo\":\"手厥阴心包经\",\"time\":\"19:00 - 21:00\",\"tips\":\"放松身心 陪伴家人\",\"shichen\":\"戌\",\"noes\":\"烦躁焦虑 烟酒伤身\"},{\"id\":\"12\",\"name\":\"三焦经当令\",\"jingluo\":\"手少阳三焦经\",\"time\":\"21:00 - 23:00\",\"tips\":\"泡脚安神 准备入睡\",\"shichen\":\"亥\",\"noes\":\"刷剧熬夜 情绪亢奋\"}]"

    /**
     * Refilled in onResume and read only by position.
     */
    private val dlList: ArrayList<DlData> =  ArrayList()



}
