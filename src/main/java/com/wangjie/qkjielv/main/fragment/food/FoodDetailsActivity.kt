/*
 * Shows one recipe's name, results, material and cooking method on a detail screen. The recipe
 * comes whole from the serializable "data" extra, or else is found by the "name" extra inside the
 * "classesName" category of RecipeRepository.allData. Insets pad the content root on the left, top
 * and right only, and the back button finishes the activity.
 */
package com.wangjie.qkjielv.main.fragment.food

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.velvivel.ctl.app.BaseActivity
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.NewLayoutFoodDetailsBinding
import com.wangjie.qkjielv.db.data.Recipe
import recipes.RecipeRepository
import viewbinding.viewBinding2
import java.util.ArrayList

class FoodDetailsActivity : BaseActivity(R.layout.new_layout_food_details) {

    private val viewBinding by viewBinding2 { NewLayoutFoodDetailsBinding.bind(it) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Bottom padding stays 0 so the content can run under the navigation bar, and returning
        // CONSUMED stops the insets from being passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.id_layout_content)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())!!
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = 0)
            WindowInsetsCompat.CONSUMED
        }

        // 传入菜谱对象时直接显示,否则按分类和名称查找
        if (intent.getSerializableExtra("data") != null) {
            // The extra is read a second time here, and the cast needs it to be a Recipe or it
            // throws ClassCastException.
            val data = intent.getSerializableExtra("data") as Recipe
            viewBinding.btnTitle.text = data.name
            viewBinding.btnText.text = data.results
            viewBinding.tvMaterial.text = data.material
            viewBinding.tvMethod.text = data.make_method
        } else {
            val classesName = intent.getStringExtra("classesName")
            val name = intent.getStringExtra("name")
            // Nothing is shown when the "classesName" category is missing from
            // RecipeRepository.allData or none of its recipes has the name.
            RecipeRepository.allData[classesName]?.let { allData ->
                @Suppress("UNCHECKED_CAST")
                val data = (allData as ArrayList<Recipe>).firstOrNull { it.name == name }
                // firstOrNull takes the first match, so if two recipes in a category share a name,
                // the one earlier in the list is shown.
                data?.let { recipe ->
                    viewBinding.btnTitle.text = recipe.name
                    viewBinding.btnText.text = recipe.results
                    viewBinding.tvMaterial.text = recipe.material
                    viewBinding.tvMethod.text = recipe.make_method
                }
            }
        }

        viewBinding.btnBack.setOnClickListener {
            finish()
        }
    }
}
