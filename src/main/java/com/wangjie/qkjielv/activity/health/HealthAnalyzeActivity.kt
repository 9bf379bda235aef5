/*
 * Shows a blood-pressure, blood-glucose and heart-rate analysis screen built from three JSON
 * arrays kept in shared preferences under "bp_list", "bg_list" and "hr_list". onCreate pads the
 * title bar for the system bars, attaches click listeners, and fills three RecyclerView history
 * lists once from the full arrays, showing or hiding each empty view. onResume re-reads the same
 * keys each time the screen returns to the foreground and draws one line chart per metric from at
 * most the first seven stored entries. The parsed chart records and their formatted times are kept
 * in the list fields. So the history lists show the data as it was at creation, while the charts
 * follow later changes.
 */
package com.wangjie.qkjielv.activity.health

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityBindingFactory
import app.binding.AnalyzeTabClickListener
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.BGHistoryAdapter
import com.wangjie.qkjielv.adapter.BPHistoryAdapter
import com.wangjie.qkjielv.adapter.HRHistoryAdapter
import com.wangjie.qkjielv.databinding.ActivityAnalyzeBinding
import com.wangjie.qkjielv.main.data.BgData
import com.wangjie.qkjielv.main.data.BpData
import com.wangjie.qkjielv.main.data.HrData
import com.google.gson.Gson
import prefs.AppPreferences as AppPrefs
import app.common.DeviceUtils
import viewbinding.viewBinding
import kotlin.reflect.KProperty

class HealthAnalyzeActivity : AppCompatActivity(R.layout.activity_analyze) {
    /**
     * The delegate builds the binding from the factory argument 9. The binding is returned by
     * getBinding and listed in delegatedProperties.
     */
    private val viewBinding: ActivityAnalyzeBinding by viewBinding(ActivityBindingFactory(9))
    /**
     * These public fields hold the records currently plotted, in chart order. They are filled only
     * in onResume and cleared only when the stored string is non-empty, so an emptied key leaves
     * the previous contents in place.
     */
    @JvmField val bpDataList = ArrayList<BpData>()
    @JvmField val bgDataList = ArrayList<BgData>()
    @JvmField val hrDataList = ArrayList<HrData>()
    /**
     * These are the formatted times used as x-axis labels: entry i labels the point at x = i.
     */
    private val bpTimes = ArrayList<String>()
    private val bgTimes = ArrayList<String>()
    private val hrTimes = ArrayList<String>()

    /**
     * These backing lists are passed to the history adapters. They are filled once in onCreate and
     * not changed anywhere else in this class.
     */
    private val bpHistoryList = ArrayList<BpData>()
    private lateinit var adapter: BPHistoryAdapter
    private val bgHistoryList = ArrayList<BgData>()
    private lateinit var bgAdapter: BGHistoryAdapter
    private val hrHistoryList = ArrayList<HrData>()
    private lateinit var hrAdapter: HRHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the title bar by the top and bottom system-bar insets only, so the left and right
        // values are never applied. Returning CONSUMED stops the insets from being dispatched
        // further down to the title bar's children.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.titleBar) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    Insets.of(0, it.top, 0, it.bottom)
                } else {
                    it
                }
            }
            view.updatePadding(
                top = systemBarsInsets.top,
                bottom = systemBarsInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Each view gets its own listener instance carrying the activity and a distinct integer
        // code. What a code triggers is decided inside AnalyzeTabClickListener.
        viewBinding.backButton.setOnClickListener(AnalyzeTabClickListener(this, 1))
        viewBinding.bpAnalyzeButton.setOnClickListener(AnalyzeTabClickListener(this, 2))
        viewBinding.bgAnalyzeButton.setOnClickListener(AnalyzeTabClickListener(this, 3))
        viewBinding.hrAnalyzeButton.setOnClickListener(AnalyzeTabClickListener(this, 4))
        viewBinding.bpAnalyzeButton.setOnClickListener(AnalyzeTabClickListener(this, 5))
        viewBinding.bgAnalyzeButton.setOnClickListener(AnalyzeTabClickListener(this, 6))
        viewBinding.hrAnalyzeButton.setOnClickListener(AnalyzeTabClickListener(this, 7))

        /*初始化血压item*/
        adapter = BPHistoryAdapter(this, bpHistoryList)
        viewBinding.bpList.adapter = adapter
        viewBinding.bpList.layoutManager = LinearLayoutManager(this)
        /*获取历史测量血压比价数据*/
        val bp_list_str = AppPrefs.sp.getString("bp_list", null)
        val bp_list = ArrayList<BpData>()
        // The null default plus isNullOrEmpty treats a missing key and an empty string alike: the
        // empty view is shown and the history list stays empty.
        if (!bp_list_str.isNullOrEmpty()) {
            viewBinding.bpEmptyView.visibility = View.GONE
            // The stored string must parse to a JSON array, because asJsonArray throws otherwise.
            // Gson maps each element, and the !! throws if an element decodes to null, such as a
            // JSON null entry.
            val bpList = DeviceUtils.parseJson(bp_list_str).asJsonArray
            for (element in bpList) {
                val bpData = Gson().fromJson(element, BpData::class.java)
                bp_list.add(bpData!!)
            }
        } else {
            viewBinding.bpEmptyView.visibility = View.VISIBLE
        }
        // Filling the list after it has been attached and then calling notifyDataSetChanged makes
        // the list redraw with the whole stored history, in stored order.
        bpHistoryList.addAll(bp_list)
        adapter.notifyDataSetChanged()

        /*初始化血糖item*/
        bgAdapter = BGHistoryAdapter(this, bgHistoryList)
        viewBinding.bgList.adapter = bgAdapter
        viewBinding.bgList.layoutManager = LinearLayoutManager(this)
        /*获取历史测量血糖比价数据*/
        val bg_list_str = AppPrefs.sp.getString("bg_list", null)
        val bg_list = ArrayList<BgData>()
        // This uses the same parse-and-toggle steps as blood pressure, for the "bg_list" key and
        // the glucose empty view.
        if (!bg_list_str.isNullOrEmpty()) {
            viewBinding.bgEmptyView.visibility = View.GONE
            val bgList = DeviceUtils.parseJson(bg_list_str).asJsonArray
            for (element in bgList) {
                val bgData = Gson().fromJson(element, BgData::class.java)
                bg_list.add(bgData!!)
            }
        } else {
            viewBinding.bgEmptyView.visibility = View.VISIBLE
        }
        bgHistoryList.addAll(bg_list)
        bgAdapter.notifyDataSetChanged()

        /*初始化心率item*/
        hrAdapter = HRHistoryAdapter(this, hrHistoryList)
        viewBinding.hrList.adapter = hrAdapter
        viewBinding.hrList.layoutManager = LinearLayoutManager(this)
        /*获取历史测量心率比价数据*/
        val hr_list_str = AppPrefs.sp.getString("hr_list", null)
        val hr_list = ArrayList<HrData>()
        // This uses the same parse-and-toggle steps again, for the "hr_list" key.
        if (!hr_list_str.isNullOrEmpty()) {
            viewBinding.hrEmptyView.visibility = View.GONE
            val hrList = DeviceUtils.parseJson(hr_list_str).asJsonArray
            for (element in hrList) {
                val hrData = Gson().fromJson(element, HrData::class.java)
                hr_list.add(hrData!!)
            }
        } else {
            viewBinding.hrEmptyView.visibility = View.VISIBLE
        }
        hrHistoryList.addAll(hr_list)
        hrAdapter.notifyDataSetChanged()



        // The tab listeners use codes 8, 9 and 0, which are separate from the button codes above.
        viewBinding.firstTab.setOnClickListener(AnalyzeTabClickListener(this, 8))
        viewBinding.secondTab.setOnClickListener(AnalyzeTabClickListener(this, 9))
        viewBinding.thirdTab.setOnClickListener(AnalyzeTabClickListener(this, 0))

    }

    /**
     * This runs on every resume, so the charts pick up records saved elsewhere in the meantime.
     * Each metric block reads its key with an empty default. If the string is non-empty, the block
     * rebuilds the list field, the time labels and the chart data. Otherwise it only sets the
     * no-data text, so any chart data from an earlier resume stays displayed.
     */
    override fun onResume() {
        super.onResume()
        val bpList = AppPrefs.sp.getString("bp_list", "")
        // New entry lists are made on each resume, so points never pile up across resumes.
        val systolicList = ArrayList<Entry>()
        val diastolicList = ArrayList<Entry>()
        if (!bpList.isNullOrEmpty()) {
            bpDataList.clear()
            bpTimes.clear()
            val bpDataArray = DeviceUtils.parseJson(bpList).asJsonArray
            val elements = bpDataArray.toList()
            // This takes the first min(7, size) stored elements and reverses them, so the first
            // stored element is plotted at the largest x. With 10 stored entries, elements 0 to 6
            // are kept: element 6 lands at x = 0 and element 0 at x = 6. With 3 entries, x runs
            // from 0 to 2.
            val sublist =
                elements.subList(0, minOf(7, elements.size)).reversed()
            // The blood-pressure chart setup sits inside this loop, so the axis, formatter and a
            // new LineData are rebuilt after every point. Only the pass after the last point
            // decides what is shown.
            for ((index, element) in sublist.withIndex()) {
                val bpData = Gson().fromJson(element, BpData::class.java)
                // The !! on each record, ssy, szy and time means every plotted record needs all
                // three fields; a missing one throws and stops the resume.
                bpDataList.add(bpData!!)

                //收缩压数据
                systolicList.add(Entry(index.toFloat(), bpData.ssy!!.toFloat()))
                //舒张压数据
                diastolicList.add(Entry(index.toFloat(), bpData.szy!!.toFloat()))
                //x轴显示最近7次的血压记录时间
                bpTimes.add(DeviceUtils.formatTime(bpData.time!!))
                val xAxis = viewBinding.bpChart.xAxis
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                Log.e("---------->", "--------->bpTimes.size=" + bpTimes.size)
                // The label count equals the number of points, so the axis tries to label every
                // reading. Seven readings give labels for x = 0 to 6.
                xAxis.labelCount = bpTimes.size
                xAxis.setDrawGridLines(false)

                //去掉右下角的描述内容
                viewBinding.bpChart.description.isEnabled = false
                // Touch is disabled, so the chart cannot be scrolled or zoomed away from the full
                // seven-point view.
                viewBinding.bpChart.setTouchEnabled(false) //设置不可触碰

                //设置x轴的时间数据
                xAxis.valueFormatter = IndexAxisValueFormatter(bpTimes)

                //y轴位于图表右，是否显示
                viewBinding.bpChart.axisRight.isEnabled = false
                //y轴位于图表左边虚线是否显示
                viewBinding.bpChart.axisLeft.setDrawGridLines(false)

                //收缩压曲线
                val systolicDataSet = LineDataSet("", systolicList)
                //舒张压曲线
                val diastolicDataSet = LineDataSet("", diastolicList)

                // The systolic and diastolic lines get different colours so the two series can be
                // told apart, since the legend is turned off below.
                systolicDataSet.setColor(Color.parseColor("#FA5151"))
                systolicDataSet.setCircleColor(Color.parseColor("#FA5151"))
                diastolicDataSet.setCircleColor(Color.parseColor("#40A885"))
                diastolicDataSet.setColor(Color.parseColor("#40A885"))
                val sysLineData = LineData()
                sysLineData.addDataSet(systolicDataSet)
                sysLineData.addDataSet(diastolicDataSet)
                viewBinding.bpChart.data = sysLineData

                //不显示图例
                val legend = viewBinding.bpChart.legend
                legend.isEnabled = false
            }
        } else {
            // The chart draws this text only while it has no data set. After a resume that
            // assigned data, an emptied key keeps the old curve instead.
            viewBinding.bpChart.setNoDataText("没有获取到血压数据哦~")
            viewBinding.bpChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.colorMain))
        }


        val bgList = AppPrefs.sp.getString("bg_list", "")
        val bgValueList = ArrayList<Entry>()
        if (!bgList.isNullOrEmpty()) {
            bgDataList.clear()
            bgTimes.clear()
            val bgDataArray = DeviceUtils.parseJson(bgList).asJsonArray
            val elements = bgDataArray.toList()
            val sublist =
                elements.subList(0, minOf(7, elements.size)).reversed()
            for ((index, element) in sublist.withIndex()) {
                val bgData = Gson().fromJson(element, BgData::class.java)
                bgDataList.add(bgData!!)

                //血糖数据
                bgValueList.add(Entry(index.toFloat(), bgData.bg!!.toFloat()))

                //x轴显示最近7次的血糖记录时间
                bgTimes.add(DeviceUtils.formatTime(bgData.time!!))
            }
            // Unlike the blood-pressure block, the axis and data setup run once, after all points
            // are collected.
            val xAxis = viewBinding.bgChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            Log.e("---------->", "--------->bgTimes.size=" + bgTimes.size)
            xAxis.labelCount = bgTimes.size
            xAxis.setDrawGridLines(false)

            //去掉右下角的描述内容
            viewBinding.bgChart.description.isEnabled = false
            viewBinding.bgChart.setTouchEnabled(false) //设置不可触碰

            //设置x轴的时间数据
            xAxis.valueFormatter = IndexAxisValueFormatter(bgTimes)

            //y轴位于图表右，是否显示
            viewBinding.bgChart.axisRight.isEnabled = false
            //y轴位于图表左边虚线是否显示
            viewBinding.bgChart.axisLeft.setDrawGridLines(false)

            //血糖曲线
            val bgDataSet = LineDataSet("", bgValueList)

            // The single glucose series uses one colour for both its line and its circles.
            bgDataSet.setCircleColor(Color.parseColor("#40A885"))
            bgDataSet.setColor(Color.parseColor("#40A885"))
            val bgLineData = LineData()
            bgLineData.addDataSet(bgDataSet)
            viewBinding.bgChart.data = bgLineData

            //不显示图例
            val legend = viewBinding.bgChart.legend
            legend.isEnabled = false
        } else {
            // The no-data text is only seen when this chart has never been given data.
            viewBinding.bgChart.setNoDataText("没有获取到血糖数据哦~")
            viewBinding.bgChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.colorMain))
        }


        val hrList = AppPrefs.sp.getString("hr_list", "")
        val hrValueList = ArrayList<Entry>()
        if (!hrList.isNullOrEmpty()) {
            hrDataList.clear()
            hrTimes.clear()
            val hrDataArray = DeviceUtils.parseJson(hrList).asJsonArray
            val elements = hrDataArray.toList()
            val sublist =
                elements.subList(0, minOf(7, elements.size)).reversed()
            for ((index, element) in sublist.withIndex()) {
                val hrData = Gson().fromJson(element, HrData::class.java)
                hrDataList.add(hrData!!)

                //心率数据
                hrValueList.add(Entry(index.toFloat(), hrData.hr!!.toFloat()))

                //x轴显示最近7次的心率记录时间
                hrTimes.add(DeviceUtils.formatTime(hrData.time!!))
            }
            // The axis and data setup run once after the loop, as in the glucose block.
            val xAxis = viewBinding.hrChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            Log.e("---------->", "--------->hrTimes.size=" + hrTimes.size)
            // One label is requested per heart-rate reading, matching the entries indexed from 0.
            xAxis.labelCount = hrTimes.size
            xAxis.setDrawGridLines(false)

            //去掉右下角的描述内容
            viewBinding.hrChart.description.isEnabled = false
            viewBinding.hrChart.setTouchEnabled(false) //设置不可触碰

            //设置x轴的时间数据
            xAxis.valueFormatter = IndexAxisValueFormatter(hrTimes)

            //y轴位于图表右，是否显示
            viewBinding.hrChart.axisRight.isEnabled = false
            //y轴位于图表左边虚线是否显示
            viewBinding.hrChart.axisLeft.setDrawGridLines(false)

            //心率曲线
            val hrDataSet = LineDataSet("心率", hrValueList)

            hrDataSet.setCircleColor(Color.parseColor("#40A885"))
            hrDataSet.setColor(Color.parseColor("#40A885"))
            val hrLineData = LineData()
            hrLineData.addDataSet(hrDataSet)
            viewBinding.hrChart.data = hrLineData

            //不显示图例
            val legend = viewBinding.hrChart.legend
            legend.isEnabled = false
        } else {
            // The no-data text is only seen while the heart-rate chart has no data.
            viewBinding.hrChart.setNoDataText("没有获取到心率数据哦~")
            viewBinding.hrChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.colorMain))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /** The page's views, for the tab and analysis listeners. */
    fun getBinding(): ActivityAnalyzeBinding = viewBinding

    companion object {
        /** The screen's delegated properties (its view binding), as the click listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(HealthAnalyzeActivity::viewBinding)
    }
}
