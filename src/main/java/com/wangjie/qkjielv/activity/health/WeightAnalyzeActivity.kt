/*
 * Reads the "weight_data" JSON that WeightActivity writes and shows it two ways: a history list
 * over all entries and a line chart of the last seven days. Stored entries are newest-first. Their
 * dates are copied into records so that a day's weight can be found at the same index in
 * weightRecords. days and list1 are built together, one slot per day, and then become chart
 * entries whose x is the slot index.
 */
package com.wangjie.qkjielv.activity.health

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityWeightAnalyzeBinding
import com.wangjie.qkjielv.main.data.WeightData
import prefs.sp
import java.time.LocalDate
import com.google.gson.Gson
import app.binding.AppUtils
import viewbinding.viewBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class WeightAnalyzeActivity : AppCompatActivity(R.layout.activity_weight_analyze) {

	private val viewBinding by viewBinding(ActivityWeightAnalyzeBinding::bind)
	private lateinit var adapter : WeightHistoryAdapter
	private var weightData : WeightData? = null
	private val days = ArrayList<String>()
	private val weightRecords = ArrayList<WeightData.CurrentWeight>()
	private val records = ArrayList<String>()
	/**
	 * Weights line up with days by index; a day without an entry gets 0.0f, which plots on the
	 * Y-axis minimum.
	 */
	private val list1 = ArrayList<Float>()
	private val entries = ArrayList<Entry>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Edge-to-Edge 适配
		ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
			insets
		}

		// 返回按钮点击事件
		viewBinding.btnBack.setOnClickListener {
			onBackPressedDispatcher.onBackPressed()
		}

		// The switch only moves from the chart to the list; nothing in this class shows the chart
		// again.
		viewBinding.btnSwitch.setOnClickListener {
			viewBinding.rvHistory.visibility = View.VISIBLE
			viewBinding.lineChart.visibility = View.GONE
			viewBinding.btnSwitch.visibility = View.GONE
		}

		val infoDataStr = sp.getString("weight_data", "")
		Log.e("-------------->", "----------->infoDataStr=$infoDataStr")
		// With nothing stored, days and list1 stay empty, so the chart below is configured with
		// zero points.
		if (infoDataStr.isNullOrEmpty()) {
			viewBinding.rvHistory.visibility = View.GONE
			viewBinding.layoutEmpty.visibility = View.VISIBLE
		}
		else {
			val weightData = Gson().fromJson(infoDataStr, WeightData::class.java)
			this.weightData = weightData
			weightRecords.clear()
			weightRecords.addAll(weightData.currentWeight)
			weightData.currentWeight.forEach {
				records.add(it.currentTime)
			}
			viewBinding.rvHistory.visibility = View.VISIBLE
			viewBinding.layoutEmpty.visibility = View.GONE

			adapter = WeightHistoryAdapter(this, weightData.targetWeight, weightRecords)
			viewBinding.rvHistory.adapter = adapter
			viewBinding.rvHistory.layoutManager = LinearLayoutManager(this)
			adapter.notifyDataSetChanged()

			// 获取最近一周的日期标签
			val currentDate = LocalDate.now()
			// Offsets run from -6 to 0: i = 0 is six days ago and i = 6 is today, labelled 今天. If
			// today is the 15th, the labels are 9号 through 14号 and then 今天.
			for (i in 0..6) {
				val date = currentDate.plusDays((-6 + i).toLong())
				val dayOfMonth = date.dayOfMonth
				days.add(if (i == 6) "今天" else "${dayOfMonth}号")
				val recordStr = date.format(AppUtils.createDateFormatter())
				// The match is on the exact string from createDateFormatter, which is also the
				// formatter WeightActivity stores with. indexOf returns the first match, and in
				// newest-first order that is the latest entry for that date.
				if (records.contains(recordStr)) {
					val index = records.indexOf(recordStr)
					list1.add(weightRecords[index].currentWeight)
				}
				else {
					list1.add(0.0f)
				}
			}
		}

		for ((index, value) in list1.withIndex()) {
			entries.add(Entry(index.toFloat(), value))
		}

		// 配置X轴
		val xAxis: XAxis = viewBinding.lineChart.getXAxis()
		xAxis.position = XAxis.XAxisPosition.BOTTOM
		// IndexAxisValueFormatter maps x value n to days[n], so the seven labels line up with the
		// seven points.
		xAxis.setLabelCount(days.size)
		xAxis.setDrawGridLines(false)
		xAxis.valueFormatter = IndexAxisValueFormatter(days)

		viewBinding.lineChart.getDescription().isEnabled = false
		viewBinding.lineChart.setTouchEnabled(false) // 禁用触摸交互

		// 配置左侧Y轴
		val yAxis = viewBinding.lineChart.getAxisLeft()
		yAxis.setAxisMinimum(0f)
		yAxis.setDrawGridLines(true)
		yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
		yAxis.gridColor = Color.parseColor("#D8D8D8")
		yAxis.setGridLineWidth(1f)
		yAxis.setDrawLabels(false)
		yAxis.setDrawAxisLine(false)
		viewBinding.lineChart.getAxisRight().isEnabled = false

		// The label is empty; the legend that would show it is disabled below.
		val dataSet: LineDataSet = LineDataSet("", entries)
		dataSet.setColor(Color.parseColor("#40A885"))
		dataSet.setCircleColor(Color.parseColor("#40A885"))
		val fillColor = Color.parseColor("#48D9B3")
		dataSet.setValueTextColor(fillColor)

		val lineData: LineData = LineData()
		lineData.addDataSet(dataSet)

		viewBinding.lineChart.setData(lineData)
		viewBinding.lineChart.getLegend().isEnabled = false

		// The back button closes the screen; the switch button keeps showing the list.
		viewBinding.btnBack.setOnClickListener {
			// A View keeps only one click listener, so this replaces the dispatcher-based one set
			// earlier, and the back button now just finishes.
			finish()
		}

	}

	override fun onResume() {
		super.onResume()
	}

	override fun onDestroy() {
		super.onDestroy()
	}

}
