/*
 * Lets the user pick systolic and diastolic blood pressure on two wheels and shows the matching
 * range, advice and state background. onCreate fills the wheels with 0–300 and 0–200 and
 * preselects 105 and 70 to match the fields' starting values. It runs updateState once, then
 * attaches one wheel listener per wheel, told apart by index 0 or 1, and the save listener.
 * updateState reads both fields and writes state and the three views, so the display changes only
 * when it runs after systolic or diastolic is updated.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.binding.BPAddClickListener
import app.binding.BPWheelChangeListener
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityBpAddBinding
import viewbinding.viewBinding
import kotlin.reflect.KProperty

class BPAddActivity: AppCompatActivity(R.layout.activity_bp_add) {

    private val viewBinding: ActivityBpAddBinding by viewBinding(ActivityBpAddBinding::inflate)
    /**
     * Range code from updateState: 4 both below 90/60, 0 below 120/80, 1 below 140/90, 2 diastolic
     * 90 or more, 3 systolic 140 or more with diastolic below 90, 5 when none matched.
     */
    var state = 0

    var systolicItems = ArrayList<String>()
    var diastolicItems = ArrayList<String>()
    var systolic = 105
    var diastolic = 70
    @JvmField var dataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        viewBinding.backButton.setOnClickListener(BPAddClickListener(this,0))

        // Item i is the text of i, so a wheel position equals the reading it shows; position 105
        // is "105" and matches systolic.
        for (i in 0..300){
            systolicItems.add("$i")
        }
        viewBinding.systolicWheel.setData(systolicItems)
        viewBinding.systolicWheel.setSelectedTextBold(true)
        viewBinding.systolicWheel.setDefaultPosition(105)
        // Same layout for diastolic: position 70 is "70", matching the field's starting value.
        for (i in 0..200){
            diastolicItems.add("$i")
        }
        viewBinding.diastolicWheel.setData(diastolicItems)
        viewBinding.diastolicWheel.setSelectedTextBold(true)
        viewBinding.diastolicWheel.setDefaultPosition(70)
        updateState()
        viewBinding.systolicWheel.setOnWheelChangedListener(BPWheelChangeListener(this,systolicItems,0))
        viewBinding.diastolicWheel.setOnWheelChangedListener(BPWheelChangeListener(this,diastolicItems,1))
        viewBinding.saveButton.setOnClickListener(BPAddClickListener(this,1))

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Branches are tested in order, so the low case (<90 and <60) wins over normal, and <120/<80
     * wins before the 120-139/80-89 check. Mixed pairs follow the higher reading: 130/70 or 110/85
     * is normal-high, 130/95 high.
     */
    fun updateState(){
        //血压指南
        val txt: String
        when {
            systolic < 90 && diastolic < 60 -> {
                state = 4
                viewBinding.rangeText.setText("收缩压<90mmHg且舒张压<60mmHg")
                txt = getString(2131820619)
            }
            systolic < 120 && diastolic < 80 -> {
                state = 0
                viewBinding.rangeText.setText("收缩压<120mmHg且舒张压<80mmHg")
                txt = getString(2131820615)
            }
            systolic < 140 && diastolic < 90 -> {
                state = 1
                viewBinding.rangeText.setText("收缩压120-139mmHg和/或舒张压80-89mmHg")
                txt = getString(2131820616)
            }
            // Checked before the systolic-only case, so 150/95 gives state 2, while 150/85 goes on
            // to state 3.
            diastolic >= 90 -> {
                state = 2
                viewBinding.rangeText.setText("收缩压>=140mmHg和/或舒张压>=90mmHg")
                txt = getString(2131820617)
            }
            systolic >= 140 && diastolic < 90 -> {
                state = 3
                viewBinding.rangeText.setText("收缩压>=140mmHg且舒张压<90mmHg")
                txt = getString(2131820618)
            }
            else -> {
                state = 5
                viewBinding.rangeText.setText("数值异常")
                txt = "您输入的数据异常，请检查数据，如若确定输入数据准确，如果身体出现异常症状，应及时就医"
            }
        }
        viewBinding.adviceText.text = txt
        // Each state picks its own background resource; 0 would clear the background.
        viewBinding.stateView.setBackgroundResource(when(state){
            0-> 2131623949
            1-> 2131623950
            2-> 2131623951
            3-> 2131623948
            4-> 2131623947
            5-> 2131623952
            else -> 0
        })
        Log.e("------------>","--------->state=$state")
    }

    /** The screen's views, for the click listeners. */
    fun getBinding(): ActivityBpAddBinding = viewBinding

    companion object {
        /** The screen's delegated properties (its view binding), as the click listeners read them. */
        @JvmField
        val viewBindingProperties: Array<KProperty<*>> = arrayOf(BPAddActivity::viewBinding)
    }
}
