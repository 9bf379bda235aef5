/*
 * Lets the user enter today's weight and a target weight, stored as one Gson JSON blob in shared
 * preferences under "weight_data". onCreate parses the blob, fills the current-weight field only
 * when the newest entry (index 0) is dated today, and fills the history list. Leaving through back
 * runs saveWeight. It checks both fields, then either overwrites entry 0 or prepends a new dated
 * entry, and writes the whole blob back. hasTodayRecord is set in onCreate and decides which of
 * the two saveWeight does.
 */
package com.wangjie.qkjielv.activity.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityWeightRecordBinding
import com.wangjie.qkjielv.main.data.WeightData
import prefs.sp
import app.util.DateFormats
import helper.EdgeToEdgeHelper
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import com.google.gson.Gson
import app.binding.AppUtils
import app.binding.InsetsFactory
import viewbinding.viewBinding

class WeightActivity : AppCompatActivity(R.layout.activity_weight_record) {

	private val viewBinding by viewBinding(ActivityWeightRecordBinding::bind)
	private lateinit var adapter : WeightHistoryAdapter
	private var weightData : WeightData? = null
	/**
	 * Becomes true only when entry 0's date matches today; saveWeight uses it to choose between
	 * overwriting entry 0 and prepending.
	 */
	private var hasTodayRecord = false
	/**
	 * This is the list the adapter holds; it is filled from weightRecords only after the adapter
	 * is attached.
	 */
	private val historyItems = ArrayList<WeightData.CurrentWeight>()
	private val weightRecords = ArrayList<WeightData.CurrentWeight>()

	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Edge-to-Edge 适配
		enableEdgeToEdge()
		ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
			insets
		}

		// 返回按钮点击事件
		viewBinding.btnBack.setOnClickListener {
			onBackPressed()
		}
		viewBinding.tvRecordDate.text = "记录日期" + LocalDate.now().format(AppUtils.createDateFormatter())

		val infoDataStr = sp.getString("weight_data", "")
		Log.e("-------------->", "----------->infoDataStr=$infoDataStr")
		// With nothing stored, the adapter is never created, and no other member of this class
		// reads it.
		if (infoDataStr.isNullOrEmpty()) {
			viewBinding.etCurrentWeight.setText("0.0")
			viewBinding.etTargetWeight.setText("0.0")
			viewBinding.rvHistory.visibility = View.GONE
			viewBinding.layoutEmpty.visibility = View.VISIBLE
		}
		else {
			val weightData = Gson().fromJson(infoDataStr, WeightData::class.java)
			this.weightData = weightData
			weightRecords.clear()
			weightRecords.addAll(weightData.currentWeight)
			if (weightData.currentWeight.isNotEmpty()) {
				// Entry 0 counts as the newest because saveWeight inserts at index 0. Both dates
				// go through displayFormat, so they are compared at that format's granularity.
				val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(weightData.currentWeight[0].currentTime)
				val dateFormat = DateFormats.displayFormat
				val currentDateStr = dateFormat.format(Date())
				val serverDateStr = dateFormat.format(date)
				if (currentDateStr == serverDateStr) {
					hasTodayRecord = true
					// 当前最新的数据是今天的数据
					viewBinding.etCurrentWeight.setText(weightData.currentWeight[0].currentWeight.toString())
				}
				else {
					viewBinding.etCurrentWeight.setText("0.0")
				}
			}
			else {
				viewBinding.etCurrentWeight.setText("0.0")
			}

			// A stored target of 0.0f shows as "0.0", as in the empty case, and saveWeight then
			// rejects it; 65.5f shows as "65.5".
			viewBinding.etTargetWeight.setText(if (weightData.targetWeight != 0.0f) weightData.targetWeight.toString() else "0.0")
			viewBinding.rvHistory.visibility = View.VISIBLE
			viewBinding.layoutEmpty.visibility = View.GONE
			adapter = WeightHistoryAdapter(this, weightData.targetWeight, historyItems)
			viewBinding.rvHistory.adapter = adapter
			viewBinding.rvHistory.layoutManager = LinearLayoutManager(this)
			historyItems.addAll(weightRecords)
			adapter.notifyDataSetChanged()
		}
		EdgeToEdgeHelper.attach(viewBinding.layoutContain, InsetsFactory)
	}

	private fun saveWeight() {
		// 确保体当前体重 和 体目标体重都有值
		if ((viewBinding.etCurrentWeight.text.toString().toFloatOrNull() ?: 0.0f) == 0.0f) {
			val toast = Toast.makeText(this, "请填写体当前体重哦~", Toast.LENGTH_SHORT)
			toast.show()
			return
		}
		if ((viewBinding.etTargetWeight.text.toString().toFloatOrNull() ?: 0.0f) == 0.0f) {
			val toast = Toast.makeText(this, "请填写体目标体重哦~", Toast.LENGTH_SHORT)
			toast.show()
			return
		}

		val weightData = WeightData()
		weightData.targetWeight = viewBinding.etTargetWeight.text.toString().toFloat()
		val listNew = ArrayList<WeightData.CurrentWeight>()
		if (viewBinding.etCurrentWeight.text.toString().toFloat() == 0.0f) {
			return
		}
		val currentWeight = WeightData.CurrentWeight()
		this.weightData?.let {
			listNew.addAll(it.currentWeight)
		}
		// hasTodayRecord is only true when the stored list was non-empty, so listNew[0] exists
		// here; it is the same element object that was loaded in onCreate.
		if (hasTodayRecord) {
			listNew[0].currentWeight = viewBinding.etCurrentWeight.text.toString().toFloat()
		}
		else {
			val currentTime = LocalDate.now().format(AppUtils.createDateFormatter())
			currentWeight.currentTime = currentTime
			currentWeight.currentWeight = viewBinding.etCurrentWeight.text.toString().toFloat()
			// Prepending keeps the list newest-first, which onCreate relies on when it reads index
			// 0.
			listNew.add(0, currentWeight)
		}
		weightData.currentWeight = listNew
		// The new WeightData replaces the whole stored blob; the core-ktx edit applies
		// asynchronously by default.
		sp.edit {
			val listStr = Gson().toJson(weightData)
			Log.e("-------------->", "----------->listStr=$listStr")
			putString("weight_data", listStr)
		}
	}

	@Suppress("OVERRIDE_DEPRECATION")
	override fun onBackPressed() {
		// Saving runs before super, so data is written before the screen finishes; btnBack also
		// routes here.
		saveWeight()
		super.onBackPressed()
	}

	override fun onDestroy() {
		super.onDestroy()
	}

}
