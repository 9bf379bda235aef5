/*
 * Lists foods from the recipe repository for one category in a vertical RecyclerView. The category
 * index comes from the fragment arguments. onViewCreated maps it to either the full food list or
 * one named category and hands that list to ByxpFoodAdapter. It then attaches an ItemClickListener
 * built with this fragment.
 */
package com.wangjie.qkjielv.main.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemClickListener
import viewbinding.viewBinding
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.ByxpFoodAdapter
import com.wangjie.qkjielv.databinding.FragmentListFoodBinding
import recipes.RecipeRepository as FoodSource

class FoodListFragment() : Fragment(R.layout.fragment_list_food) {
    /** The category travels in the arguments, so the fragment that a restore rebuilds keeps it. */
    constructor(category: Int) : this() {
        arguments = bundleOf("category" to category)
    }
    /**
     * Read from the arguments on each access; requireArguments throws if no bundle was set, and a
     * missing key reads as 0, which selects the full list.
     */
    private val category: Int get() = requireArguments().getInt("category")
    @JvmField var foods: ArrayList<Any> = ArrayList()
    private var adapter: ByxpFoodAdapter? = null

    private val viewBinding by viewBinding(FragmentListFoodBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only 0 to 5 are mapped; any other index keeps the empty initial list. Each named lookup
        // uses !!, so a null result from byCategory throws.
        when (category) {
            0 -> {
                foods = FoodSource.allFoods
            }
            1 -> {
                foods = FoodSource.byCategory("汤羹")!!

            }
            2 -> {
                foods = FoodSource.byCategory("酒")!!

            }
            3 -> {
                foods = FoodSource.byCategory("菜谱")!!

            }
            4 -> {
                foods = FoodSource.byCategory("粥")!!
            }
            5 -> {
                foods = FoodSource.byCategory("茶饮")!!
            }
        }
        adapter = ByxpFoodAdapter(requireContext(), foods)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        viewBinding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

        adapter?.listener = ItemClickListener(1, this)
    }

    override fun onResume() {
        super.onResume()
    }
}
