/*
 * Displays the activity_science_1_content layout through BaseActivity and pads its root by the
 * system bar insets, with no other logic.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityBindingFactory
import viewbinding.viewBinding
import com.velvivel.ctl.app.BaseActivity
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityScience1ContentBinding

class ScienceContent1Activity : BaseActivity(R.layout.activity_science_1_content) {
    private val viewBinding: ActivityScience1ContentBinding by viewBinding(ActivityBindingFactory(15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning the insets unconsumed lets child views still see them after the root applies
        // the padding.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
