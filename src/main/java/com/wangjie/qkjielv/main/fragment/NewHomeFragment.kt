/*
 * Fills a home screen from values kept in preferences each time it resumes. It shows profile
 * figures, counts of blood pressure, blood sugar and heart rate records, and a Sunday-to-Saturday
 * row marking days with a stored weight. It also shows the latest weight against its target and a
 * summary picked from the states of the newest records. onResume parses the JSON stored under
 * bp_list, bg_list, hr_list and weight_data into the list fields, rebuilds the week row and weight
 * card, counts states, and calls refreshInfo last. refreshInfo reads the isShow flag to show or
 * mask profile fields, while onViewCreated wires the eye toggles, the ViewPager2 dots and the
 * navigation cards.
 */
package com.wangjie.qkjielv.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import viewbinding.viewBinding
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.WeightRecordAdapter
import com.wangjie.qkjielv.databinding.NewLayoutAppMainHomeBinding
import com.wangjie.qkjielv.main.data.BgData
import com.wangjie.qkjielv.main.data.BpData
import com.wangjie.qkjielv.main.data.HrData
import com.wangjie.qkjielv.main.data.InfoData
import com.wangjie.qkjielv.main.data.WeightData
import com.wangjie.qkjielv.main.data.WeightRecordData
import com.wangjie.qkjielv.main.fragment.adapter.HealthViewPagerAdapter
import com.google.gson.Gson
import helper.EdgeToEdgeHelper
import com.google.gson.JsonParser
import prefs.sp
import app.binding.AppUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.random.Random

class NewHomeFragment : Fragment(R.layout.new_layout_app_main_home) {
    private val viewBinding: NewLayoutAppMainHomeBinding by viewBinding { NewLayoutAppMainHomeBinding.bind(it) }
    /**
     * Mirrors the isShow preference; refreshInfo reloads it from there, so this field only carries
     * the new value between a toggle and the preference write.
     */
    private var isDataShown = false

    private lateinit var mAdapter: WeightRecordAdapter

    private var weightData: WeightData? = null

    /**
     * Rebuilt on every resume with seven entries, Sunday first; the week-row adapter is handed
     * this same list.
     */
    private val weekRecords = mutableListOf<WeightRecordData>()

    private val currentWeights = mutableListOf<WeightData.CurrentWeight>()

    /**
     * Dates of stored weights, compared as plain strings with each weekday formatted by
     * AppUtils.createDateFormatter, so a day is marked only when both use the same format.
     */
    private val weightDates = mutableListOf<String>()
    
    private val bpList = mutableListOf<BpData>()
    
    private val bgList = mutableListOf<BgData>()
    
    private val hrList = mutableListOf<HrData>()
    
    /**
     * Hold at most the first seven records of each stored list; only these feed the state summary,
     * while the counts on the cards use the full lists.
     */
    private val recentBpList = mutableListOf<BpData>()
    private val recentBgList = mutableListOf<BgData>()
    private val recentHrList = mutableListOf<HrData>()

    /**
     * Shows or masks the four profile fields. When shown, an absent or empty info_data gives
     * placeholders, and a parsed field that is 0 (or an empty bs) shows "--"; when hidden, every
     * field shows four asterisks whatever is stored.
     */
    private fun refreshInfo() {
        isDataShown = sp.getBoolean("isShow",false)
        if (isDataShown) {
            viewBinding.ivEye.setImageResource(R.drawable.ic_eye_open)

            val infoDataStr = sp.getString("info_data", "")

            if (infoDataStr.isNullOrEmpty()) {
                viewBinding.tvAge.text = "--"
                viewBinding.tvWeight.text = "-- (kg)"
                viewBinding.tvHeight.text = "-- (cm)"
                viewBinding.tvBs.text = "--"
            } else {
                // A string that is not valid JSON for InfoData makes Gson throw, and nothing here
                // catches it.
                val infoData = Gson().fromJson(infoDataStr, InfoData::class.java)
                if (infoData.age != 0) {
                    viewBinding.tvAge.text = "${infoData.age}"
                } else {
                    viewBinding.tvAge.text = "--"
                }

                if (infoData.weight != 0.0f) {
                    viewBinding.tvWeight.text = "${infoData.weight}（kg）"
                } else {
                    viewBinding.tvWeight.text = "--"
                }

                if (infoData.height != 0) {
                    viewBinding.tvHeight.text = "${infoData.height}（cm）"
                } else {
                    viewBinding.tvHeight.text = "--"
                }

                if (infoData.bs != "") {
                    viewBinding.tvBs.text = infoData.bs
                } else {
                    viewBinding.tvBs.text = "--"
                }
            }
        } else {
            viewBinding.ivEye.setImageResource(R.drawable.ic_eye_close)
            viewBinding.tvAge.text = "****"
            viewBinding.tvWeight.text = "****"
            viewBinding.tvHeight.text = "****"
            viewBinding.tvBs.text = "****"
        }
    }

    /**
     * Reloads everything from preferences on each resume, so values stored while the page was away
     * appear when it comes back.
     */
    override fun onResume() {
        super.onResume()
        // Cleared first so repeated resumes do not append the same records again.
        bpList.clear()
        bgList.clear()
        hrList.clear()
        
        // 加载血压数据
        val bpListStr = sp.getString("bp_list", "")

        Log.e("------------->","---------->bpListStr="+bpListStr)
        if (!bpListStr.isNullOrEmpty()) {
            // The stored string must be a JSON array, each element becoming one record; a
            // non-array value makes asJsonArray throw.
            val jsonArray = JsonParser.parseString(bpListStr).asJsonArray
            jsonArray.forEach {
                bpList.add(Gson().fromJson(it, BpData::class.java))
            }
        }
        viewBinding.tvBpCount.text = "血压笔数：${bpList.size}"
        
        // 加载血糖数据
        bgList.clear()
        val bgListStr = sp.getString("bg_list", "")
        if (!bgListStr.isNullOrEmpty()) {
            val jsonArray = JsonParser.parseString(bgListStr).asJsonArray
            jsonArray.forEach {
                bgList.add(Gson().fromJson(it, BgData::class.java))
            }
        }
        viewBinding.tvBgCount.text = "血糖笔数：${bgList.size}"
        
        // 加载心率数据
        hrList.clear()
        val hrListStr = sp.getString("hr_list", "")
        if (!hrListStr.isNullOrEmpty()) {
            val jsonArray = JsonParser.parseString(hrListStr).asJsonArray
            jsonArray.forEach {
                hrList.add(Gson().fromJson(it, HrData::class.java))
            }
        }
        viewBinding.tvHrCount.text = "心率笔数：${hrList.size}"

        // 加载体重数据
        val infoDataStr = sp.getString("weight_data", "")

        Log.e("-------------->","----------->infoDataStr="+infoDataStr)
        if (!infoDataStr.isNullOrEmpty()) {
            // weightData starts null and is set only when weight_data is non-empty; the weight
            // card further down branches on whether it is null.
            weightData = Gson().fromJson(infoDataStr, WeightData::class.java)
            currentWeights.clear()
            currentWeights.addAll(weightData!!.currentWeight)

            // weightDates is filled again on each resume, so only the stored days are marked.
            weightDates.clear()
            weightData!!.currentWeight.forEach {
                weightDates.add(it.currentTime)
            }
        }

        val today = LocalDate.now()
        // previousOrSame(SUNDAY) starts the row on this week's Sunday: on a Wednesday it goes back
        // three days, on a Sunday it is today.
        val weekDayStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        
        weekRecords.clear()
        // i runs 0 to 6, so the row covers Sunday to Saturday; each entry gets a Chinese weekday
        // label, a day label, and whether that date has a stored weight.
        for (i in 0..6) {
            val weekDay = weekDayStart.plusDays(i.toLong())
                .format(AppUtils.createWeekdayFormatter(Locale.CHINESE))
            val day = weekDayStart.plusDays(i.toLong()).format(
                AppUtils.createDayFormatter()
            )

            val currentDateStr = weekDayStart.plusDays(i.toLong()).format(
                AppUtils.createDateFormatter()
            )

            // Marked only on an exact string match with one of the stored currentTime values.
            if (weightDates.contains(currentDateStr)) {
                weekRecords.add(WeightRecordData(weekDay, day, true))
            } else {
                weekRecords.add(WeightRecordData(weekDay, day, false))
            }
        }

        // A new adapter and layout manager are set on every resume, both pointing at the freshly
        // rebuilt weekRecords.
        mAdapter = WeightRecordAdapter(requireContext(), weekRecords)
        viewBinding.rvWeightRecord.adapter = mAdapter
        viewBinding.rvWeightRecord.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mAdapter.notifyDataSetChanged()

        // With no weight data the card shows a setup prompt and zero progress.
        if (weightData == null) {
            viewBinding.tvCurrentWeight.text = "去设置"
            viewBinding.arcProgress.progress = 0f
            viewBinding.tvWeightDiff.text = "-/--"
            viewBinding.tvWeightTime.text = "-/--"
            viewBinding.tvWeightValue.text = "-/--    公斤"
        } else {
            // Entry 0 of currentWeight is the one displayed, so a stored weight_data needs at
            // least one entry.
            viewBinding.tvCurrentWeight.text = "" + weightData!!.currentWeight[0].currentWeight
            viewBinding.tvWeightTime.text = weightData!!.currentWeight[0].currentTime
            viewBinding.tvWeightValue.text = weightData!!.currentWeight[0].currentWeight.toString() + "    公斤"

            // Above target the gap is current minus target and progress target/current*100;
            // otherwise the gap is target minus current and progress current/target*100. E.g.
            // current 80, target 60 gives 20 to lose and progress 75; current 50, target 60 gives
            // 10 to gain and about 83.3; equal values take the second branch with gap 0 and
            // progress 100.
            if (weightData!!.currentWeight[0].currentWeight > weightData!!.targetWeight) {
                viewBinding.tvWeightDiff.text = "${weightData!!.currentWeight[0].currentWeight - weightData!!.targetWeight}"
                viewBinding.tvWeightDiffTitle.text = "还需减重(公斤)"
                viewBinding.arcProgress.progress =
                    weightData!!.targetWeight / weightData!!.currentWeight[0].currentWeight * 100
            } else {
                viewBinding.tvWeightDiff.text = "${weightData!!.targetWeight - weightData!!.currentWeight[0].currentWeight}"
                viewBinding.tvWeightDiffTitle.text = "还需增重(公斤)"
                viewBinding.arcProgress.progress =
                    weightData!!.currentWeight[0].currentWeight / weightData!!.targetWeight * 100
            }
        }
        
        // 取最新7条血压、血糖、心率数据
        val bpListStr1 = sp.getString("bp_list", "")
        if (!bpListStr1.isNullOrEmpty()) {
            recentBpList.clear()
            // Records are stored newest first, so the first 7 are the most recent. minOf guards
            // against lists shorter than 7.
            val bpJsonList = JsonParser.parseString(bpListStr1).asJsonArray.asList()
            // The sublist is copied with toList before the loop; with 3 stored records the bound
            // is 3, with 20 it is 7.
            for (element in bpJsonList.subList(0, minOf(7, bpJsonList.size)).toList()) {
                recentBpList.add(Gson().fromJson(element, BpData::class.java))
            }
        }
        
        // Blood sugar and heart rate take their first seven records the same way as blood
        // pressure.
        val bgListStr1 = sp.getString("bg_list", "")
        if (!bgListStr1.isNullOrEmpty()) {
            recentBgList.clear()
            val bgJsonList = JsonParser.parseString(bgListStr1).asJsonArray.asList()
            for (element in bgJsonList.subList(0, minOf(7, bgJsonList.size)).toList()) {
                recentBgList.add(Gson().fromJson(element, BgData::class.java))
            }
        }
        
        val hrListStr1 = sp.getString("hr_list", "")
        if (!hrListStr1.isNullOrEmpty()) {
            recentHrList.clear()
            val hrJsonList = JsonParser.parseString(hrListStr1).asJsonArray.asList()
            for (element in hrJsonList.subList(0, minOf(7, hrJsonList.size)).toList()) {
                recentHrList.add(Gson().fromJson(element, HrData::class.java))
            }
        }
        
        // 统计各状态数据的数量
        var normalCount = 0    // 正常数量（state = 0）
        var abNormalCount = 0  // 异常数量（state != 0 且 state != 3）
        var dangerCount = 0    // 标记为3的数量（state = 3）
        
        // 统计最近7条血压数据
        if (recentBpList.size > 7) {
            for (i in 0 until 7) {
                val bpData = recentBpList[i]
                val state = bpData.state
                when {
                    state == 0 -> normalCount++
                    state == 3 -> dangerCount++
                    else -> abNormalCount++
                }
            }
        } else {
            for (bpData in recentBpList) {
                val state = bpData.state
                when {
                    state == 0 -> normalCount++
                    state == 3 -> dangerCount++
                    else -> abNormalCount++
                }
            }
        }
        
        // 统计最近7条血糖数据
        if (recentBgList.size > 7) {
            for (i in 0 until 7) {
                val bgData = recentBgList[i]
                val state = bgData.state
                when {
                    state == 0 -> normalCount++
                    state == 3 -> dangerCount++
                    else -> abNormalCount++
                }
            }
        } else {
            for (bgData in recentBgList) {
                val state = bgData.state
                when {
                    state == 0 -> normalCount++
                    state == 3 -> dangerCount++
                    else -> abNormalCount++
                }
            }
        }
        
        // 统计最近7条心率数据
        if (recentHrList.size > 7) {
            for (i in 0 until 7) {
                val hrData = recentHrList[i]
                val state = hrData.state
                when {
                    state == 0 -> normalCount++
                    state == 3 -> dangerCount++
                    else -> abNormalCount++
                }
            }
        } else {
            for (hrData in recentHrList) {
                val state = hrData.state
                when {
                    state == 0 -> normalCount++
                    state == 3 -> dangerCount++
                    else -> abNormalCount++
                }
            }
        }
        
        // 根据统计结果显示不同界面
        val total = normalCount + abNormalCount + dangerCount
        // Branch order sets precedence: no records at all, then any abnormal state, then any state
        // 3, and only then all normal. E.g. seven blood pressure records in state 0 plus two blood
        // sugar records in state 3 give total 9 and reach the state-3 branch.
        if (total == 0) {
            // 无数据，显示暂无数据
            val percentage = Random.nextInt(80, 100)
            viewBinding.tvRank.text = "暂无数据~"
            viewBinding.ivState.setImageResource(R.drawable.big_no_data)
            viewBinding.ivLevel1.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel2.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel3.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel4.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel5.setImageResource(R.drawable.no_vital_data_bg2)
        } else if (abNormalCount > 0) {
            // 存在状态既不为0也不为3的数据，显示落后xx%的人群
            val percentage = Random.nextInt(40, 100)
            viewBinding.tvRank.text = "落后${percentage}%的人群"
            // Branches differ in how many of the five level images use no_vital_data_bg instead of
            // no_vital_data_bg2: three here, two for state 3, none when all are normal or there is
            // no data.
            viewBinding.ivState.setImageResource(R.drawable.big_dangdou)
            viewBinding.ivLevel1.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel2.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel3.setImageResource(R.drawable.no_vital_data_bg)
            viewBinding.ivLevel4.setImageResource(R.drawable.no_vital_data_bg)
            viewBinding.ivLevel5.setImageResource(R.drawable.no_vital_data_bg)
        } else if (dangerCount > 0) {
            // 没有上述数据，但有标记为3的数据，显示超过xx%的人群
            val percentage = Random.nextInt(60, 80)
            viewBinding.tvRank.text = "超过${percentage}%的人群"
            viewBinding.ivState.setImageResource(R.drawable.big_dangdou2)
            viewBinding.ivLevel1.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel2.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel3.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel4.setImageResource(R.drawable.no_vital_data_bg)
            viewBinding.ivLevel5.setImageResource(R.drawable.no_vital_data_bg)
        } else {
            // 全是正常数据，显示超过xx%的人群
            val percentage = Random.nextInt(80, 100)
            viewBinding.tvRank.text = "超过${percentage}%的人群"
            viewBinding.ivState.setImageResource(R.drawable.big_dangdou1)
            viewBinding.ivLevel1.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel2.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel3.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel4.setImageResource(R.drawable.no_vital_data_bg2)
            viewBinding.ivLevel5.setImageResource(R.drawable.no_vital_data_bg2)
        }

        // Runs last so the profile fields follow the current isShow value once the other cards are
        // filled.
        refreshInfo()
    }

    /**
     * Wires listeners once per view; the data itself is filled in onResume, which runs after this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is not inside a NavHost: its view gets the NavController the cards navigate with.
        HomeNavigation.attach(this, view)

        // Both the eye layout and the eye icon toggle the flag the same way. The preference is
        // written before refreshInfo because refreshInfo sets isDataShown from isShow and would
        // otherwise restore the old value.
        viewBinding.layoutEye.setOnClickListener {
            isDataShown = !isDataShown
            sp.edit().putBoolean("isShow", isDataShown).apply()
            refreshInfo()
        }

        viewBinding.ivEye.setOnClickListener {
            isDataShown = !isDataShown
            sp.edit().putBoolean("isShow", isDataShown).apply()

            refreshInfo()
        }

        // 配置ViewPager2
        viewBinding.viewPager.apply {
            adapter = HealthViewPagerAdapter(requireActivity())
            offscreenPageLimit = 2 // 预加载相邻页面
            
            // 设置页面变化回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 页面切换时更新轮播标识虚点状态
                    when (position) {
                        0 -> {
                            viewBinding.indicator1.visibility = View.VISIBLE
                            viewBinding.indicator2.visibility = View.GONE
                            viewBinding.indicator3.visibility = View.GONE
                        }
                        1 -> {
                            viewBinding.indicator1.visibility = View.GONE
                            viewBinding.indicator2.visibility = View.VISIBLE
                            viewBinding.indicator3.visibility = View.GONE
                        }
                        else -> {
                            viewBinding.indicator1.visibility = View.GONE
                            viewBinding.indicator2.visibility = View.GONE
                            viewBinding.indicator3.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }

        // Each action id must be defined from the current destination of that controller's graph,
        // or navigate throws.
        viewBinding.layoutBpReport.setOnClickListener {
            findNavController().navigate(R.id.action_new_homefragment_to_xueyabgl_fragment)
        }
        viewBinding.layoutBgReport.setOnClickListener {
            findNavController().navigate(R.id.action_home_fragment_to_xuetangbgl_fragment)
        }
        viewBinding.layoutHrReport.setOnClickListener {
            findNavController().navigate(R.id.action_new_homefragment_to_xinlvbgl_fragment)
        }
        viewBinding.layoutWeightReport.setOnClickListener {
            findNavController().navigate(R.id.action_new_homefragment_to_tizhongbgl_fragment)
        }
        viewBinding.layoutHrCheck.setOnClickListener {
            findNavController().navigate(R.id.action_new_homefragment_to_xinlvbqjc_fragment)
        }
        viewBinding.layoutSuggestCheck.setOnClickListener {
            findNavController().navigate(R.id.action_new_homefragment_to_jianyijc_fragment)
        }
        viewBinding.layoutUserInfo.setOnClickListener {
            findNavController().navigate(R.id.action_home_fragment_to_new_userinfofragment)
        }
        viewBinding.layoutBpList.setOnClickListener {
            findNavController().navigate(R.id.action_home_fragment_to_new_xueyabglist_fragment)
        }
        viewBinding.layoutFeihua.setOnClickListener {
            findNavController().navigate(R.id.action_home_fragment_to_chooseFeihuaFragment)
        }
        // Tapping the current-weight figure, which reads 去设置 when no weight is stored, also
        // navigates.
        viewBinding.tvCurrentWeight.setOnClickListener {
            findNavController().navigate(R.id.action_new_homefragment_to_tizhongbgsz_fragment)
        }

        requireContext()
        // innerAdLayout is passed to EdgeToEdgeHelper.apply only when isAdFree returns false.
        if (!EdgeToEdgeHelper.isAdFree()) {
            EdgeToEdgeHelper.apply(viewBinding.innerAdLayout)
        }
    }

    /**
     * Defers to Fragment, which inflates the layout id given to the constructor; the viewBinding
     * delegate binds to that view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
