/*
 * Shows stored heart-rate history in a RecyclerView. onCreate reads the JSON array under "hr_list"
 * from AppPreferences and turns each element into an HrData with Gson. The results go into hrList,
 * the same list the adapter was given. An empty view is shown when nothing is stored.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import prefs.AppPreferences
import app.binding.ActivityBindingFactory
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.HRHistoryAdapter
import com.wangjie.qkjielv.databinding.ActivityHrHistoryBinding
import com.wangjie.qkjielv.main.data.HrData
import com.google.gson.Gson
import app.common.DeviceUtils
import viewbinding.viewBinding
import java.util.ArrayList

class HRHistoryActivity: AppCompatActivity(R.layout.activity_hr_history) {

    val viewBinding: ActivityHrHistoryBinding by viewBinding(ActivityBindingFactory(8))

    /**
     * The adapter holds this same list, so entries added here appear after notifyDataSetChanged
     * without handing over a new list.
     */
    private val hrList = ArrayList<HrData>()
    private lateinit var adapter: HRHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main){ v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }

        viewBinding.back.setOnClickListener {
            finish()
        }
        adapter = HRHistoryAdapter(this, hrList)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val sp = AppPreferences.preferences
        val hrDataJson = sp.getString("hr_list", null)
        val list: MutableList<HrData> = mutableListOf()
        // Only a missing or empty string shows the empty view; a stored empty array hides it and
        // shows no rows.
        if (hrDataJson != null && hrDataJson.isNotEmpty()) {
            viewBinding.emptyView.visibility = View.GONE
            val jsonArray = DeviceUtils.parseJson(hrDataJson)
            jsonArray.asJsonArray.forEach {
                val hrData = Gson().fromJson(it, HrData::class.java)
                list.add(hrData)
            }
        } else {
            viewBinding.emptyView.visibility = View.VISIBLE
        }
        // Items are appended once and the adapter is then told to redraw; because this runs only
        // in onCreate, a later visit through onResume does not reload the data.
        hrList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
