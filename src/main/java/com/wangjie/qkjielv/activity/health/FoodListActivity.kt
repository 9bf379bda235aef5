/*
 * Shows food categories as tabs over a ViewPager. FoodKindAdapter supplies the pages. One
 * FoodListInsetListener class handles both the window insets and the TabLayoutMediator tab setup,
 * with a separate instance built for each role.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.binding.ActivityBindingFactory
import app.binding.FoodListInsetListener
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.FoodKindAdapter
import com.wangjie.qkjielv.databinding.ActivityFoodListBinding
import com.google.android.material.tabs.TabLayoutMediator
import viewbinding.viewBinding

class FoodListActivity: AppCompatActivity(R.layout.activity_food_list) {

    @JvmField val kinds = listOf("全部", "汤羹", "泡酒", "炒菜", "粥", "茶饮")

    val viewBinding: ActivityFoodListBinding by viewBinding(ActivityBindingFactory(7))

    private var adapter: FoodKindAdapter?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main, FoodListInsetListener(this))
        viewBinding.back.setOnClickListener {
            finish()
        }
        adapter = FoodKindAdapter(this)
        viewBinding.viewPager.adapter = adapter
        val tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, FoodListInsetListener(this))
        // attach() must follow setting viewPager.adapter, because TabLayoutMediator requires the
        // adapter at attach time.
        tabLayoutMediator.attach()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
