package com.wangjie.qkjielv.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.wangjie.qkjielv.R

/**
 * The home page sits in the main ViewPager2, not in a NavHost, so findNavController() in it would
 * find none. attach gives the page's view a NavController of its own, built from R.xml.home_nav:
 * the graph starts at the home page itself and its actions open the activities behind the cards.
 */
object HomeNavigation {
    fun attach(fragment: Fragment, view: View) {
        val navController = NavController(fragment.requireActivity())
        navController.navigatorProvider.addNavigator(ShownPageNavigator())
        navController.setGraph(R.xml.home_nav)
        Navigation.setViewNavController(view, navController)
    }

    /**
     * The navigator of "shown_page" destinations: a page that is already on screen, so showing it
     * changes nothing.
     */
    @Navigator.Name("shown_page")
    class ShownPageNavigator : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination(this)

        override fun navigate(
            destination: NavDestination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Extras?
        ): NavDestination = destination

        override fun popBackStack(): Boolean = true
    }
}
