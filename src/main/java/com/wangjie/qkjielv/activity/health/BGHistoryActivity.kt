/*
 * Lists saved blood glucose readings. onCreate binds a BGHistoryAdapter to bgData and reads the
 * JSON array stored under "bg_list" in sp. It turns each element into a BgData with Gson, appends
 * them all and notifies the adapter; with no stored string the empty view is shown instead. The
 * list loads only once, in onCreate, so it reflects storage as it was when the screen was created.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import app.common.DeviceUtils
import prefs.sp
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.BGHistoryAdapter
import com.wangjie.qkjielv.databinding.ActivityBgHistoryBinding
import com.wangjie.qkjielv.main.data.BgData
import viewbinding.viewBinding

class BGHistoryActivity : AppCompatActivity(R.layout.activity_bg_history) {

    private val viewBinding: ActivityBgHistoryBinding by viewBinding(ActivityBgHistoryBinding::inflate)

    private lateinit var adapter: BGHistoryAdapter
    /**
     * The adapter is handed this same list, so filling it and notifying is enough to show rows.
     */
    private val bgData = ArrayList<BgData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        viewBinding.backButton.setOnClickListener {
            finish()
        }
        adapter = BGHistoryAdapter(this,bgData)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        //历史数据
        val bgs = ArrayList<BgData>()
        val bgStr = sp.getString("bg_list",null)
        // Only a null or empty string shows the empty view; a stored "[]" hides it and leaves zero
        // rows.
        if(!bgStr.isNullOrEmpty()) {
            viewBinding.emptyView.visibility = View.GONE
            // The stored value has to parse as a JSON array; elements are added in stored order.
            val json = DeviceUtils.parseJson(bgStr).asJsonArray
            for(js in json){
                val data = Gson().fromJson(js,BgData::class.java)
                bgs.add(data)
            }
        }else viewBinding.emptyView.visibility = View.VISIBLE
        bgData.addAll(bgs)
        adapter.notifyDataSetChanged()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }
}
