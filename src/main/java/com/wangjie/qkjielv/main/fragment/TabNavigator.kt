package com.wangjie.qkjielv.main.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

/**
 * The tab row at the top of a main-screen page: switches the main pager that holds the page
 * (0 home, 1 health regimen, 2 web) as the bottom navigation does.
 */
object TabNavigator {
    const val PAGE_HOME = 0
    const val PAGE_REGIMEN = 1
    const val PAGE_WEB = 2

    @JvmStatic
    fun showHome(fragment: Fragment) = show(fragment, PAGE_HOME)

    @JvmStatic
    fun showRegimen(fragment: Fragment) = show(fragment, PAGE_REGIMEN)

    @JvmStatic
    fun showWeb(fragment: Fragment) = show(fragment, PAGE_WEB)

    /** Returns false when the fragment's page is not inside a pager. */
    @JvmStatic
    fun show(fragment: Fragment, page: Int): Boolean {
        var parent = fragment.view?.parent
        while (parent != null && parent !is ViewPager2) {
            parent = (parent as? View)?.parent
        }
        val pager = parent as? ViewPager2 ?: return false
        pager.setCurrentItem(page, false)
        return true
    }
}
