/*
 * Shows, in a vertical RecyclerView, the XueWeiListData list that XueWeiCache holds for one kind
 * string. The kind travels in the arguments bundle, onViewCreated looks the list up and hands it
 * to XueWeiAdapter, and row taps go through an ItemClickListener.
 */
package com.wangjie.qkjielv.main.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemClickListener
import viewbinding.viewBinding
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.XueWeiAdapter
import com.wangjie.qkjielv.databinding.FragmentListXueweiBinding
import com.wangjie.qkjielv.main.data.XueWeiListData
import xuewei.XueWeiCache

/**
 * The kind is passed in the constructor and kept in the arguments, so the fragment that a restore
 * rebuilds with the no-arg constructor keeps it.
 */
class XueWeiListFragment() : Fragment(R.layout.fragment_list_xuewei) {
    constructor(xueWeiKind: String) : this() {
        arguments = bundleOf("xueWeiKind" to xueWeiKind)
    }
    /**
     * Read from the arguments on each access; requireArguments and the !! make it throw when the
     * fragment was built without a kind.
     */
    private val xueWeiKind: String get() = requireArguments().getString("xueWeiKind")!!
    private val viewBinding: FragmentListXueweiBinding by viewBinding {
        FragmentListXueweiBinding.bind(it)
    }
    /**
     * Replaced in onViewCreated by the cached list itself, which is then the adapter's data.
     */
    @JvmField var xueWeiList: ArrayList<XueWeiListData> = arrayListOf()
    private var adapter: XueWeiAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The kind must already be a key in XueWeiCache; an absent key makes the !! throw.
        xueWeiList = XueWeiCache[xueWeiKind]!!
        adapter = XueWeiAdapter(requireContext(), xueWeiList)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
                .apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            adapter = this@XueWeiListFragment.adapter
        }
        adapter?.notifyDataSetChanged()
        adapter?.setClickListener { v ->
            val index = viewBinding.recyclerView.getChildLayoutPosition(v!!)
        }
        // A row tap opens the acupoint's page (ItemClickListener kind 2).
        adapter?.listener = ItemClickListener(2, this)
    }

    override fun onResume() {
        super.onResume()

    }
}
