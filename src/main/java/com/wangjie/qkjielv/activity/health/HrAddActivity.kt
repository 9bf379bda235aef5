/*
 * Lets the user pick a heart rate from 0 to 200 on a wheel and sorts it into one of three states,
 * updating the state text, the standard text and the card background. The wheel's change listener
 * and the click listeners are separate classes that receive this activity. getBinding and the
 * delegated property list expose its views to them. state, heartRate and submitted are public, so
 * code outside the class can read and set them, and updateState must run after heartRate changes
 * for the display to follow.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityBindingFactory
import app.binding.HrAddClickListener
import app.binding.WheelChangeListener
import viewbinding.viewBinding
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityHrAddBinding
import kotlin.reflect.KProperty

class HrAddActivity : AppCompatActivity(R.layout.activity_hr_add) {
    private val viewBinding: ActivityHrAddBinding by viewBinding(ActivityBindingFactory(12))

    // 状态：0=正常心率，1=心动过缓(<60)，2=心动过速(>100)
    var state = 0
    @JvmField var submitted = false
    /**
     * Holds the strings "0" to "200", so a wheel index equals the heart rate it shows.
     */
    var hrWheelData = ArrayList<String>()
    var heartRate = 80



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
            bpBackIv.setOnClickListener(HrAddClickListener(this@HrAddActivity, 0))

            // The range 0 until 201 gives 201 entries, covering 0..200 inclusive.
            for (i in 0 until 201) {
                hrWheelData.add("$i")
            }

            hrWheelView.setData(hrWheelData)
            hrWheelView.selectedTextBold = true
            // Index 80 is the string "80", matching the initial heartRate so the wheel and the
            // field agree before any scroll.
            hrWheelView.setDefaultPosition(80)

            // Runs once up front so the text and background reflect heartRate 80, state 0, before
            // the user moves the wheel.
            updateState()

            hrWheelView.setOnWheelChangedListener(WheelChangeListener(this@HrAddActivity, hrWheelData, 1))

            // 保存
            userBpSaveBtn.setOnClickListener(HrAddClickListener(this@HrAddActivity, 1))
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /** 根据心率更新状态、背景色、文案 */
    fun updateState() {
        // Branch order matters: 60..100 is inclusive at both ends, so 60 and 100 give state 0, 59
        // gives 1, and anything the first two miss, e.g. 101, falls to state 2.
        when {
            heartRate in 60..100 -> {
                state = 0
                viewBinding.bpStateTv.text = "心率<=100bpm且>60bpm"
                viewBinding.bpStandardTv.text = getString(R.string.hr_standard_0)
                viewBinding.userHealthBp.setBackgroundResource(R.mipmap.user_health_bp_bg_1)
            }
            heartRate < 60 -> {
                state = 1
                viewBinding.bpStateTv.text = "心率<60bpm"
                viewBinding.bpStandardTv.text = getString(R.string.hr_standard_1)
                viewBinding.userHealthBp.setBackgroundResource(R.mipmap.user_health_bp_bg_0)
            }
            else -> {
                state = 2
                viewBinding.bpStateTv.text = "心率>100bpm"
                viewBinding.bpStandardTv.text = getString(R.string.hr_standard_2)
                viewBinding.userHealthBp.setBackgroundResource(R.mipmap.user_health_bp_bg_2)
            }
        }
        Log.e("------------>", "--------->state=" + state)
    }

    /** The screen's views, for the click listeners. */
    fun getBinding(): ActivityHrAddBinding = viewBinding

    companion object {
        /** The screen's delegated properties (its view binding), as the click listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(HrAddActivity::viewBinding)
    }
}
