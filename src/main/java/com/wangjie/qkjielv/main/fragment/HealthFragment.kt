/*
 * Shows a line chart and the latest readings for one measurement: blood pressure (two series in
 * mmHg) for type 0, blood glucose for type 1, heart rate for any other type. The type comes from
 * the fragment arguments, and onViewCreated only wires click handlers, while onResume does the
 * work on every resume. It reads a JSON array string from prefs.sp under bp_list, bg_list or
 * hr_list and parses up to the first seven entries. It plots them in reverse stored order against
 * labels from DeviceUtils.formatTime and fills the text views from the first stored entry. An
 * absent or empty string shows no-data text and placeholder values instead.
 */
package com.wangjie.qkjielv.main.fragment

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import viewbinding.viewBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.LayoutHealthBinding
import com.wangjie.qkjielv.main.data.BgData
import com.wangjie.qkjielv.main.data.BpData
import com.wangjie.qkjielv.main.data.HrData
import com.google.gson.Gson
import app.common.DeviceUtils
import app.ui.listeners.ClickHandler

class HealthFragment() :
    Fragment(R.layout.layout_health) {
    /** The type travels in the arguments, so the fragment that a restore rebuilds keeps it. */
    constructor(measureType: Int) : this() {
        arguments = bundleOf("measureType" to measureType)
    }
    /**
     * Read from the arguments on each access; requireArguments throws if no bundle was set, and a
     * missing key reads as 0, the blood pressure branch.
     */
    private val measureType: Int get() = requireArguments().getInt("measureType")

    private val viewBinding by viewBinding(LayoutHealthBinding::bind)

    /**
     * Parsed records and their formatted time labels, kept per measurement; each load clears the
     * pair it uses, so a repeated onResume starts from empty rather than appending.
     */
    private val bpData = ArrayList<BpData>()
    private val bgData = ArrayList<BgData>()
    private val hrData = ArrayList<HrData>()
    private val bpTimes = ArrayList<String>()
    private val bgTimes = ArrayList<String>()
    private val hrTimes = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the six views gets a ClickHandler with this fragment and its own index, 0 to 5.
        viewBinding.d.setOnClickListener(ClickHandler(this, 0))
        viewBinding.b.setOnClickListener(ClickHandler(this, 1))
        viewBinding.i.setOnClickListener(ClickHandler(this, 2))
        viewBinding.x.setOnClickListener(ClickHandler(this, 3))
        viewBinding.v.setOnClickListener(ClickHandler(this, 4))
        viewBinding.t.setOnClickListener(ClickHandler(this, 5))
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the chart and labels are rebuilt from the stored string each
        // time; each branch first sets which views are visible.
        when (measureType) {
            0 -> {
                viewBinding.e.visibility = View.VISIBLE
                viewBinding.c.visibility = View.GONE
                viewBinding.j.visibility = View.GONE
                viewBinding.g.visibility = View.VISIBLE
                viewBinding.f.visibility = View.GONE
                viewBinding.h.visibility = View.GONE
                val sp: SharedPreferences = prefs.sp
                val resultBp = sp.getString("bp_list", "")
                val bpSsyValues = ArrayList<Entry>()
                val bpSzyValues = ArrayList<Entry>()
                // getString falls back to an empty string, so a missing key and an empty value
                // both take this placeholder path.
                if (resultBp.isNullOrEmpty()) {
                    viewBinding.e.setNoDataText("没有获取到血压数据哦~")
                    viewBinding.e.setNoDataTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.gray
                        )
                    )
                    viewBinding.s.text = "最近暂未记录"

                    viewBinding.m.text = "0(mmHg)"
                    viewBinding.n.text = "0(mmHg)"
                    viewBinding.k.text = "0"
                    viewBinding.l.text = "0"
                    viewBinding.p.text = "--"
                } else {
                    bpData.clear()
                    bpTimes.clear()

                    // The stored string must parse to a JSON array of record objects.
                    val rs = DeviceUtils.parseJson(resultBp)
                    val array = rs.asJsonArray.toList()

                    // Caps the series at seven points: ten stored entries give 7, three give 3.
                    val count = array.size.coerceAtMost(7)

                    // Entries 0 to count-1 are walked backwards, so with seven entries, entry 6
                    // becomes x=0 and entry 0 becomes x=6, the final point.
                    for (item in array.subList(0, count).reversed()) {
                        val bp = Gson().fromJson(item, BpData::class.java)!!
                        bpData.add(bp)
                        // x is the point's index, so IndexAxisValueFormatter can map it to the
                        // matching bpTimes label.
                        val x = bpData.size.toFloat() - 1
                        // ssy and szy are strings; !! throws on a null field, and toFloat throws
                        // if the text is not a number.
                        bpSsyValues.add(Entry(x, bp.ssy!!.toFloat()))
                        bpSzyValues.add(Entry(x, bp.szy!!.toFloat()))
                        bpTimes.add(DeviceUtils.formatTime(bp.time!!))

                        // This setup runs inside the loop, so the chart is reconfigured and given
                        // a new LineData on every record; the last pass holds all points.
                        val xAxis = viewBinding.e.getXAxis()
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        Log.e("---------->", "--------->bpTimes.size=" + bpTimes.size)
                        // One label per point, e.g. 7 labels for 7 points.
                        xAxis.setLabelCount(bpTimes.size)
                        xAxis.setDrawAxisLine(false)
                        viewBinding.e.getDescription().isEnabled = false
                        // Touch is turned off, so the chart cannot be dragged or zoomed.
                        viewBinding.e.setTouchEnabled(false)
                        xAxis.valueFormatter = IndexAxisValueFormatter(bpTimes)
                        viewBinding.e.getAxisRight().isEnabled = false
                        val systolicSet = LineDataSet("收缩压", bpSsyValues)
                        val diastolicSet = LineDataSet("舒张压", bpSzyValues)
                        systolicSet.setColor(Color.parseColor("#11A2FF"))
                        diastolicSet.setColor(Color.parseColor("#88A2FF"))

                        viewBinding.e.getLegend().isEnabled = false


                        val lineData = LineData()
                        lineData.addDataSet(systolicSet)
                        lineData.addDataSet(diastolicSet)

                        viewBinding.e.setData(lineData)
                    }

                    // Lower labels show the newest record (the last point); both fields are shown
                    // raw with the unit appended.
                    val bpResult = bpData[bpData.lastIndex]
                    // m and n get the values with the unit appended, while k shows szy and l shows
                    // ssy without it; s gets the raw time, not the formatted label.
                    viewBinding.m.text = bpResult.ssy + "(mmHg)"
                    viewBinding.n.text = bpResult.szy + "(mmHg)"
                    viewBinding.k.text = bpResult.szy
                    viewBinding.l.text = bpResult.ssy
                    viewBinding.s.text = bpResult.time
                }
            }

            1 -> {

                viewBinding.e.visibility = View.GONE
                viewBinding.c.visibility = View.VISIBLE
                viewBinding.j.visibility = View.GONE
                viewBinding.g.visibility = View.GONE
                viewBinding.f.visibility = View.VISIBLE
                viewBinding.h.visibility = View.GONE
                val sp: SharedPreferences = prefs.sp
                val resultBg = sp.getString("bg_list", "")
                val bgValues = ArrayList<Entry>()
                if (resultBg.isNullOrEmpty()) {
                    viewBinding.c.setNoDataText("没有获取到血糖数据哦~")
                    viewBinding.c.setNoDataTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.gray
                        )
                    )
                    viewBinding.r.text = "最近暂未记录"
                    viewBinding.w.text = "0.0"
                    viewBinding.q.text = "0.0"
                    viewBinding.p.text = "--"
                } else {
                    bgData.clear()
                    bgTimes.clear()

                    val rs = DeviceUtils.parseJson(resultBg)
                    val array = rs.asJsonArray.toList()

                    // 取前7条（如果数组不足就取几条就几条）
                    val count = array.size.coerceAtMost(7)

                    // Same reversal as the pressure branch: the first stored entry ends up as the
                    // last point and supplies the labels below.
                    for (item in array.subList(0, count).reversed()) {
                        val bg = Gson().fromJson(item, BgData::class.java)!!
                        bgData.add(bg)

                        val x = bgData.size.toFloat() - 1 // x从0开始
                        bgValues.add(Entry(x, bg.bg!!.toFloat()))
                        bgTimes.add(DeviceUtils.formatTime(bg.time!!))
                    }

                    // Unlike the pressure branch, the chart is configured once, after all points
                    // are collected.
                    val xAxis = viewBinding.c.getXAxis()
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    Log.e("---------->", "--------->bgTimes.size=" + bgTimes.size)
                    xAxis.setLabelCount(bgTimes.size)
                    //设置不绘制轴线
                    xAxis.setDrawAxisLine(false)
                    viewBinding.c.getDescription().isEnabled = false
                    viewBinding.c.setTouchEnabled(false)
                    xAxis.valueFormatter = IndexAxisValueFormatter(bgTimes)
                    viewBinding.c.getAxisRight().isEnabled = false
                    // A single series with an empty label; the legend is turned off below.
                    val bgSet = LineDataSet("", bgValues)
                    viewBinding.c.getLegend().isEnabled = false
                    bgSet.setColor(Color.parseColor("#11A2FF"))
                    val lineData = LineData()
                    lineData.addDataSet(bgSet)
                    viewBinding.c.setData(lineData)

                    // w and q both show the glucose value of the first stored entry; r shows its
                    // raw time.
                    val bgResult = bgData[bgData.lastIndex]
                    viewBinding.w.text = bgResult.bg
                    viewBinding.q.text = bgResult.bg
                    viewBinding.r.text = bgResult.time
                }
            }

            else -> {

                // Any type other than 0 or 1 shows heart rate.
                viewBinding.e.visibility = View.GONE
                viewBinding.c.visibility = View.GONE
                viewBinding.j.visibility = View.VISIBLE
                viewBinding.g.visibility = View.GONE
                viewBinding.f.visibility = View.GONE
                viewBinding.h.visibility = View.VISIBLE
                val sp: SharedPreferences = prefs.sp
                val resultHr = sp.getString("hr_list", "")
                val hrValues = ArrayList<Entry>()
                if (resultHr.isNullOrEmpty()) {
                    viewBinding.j.setNoDataText("没有获取到心率数据哦~")
                    viewBinding.j.setNoDataTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.gray
                        )
                    )
                    viewBinding.p.text = "最近暂未记录"

                    viewBinding.u.text = "0"
                    viewBinding.o.text = "0"
                    viewBinding.p.text = "--"
                } else {
                    hrData.clear()
                    hrTimes.clear()

                    val rs = DeviceUtils.parseJson(resultHr)
                    val array = rs.asJsonArray.toList()

                    // 获取前7条（若不足7则取全部）
                    val count = array.size.coerceAtMost(7)
                    val top7 = array.subList(0, count)

                    // top7 is reversed, so the first stored entry gives the last x and becomes
                    // hrResult below.
                    for (item in top7.reversed()) {
                        val hr = Gson().fromJson(item, HrData::class.java)!!
                        hrData.add(hr)

                        val x = hrData.size.toFloat() - 1 // 索引从0开始
                        // hr is a string; !! throws on null, and toFloat throws on non-numeric
                        // text.
                        hrValues.add(Entry(x, hr.hr!!.toFloat()))
                        hrTimes.add(DeviceUtils.formatTime(hr.time!!))
                    }

                    val xAxis = viewBinding.j.getXAxis()
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    Log.e("---------->", "--------->hrTimes.size=" + hrTimes.size)
                    xAxis.setLabelCount(hrTimes.size)
                    //设置不绘制轴线
                    xAxis.setDrawAxisLine(false)
                    viewBinding.j.getDescription().isEnabled = false
                    viewBinding.j.setTouchEnabled(false)
                    xAxis.valueFormatter = IndexAxisValueFormatter(hrTimes)
                    viewBinding.j.getAxisRight().isEnabled = false
                    val hrSet = LineDataSet("", hrValues)
                    hrSet.setColor(Color.parseColor("#11A2FF"))
                    viewBinding.j.getLegend().isEnabled = false
                    val lineData = LineData()
                    lineData.addDataSet(hrSet)
                    viewBinding.j.setData(lineData)

                    // u and o both show the heart rate of the first stored entry; p shows its raw
                    // time.
                    val hrResult = hrData[hrData.lastIndex]
                    viewBinding.u.text = hrResult.hr
                    viewBinding.o.text = hrResult.hr
                    viewBinding.p.text = hrResult.time
                }
            }
        }
    }

    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
