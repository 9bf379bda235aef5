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
import common.sp
import java.time.LocalDate
import n1.m_2
import app.binding.AppUtils
import viewbinding.ViewBindings

class WeightAnalyzeActivity : AppCompatActivity(R.layout.activity_weight_analyze) {

	private val viewBinding by ViewBindings.viewBinding(this, ActivityWeightAnalyzeBinding::bind)
	private lateinit var adapter : WeightHistoryAdapter
	private var weightData : WeightData? = null
	private val days = ArrayList<String>()
	private val weightRecords = ArrayList<WeightData.CurrentWeight>()
	private val records = ArrayList<String>()
	private val list1 = ArrayList<Float>()
	private val entries = ArrayList<u0.e_2>()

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

		viewBinding.btnSwitch.setOnClickListener {
			viewBinding.rvHistory.visibility = View.VISIBLE
			viewBinding.lineChart.visibility = View.GONE
			viewBinding.btnSwitch.visibility = View.GONE
		}

		val infoDataStr = sp.getString("weight_data", "")
		Log.e("-------------->", "----------->infoDataStr=$infoDataStr")
		if (infoDataStr.isNullOrEmpty()) {
			viewBinding.rvHistory.visibility = View.GONE
			viewBinding.layoutEmpty.visibility = View.VISIBLE
		}
		else {
			val weightData = m_2().c(WeightData::class.java, infoDataStr) as WeightData
			this.weightData = weightData
			weightRecords.clear()
			weightRecords.addAll(weightData.currentWeight)
			weightData.currentWeight.forEach {
				records.add(it.currentTime)
			}
			viewBinding.rvHistory.visibility = View.VISIBLE
			viewBinding.layoutEmpty.visibility = View.GONE

			// Here the adapter shares weightRecords directly, so the list shows every stored
			// record, not only the last week.
			adapter = WeightHistoryAdapter(this, weightData.targetWeight, weightRecords)
			viewBinding.rvHistory.adapter = adapter
			viewBinding.rvHistory.layoutManager = LinearLayoutManager(this)
			adapter.notifyDataSetChanged()

			// 获取最近一周的日期标签
			val currentDate = LocalDate.now()
			// Builds seven points, six days ago through today; a day with no record is plotted as
			// 0 instead of being left out.
			for (i in 0..6) {
				val date = currentDate.plusDays((-6 + i).toLong())
				val dayOfMonth = date.dayOfMonth
				days.add(if (i == 6) "今天" else "${dayOfMonth}号")
				val recordStr = date.format(AppUtils.createDateFormatter())
				if (records.contains(recordStr)) {
					// indexOf returns the first match, which is the newest entry when the list is
					// newest first; records and weightRecords share indexes because both come from
					// the same list in the same order.
					val index = records.indexOf(recordStr)
					list1.add(weightRecords[index].currentWeight)
				}
				else {
					list1.add(0.0f)
				}
			}
		}

		// With no stored data list1 is empty, so the chart gets an empty data set.
		for ((index, value) in list1.withIndex()) {
			entries.add(u0.e_2(index.toFloat(), value))
		}

		// 配置X轴
		val xAxis: t0.g = viewBinding.lineChart.getXAxis()
		xAxis.A = 2
		xAxis.e(days.size)
		xAxis.p = false
		xAxis.f = v0.b_2(days)

		viewBinding.lineChart.getDescription().a = false
		viewBinding.lineChart.setTouchEnabled(false) // 禁用触摸交互

		// 配置左侧Y轴
		val yAxis = viewBinding.lineChart.getAxisLeft()
		yAxis.d()
		yAxis.p = true
		yAxis.s = DashPathEffect(floatArrayOf(10f, 10f), 0f)
		yAxis.g_2 = Color.parseColor("#D8D8D8")
		yAxis.h = B0.g.c(1f)
		yAxis.r = false
		yAxis.q = false
		viewBinding.lineChart.getAxisRight().a = false

		val dataSet: u0.g = u0.g("", entries)
		dataSet.f(Color.parseColor("#40A885"))
		dataSet.e(Color.parseColor("#40A885"))
		val fillColor = Color.parseColor("#48D9B3")
		dataSet.b.clear()
		dataSet.b.add(fillColor)

		val lineData: u0.f_2 = u0.f_2()
		lineData.a(dataSet)

		viewBinding.lineChart.setData(lineData)
		viewBinding.lineChart.getLegend().a = false

		// Replaces the earlier listener, so the switch button closes the screen instead of showing
		// the list.
		viewBinding.btnSwitch.setOnClickListener {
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
