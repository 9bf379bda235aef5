/*
 * Shows a static science content screen whose layout resource is passed to BaseActivity's
 * constructor; the only runtime work is an insets listener on the bound root.
 */
package com.wangjie.qkjielv.activity.health

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.velvivel.ctl.app.BaseActivity
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityScience2ContentBinding
import viewbinding.viewBinding

class ScienceContent2Activity : BaseActivity(R.layout.activity_science_2_content) {

    private val viewBinding by viewBinding(ActivityScience2ContentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each insets pass resets root padding to zero and returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets ->
            view.setPadding(0, 0, 0, 0)
            insets
        }
    }
}
