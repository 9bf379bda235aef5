/*
 * Shows a daily check-in card and records today's date. onCreate picks one of five images at
 * random and styles the background and the three date labels to match it. It then fills the labels
 * with today's year and month, day and weekday. Last, it reads the JSON string list stored under
 * "card_list" in BaseApplication.sp, puts today's "yyyy-MM-dd" date at the front and writes the
 * list back.
 */
package com.wangjie.qkjielv.activity.health

import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.velvivel.ctl.app.BaseApplication
import app.binding.ActivityBindingFactory
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityCardBinding
import com.google.gson.Gson
import app.common.DeviceUtils
import viewbinding.viewBinding
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.Random

class CardActivity: AppCompatActivity(R.layout.activity_card) {

    val viewBinding: ActivityCardBinding by viewBinding(ActivityBindingFactory(4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads only the top, by the system bar height, so content drawn edge-to-edge sits below
        // the status bar; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main){ v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }

        viewBinding.back.setOnClickListener {
            finish()
        }

        // card background images
        val backgrounds = arrayListOf<Int>(
            2131623960,
            2131623961,
            2131623962,
            2131623963,
            2131623964,
        )
        // nextInt(backgrounds.size) returns 0 to 4 for the five entries, so each image is equally
        // likely.
        val random = Random()
        val randomItem = backgrounds[random.nextInt(backgrounds.size)]
        viewBinding.cardImage.setImageResource(randomItem)
        // Each branch matches one value from backgrounds; a value added to the list without a
        // branch here would show its image with the layout's default colors.
        when(randomItem) {
            2131623960 -> {
                viewBinding.bgView.setBackgroundColor(Color.parseColor("#CDF5FB"))
                viewBinding.tvDay.setTextColor(Color.parseColor("#FF1AC0C1"))
                viewBinding.tvYearMonth.setTextColor(Color.parseColor("#FF1AC0C1"))
                viewBinding.tvWeekday.setTextColor(Color.parseColor("#FF1AC0C1"))
            }
            2131623961 -> {
                viewBinding.bgView.setBackgroundColor(Color.parseColor("#E0ECFF"))
                viewBinding.tvDay.setTextColor(Color.parseColor("#FF677AD3"))
                viewBinding.tvYearMonth.setTextColor(Color.parseColor("#FF677AD3"))
                viewBinding.tvWeekday.setTextColor(Color.parseColor("#FF677AD3"))
            }
            2131623962 -> {
                viewBinding.bgView.setBackgroundColor(Color.parseColor("#FFE3DA"))
                viewBinding.tvDay.setTextColor(Color.parseColor("#D9D35E5E"))
                viewBinding.tvYearMonth.setTextColor(Color.parseColor("#D9D35E5E"))
                viewBinding.tvWeekday.setTextColor(Color.parseColor("#D9D35E5E"))
            }
            2131623963 -> {
                viewBinding.bgView.setBackgroundColor(Color.parseColor("#D8F5DF"))
                viewBinding.tvDay.setTextColor(Color.parseColor("#FF43B878"))
                viewBinding.tvYearMonth.setTextColor(Color.parseColor("#FF43B878"))
                viewBinding.tvWeekday.setTextColor(Color.parseColor("#FF43B878"))
            }
            2131623964 -> {
                viewBinding.bgView.setBackgroundColor(Color.parseColor("#F8E9CB"))
                viewBinding.tvDay.setTextColor(Color.parseColor("#D9B08A53"))
                viewBinding.tvYearMonth.setTextColor(Color.parseColor("#D9B08A53"))
                viewBinding.tvWeekday.setTextColor(Color.parseColor("#D9B08A53"))
            }
        }


        // A fixed US locale keeps the digits ASCII whatever the device language; only the literal
        // characters in the pattern are non-Latin.
        val localeEN = Locale.US
        val yearMonthFormat = SimpleDateFormat("yyyy年MM月", localeEN)
        val dayFormat = SimpleDateFormat("dd", localeEN)

        val yearMonth = yearMonthFormat.format(Date())
        val day = dayFormat.format(Date())

        viewBinding.tvYearMonth.text = yearMonth

        val today = LocalDate.now()
        val dayOfWeek = today.dayOfWeek
        val chineseDaysOfWeek = arrayOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
        // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes the
        // array; a Wednesday gives value 3 and index 2.
        val dayOfWeekChinese = chineseDaysOfWeek[dayOfWeek.value - 1]
        // With this value, a Wednesday produces "Wed" in front of the dot and the third Chinese
        // name after it.
        val dayOfWeekEN = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)

        viewBinding.tvWeekday.text = dayOfWeekEN + "·" + dayOfWeekChinese

        viewBinding.tvDay.text = day

        val sp = BaseApplication.sp
        val cardListJson = sp.getString("card_list", null)
        val list: MutableList<String> = mutableListOf()
        // A missing or empty string skips parsing and leaves list empty, which sends control to
        // the else branch below.
        if (cardListJson != null && cardListJson.isNotEmpty()) {
            val jsonArray = DeviceUtils.parseJson(cardListJson)
            jsonArray.asJsonArray.forEach {
                // Each JSON element is read back as a plain String, matching the list of strings
                // that Gson serializes below.
                val cardData = Gson().fromJson(it, String::class.java)
                list.add(cardData)
            }
        }
        // Store today's date together with the earlier check-in dates
        if (list.isNotEmpty()) {
            val addDate = SimpleDateFormat("yyyy-MM-dd").format(
                Date(
                    System.currentTimeMillis()
                )
            )
            // Inserting at index 0 keeps the newest date first. No check is made against existing
            // entries, so each opening of this screen adds one entry, even on the same day.
            list.add(0,addDate)
            val e = sp.edit()
            val cardDataJson = Gson().toJson(list)
            e.putString("card_list",cardDataJson)
            // apply() commits the edit in memory at once and writes it to storage in the
            // background.
            e.apply()
        } else {
            val addDate = SimpleDateFormat("yyyy-MM-dd").format(
                Date(
                    System.currentTimeMillis()
                )
            )
            // With no earlier entries, today's date becomes the only element, so both branches
            // leave it at index 0.
            list.add(addDate)
            val e = sp.edit()
            val cardDataJson = Gson().toJson(list)
            e.putString("card_list",cardDataJson)
            e.apply()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
