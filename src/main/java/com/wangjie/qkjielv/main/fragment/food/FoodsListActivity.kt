/*
 * Lists the recipes of one category, named by the "name" extra, and searches every recipe in the
 * database from a text box above the list. Tapping a result in either list opens
 * FoodDetailsActivity with the recipe's name and classfication, which that screen uses to look the
 * recipe up again. Search text goes as message 0 to a main-looper Handler. The handler runs
 * recipeDao().searchRecipes, refills searchResults (the list SearchAdapter shares) and hides
 * rvSearch when nothing matches. clearSearch empties the box and the results and hides the
 * overlay.
 */
package com.wangjie.qkjielv.main.fragment.food

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.SearchAdapter
import com.wangjie.qkjielv.databinding.NewItemFoodListBinding
import com.wangjie.qkjielv.databinding.NewLayoutFoodListBinding
import com.wangjie.qkjielv.db.AppDatabase
import com.wangjie.qkjielv.db.data.Recipe
import recipes.RecipeRepository
import viewbinding.viewBinding2

class FoodsListActivity : AppCompatActivity(R.layout.new_layout_food_list) {
    private val searchResults: ArrayList<Recipe> = ArrayList()
    private var keyword: String = ""
    private val viewBinding by viewBinding2 { NewLayoutFoodListBinding.bind(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.id_layout_content)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())!!
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = 0)
            WindowInsetsCompat.CONSUMED
        }

        // The activity needs the "name" extra; without it the !! throws before anything is shown.
        keyword = intent.getStringExtra("name")!!

        val adapter = FoodListAdapter()
        // getSoup's list is shown only until the allData lookup below finds the category, and the
        // !! throws if getSoup returns null.
        adapter.items = RecipeRepository.getSoup(keyword)!!
        adapter.notifyDataSetChanged()

        // A span count of 1 makes the grid a single-column list.
        viewBinding.rvFoodList.layoutManager = GridLayoutManager(this, 1)
        viewBinding.rvFoodList.isNestedScrollingEnabled = false
        viewBinding.rvFoodList.adapter = adapter
        viewBinding.rvFoodList.setItemViewCacheSize(10)


        // When allData has the keyword as a category, its list replaces the getSoup items;
        // otherwise the getSoup items stay.
        RecipeRepository.allData[keyword]?.let {
            @Suppress("UNCHECKED_CAST")
            adapter.items = it as ArrayList<Recipe>
            adapter.notifyDataSetChanged()
        }


        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // 设置搜索结果 RecyclerView
        // The adapter gets searchResults itself, so the clear and addAll in eventHandler change
        // what it shows without assigning items again.
        searchAdapter = SearchAdapter().apply { list = searchResults }
        viewBinding.rvSearch.layoutManager = LinearLayoutManager(this@FoodsListActivity)
        viewBinding.rvSearch.adapter = searchAdapter
        searchAdapter?.notifyDataSetChanged()

        viewBinding.clearImageView.setOnClickListener {
            clearSearch()
        }

        // 输入关键字时在列表上方显示搜索结果; an empty box hides them.
        viewBinding.etSearch.doAfterTextChanged { text ->
            val word = text?.toString()?.trim() ?: ""
            if (word.isEmpty()) {
                viewBinding.overlay.visibility = View.GONE
            } else {
                viewBinding.overlay.visibility = View.VISIBLE
                viewBinding.rvSearch.visibility = View.VISIBLE
                // Every non-empty edit queues its own message, and the handler processes them one
                // at a time in the order the edits were made.
                eventHandler.sendMessage(eventHandler.obtainMessage(0, word))
            }
        }

        // This is the same name-and-category pair FoodListAdapter sends, so both lists open a
        // recipe by the same lookup.
        searchAdapter?.listener = { _, data ->
            startActivity(
                Intent(
                    this@FoodsListActivity, FoodDetailsActivity::class.java
                )
                    .putExtra("name", data.name)
                    .putExtra("classesName", data.classfication)
            )
        }

        setContentView(viewBinding.root)
    }

    /**
     * setText("") also fires the doAfterTextChanged listener with an empty word, which hides the
     * overlay too.
     */
    private fun clearSearch() {

        viewBinding.etSearch.setText("")
        searchResults.clear()
        searchAdapter?.notifyDataSetChanged()
        viewBinding.overlay.visibility = View.GONE
    }

    /** The page's views (the recipe click path in app.adapter.ItemClickListener hides overlay). */
    val binding: NewLayoutFoodListBinding
        get() = viewBinding

    private var searchAdapter: SearchAdapter? = null
    /**
     * The database query runs when the message is handled, on the main thread. Nothing else is
     * read from the Message besides what and obj.
     */
    private val eventHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val keyword = msg.obj as String
                val newResults = AppDatabase.getDatabase(this@FoodsListActivity).recipeDao().searchRecipes(keyword)
                // For no matches, only rvSearch is hidden: searchResults keeps the earlier results
                // and the overlay stays up. On the next non-empty edit the text listener shows
                // rvSearch again, before this check runs for the new word.
                if (newResults.toTypedArray().isNotEmpty() && keyword != "") {

                    searchResults.clear()
                    searchResults.addAll(newResults)
                    // 通知 adapter 数据变化
                    searchAdapter?.notifyDataSetChanged()

                } else {
                    viewBinding.rvSearch.visibility = View.GONE
                }
            }
        }
    }

    private inner class FoodListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class RecipeViewHolder(val binding: NewItemFoodListBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * A null items list counts as empty in getItemCount.
         */
        var items: List<Recipe>? = emptyList()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            (holder as RecipeViewHolder).apply {
                items?.get(pos)?.let {
                    binding.title.text = it.name
                    binding.sub.text = it.results

                    // Each bind sets a new listener, so a recycled row always opens the recipe it
                    // shows now and not the one it showed before.
                    binding.root.setOnClickListener { _ ->
                        Intent(this@FoodsListActivity, FoodDetailsActivity::class.java)
                            .also { d ->
                                d.putExtra("name", it.name)
                                    .putExtra("classesName", it.classfication)
                                startActivity(d)

                            }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecipeViewHolder(
            NewItemFoodListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = items?.size ?: 0
    }
}
