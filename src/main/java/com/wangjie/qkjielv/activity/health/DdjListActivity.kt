/*
 * Lists fourteen entries in a vertical RecyclerView through DdjAdapter and opens DdjDetailActivity
 * for the tapped one. The icons list and an all-true checked list go into the adapter. onResume
 * resets the checked list to fourteen true values. The click listener builds the video address
 * from the tapped position.
 */
package com.wangjie.qkjielv.activity.health

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityBindingFactory
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.DdjAdapter
import com.wangjie.qkjielv.databinding.ActivityDdjListBinding
import viewbinding.viewBinding

class DdjListActivity: AppCompatActivity(R.layout.activity_ddj_list) {

    val viewBinding: ActivityDdjListBinding by viewBinding(ActivityBindingFactory(6))

    private var adapter: DdjAdapter?= null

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

        val icons = arrayListOf<Int>(
            2131623966,
            2131623972,
            2131623973,
            2131623974,
            2131623975,
            2131623976,
            2131623977,
            2131623978,
            2131623979,
            2131623967,
            2131623968,
            2131623969,
            2131623970,
            2131623971,
        )
        adapter = DdjAdapter().also { ddjAdapter ->
            ddjAdapter.icons = icons
            // checked gets one true value per icon, so its size follows the icons list.
            ddjAdapter.checked = MutableList(icons.size){true}
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        viewBinding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
        adapter?.setListener { pos, icon ->
            val intent = Intent(this, DdjDetailActivity::class.java)
            // Positions 0 to 9 pass through as the id, and later ones are shifted by 10; position
            // 12, for example, sends id=22.
            if(pos in 0 .. 9) {
                intent.putExtra("url","https://video.example/?shareurl=SHARE_URL_PLACEHOLDER&sdkurl=SDK_URL_PLACEHOLDER&id=$pos")
            } else {
                intent.putExtra("url","https://video.example/?shareurl=SHARE_URL_PLACEHOLDER&sdkurl=SDK_URL_PLACEHOLDER&id=${pos+10}")
            }
            startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        adapter?.let {
            // The count 14 matches the icons list and must change with it. Clearing and refilling
            // keeps the same list object the adapter already holds.
            val allChecked = MutableList(14){true}
            it.checked.clear()
            it.checked.addAll(allChecked)
            it.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
