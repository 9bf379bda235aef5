package com.wangjie.qkjielv.main.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.wangjie.qkjielv.R

/** The help page of the mine tab: how the app's screens are used. */
class HelpActivity : AppCompatActivity(R.layout.activity_help) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }
}
