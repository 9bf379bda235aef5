package com.wangjie.qkjielv.main.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wangjie.qkjielv.main.fragment.HealthFragment

/**
 * The home page's three chart pages: 0 blood pressure, 1 blood glucose, 2 heart rate (the
 * position is the page's measureType).
 */
class HealthViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = HealthFragment(position)
}
