/*
 * Lists saved blood pressure readings in a vertical RecyclerView. On creation it reads the JSON
 * text stored under "bp_list" in sp and converts each array element to a BpData with Gson. It adds
 * them to the list the BPHistoryAdapter already holds and refreshes it. A null or empty stored
 * string leaves the list empty and shows the empty view. onResume does not reload, so readings
 * saved elsewhere appear only when the screen is created again.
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
import com.wangjie.qkjielv.adapter.BPHistoryAdapter
import com.wangjie.qkjielv.databinding.ActivityBpHistoryBinding
import com.wangjie.qkjielv.main.data.BpData
import viewbinding.viewBinding

class BPHistoryActivity : AppCompatActivity(R.layout.activity_bp_history) {

    private val viewBinding: ActivityBpHistoryBinding by viewBinding(ActivityBpHistoryBinding::inflate)

    private lateinit var adapter: BPHistoryAdapter
    /**
     * The adapter was given this same instance, so rows come from appending here and then
     * notifying.
     */
    private val bpData = ArrayList<BpData>()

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

        adapter = BPHistoryAdapter(this,bpData)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        //历史数据
        val bps = ArrayList<BpData>()
        val bpStr = sp.getString("bp_list",null)
        // A stored "[]" still hides the empty view, with zero rows shown.
        if(!bpStr.isNullOrEmpty()) {
            viewBinding.emptyView.visibility = View.GONE
            val json = DeviceUtils.parseJson(bpStr).asJsonArray
            for(js in json){
                // Gson maps each element's fields onto BpData by name.
                val data = Gson().fromJson(js,BpData::class.java)
                bps.add(data)
            }
        }else viewBinding.emptyView.visibility = View.VISIBLE
        bpData.addAll(bps)
        adapter.notifyDataSetChanged()


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }

}
