/*
 * Builds a tabbed ViewPager2 with one XueWeiListFragment for each entry in XueWeiData.titles. The
 * fragments and the tab labels come from the same list, so pager position n and tab n refer to the
 * same title.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.XueWeiKindAdapter
import com.wangjie.qkjielv.databinding.ActivityXueweiListBinding
import com.wangjie.qkjielv.main.fragment.XueWeiListFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.wangjie.qkjielv.db.data.XueWeiData
import viewbinding.viewBinding

class XueWeiListActivity : AppCompatActivity(R.layout.activity_xuewei_list) {

	private val viewBinding by viewBinding(ActivityXueweiListBinding::bind)
	private lateinit var adapter: XueWeiKindAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		enableEdgeToEdge()
		ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
			insets
		}

		// 返回按钮点击事件
		viewBinding.btnBack.setOnClickListener {
			onBackPressedDispatcher.onBackPressed()
		}

		val titles = XueWeiData.titles
		Log.e("------------>", "----------->titles=$titles")
		val fragments = mutableListOf<XueWeiListFragment>()
		titles.forEach {
			fragments.add(XueWeiListFragment(it))
		}
		adapter = XueWeiKindAdapter(this)
		adapter.fragments = fragments
		viewBinding.viewPager.adapter = adapter
		// attach() needs the ViewPager2 adapter to be set already, which is why it comes after
		// that assignment. It creates one tab per adapter item and labels each tab with
		// titles[position].
		TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
			tab.text = titles[position]
		}.attach()

	}

	/**
	 * onDestroy and onResume only defer to the superclass.
	 */
	override fun onDestroy() {
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
	}

}
