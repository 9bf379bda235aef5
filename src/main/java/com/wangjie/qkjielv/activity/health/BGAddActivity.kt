/*
 * Lets the user pick a blood glucose value on a wheel and shows which range it falls in, with
 * matching advice text and a state background. onCreate fills the wheel with 201 one-decimal
 * values, preselects the default, runs updateState once for the starting bg, and only then
 * attaches the wheel and save listeners. The wheel listener gets this activity and the same item
 * list. updateState reads bg, sets state and refreshes the range text, advice and background, so
 * the display changes only when it runs.
 */
package com.wangjie.qkjielv.activity.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.binding.BGAddClickListener
import app.binding.WheelChangeListener
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityBgAddBinding
import viewbinding.viewBinding
import kotlin.reflect.KProperty

class BGAddActivity: AppCompatActivity(R.layout.activity_bg_add) {

    private val viewBinding: ActivityBgAddBinding by viewBinding(ActivityBgAddBinding::inflate)
    /**
     * Range code set by updateState: 0 for 3.9 to 6.1, 1 above that up to 7, 2 at 7 or more, 3
     * below 2.8, 4 from 2.8 up to 3.9, 5 when none matched.
     */
    var state = 0

    var bgList = ArrayList<String>()
    /**
     * Starts at 5, the value at the wheel's default position 50, so the first updateState gives
     * state 0.
     */
    var bg = 5f
    @JvmField var dataLoaded = false

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        viewBinding.backButton.setOnClickListener(BGAddClickListener(this,0))

        // Item i is i/10 with one decimal, so the list runs "0.0" to "20.0" and position 50 is
        // "5.0".
        for (i in 0..200){
            bgList.add(String.format("%.1f",i/10.0f))
        }
        viewBinding.wheelView.setData(bgList)
        viewBinding.wheelView.setSelectedTextBold(true)
        viewBinding.wheelView.setDefaultPosition(50)

        updateState()
        viewBinding.wheelView.setOnWheelChangedListener(WheelChangeListener(this,bgList,0))
        viewBinding.saveButton.setOnClickListener(BGAddClickListener(this,1))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    fun updateState(){
        val txt: String
        when {
            // Branches are tested in order, so exactly 6.1 falls in state 0, not 1.
            bg >= 3.9 && bg <= 6.1 -> {
                state = 0
                viewBinding.rangeText.setText("血糖<6.1mmol/L且>3.9mmol/L")
                txt = getString(2131820582)
            }
            bg >= 6.1 && bg < 7.0f -> {
                state = 1
                viewBinding.rangeText.setText("血糖>=6.1mmol/L且<7mmol/L")
                txt = getString(2131820583)
            }
            bg >= 7.0f -> {
                state = 2
                viewBinding.rangeText.setText("血糖>=7mmol/L")
                txt = getString(2131820584)
            }
            bg < 2.8f -> {
                state = 3
                viewBinding.rangeText.setText("血糖<2.8mmol/L")
                txt = getString(2131820585)
            }
            bg >= 2.8f && bg < 3.9 -> {
                state = 4
                viewBinding.rangeText.setText("血糖<3.9mmol/L且>2.8mmol/L")
                txt = getString(2131820586)
            }
            else -> {
                state = 5
                viewBinding.rangeText.setText("数值异常")
                txt = "您输入的数据异常，请检查数据，如若确定输入数据准确，如果身体出现异常症状，应及时就医"
            }
        }
        viewBinding.adviceText.text = txt
        // Each state picks its own background resource; any other value passes 0, which clears the
        // background.
        viewBinding.stateView.setBackgroundResource(when(state){
            0-> 2131623949
            1-> 2131623950
            2-> 2131623951
            3-> 2131623947
            4-> 2131623948
            5-> 2131623952
            else -> 0
        })
        Log.e("------------>","--------->state=$state")
    }

    /** The screen's views, for the click listeners. */
    fun getBinding(): ActivityBgAddBinding = viewBinding

    companion object {
        /** The screen's delegated properties (its view binding), as the click listeners read them. */
        @JvmField
        val viewBindingProperties: Array<KProperty<*>> = arrayOf(BGAddActivity::viewBinding)
    }
}
