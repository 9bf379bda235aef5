/*
 * Entry screen for a heart rate check that needs the camera permission; its two click listeners
 * receive this activity, which exposes permissions, deniedCount, getType and getBinding publicly.
 * When the result for request code 0 arrives with a grant, it opens HrCheckingActivity and
 * finishes itself. Otherwise it records a denial and hides the card view.
 */
package com.wangjie.qkjielv.activity.health

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityBindingFactory
import app.binding.HrCheckClickListener
import viewbinding.viewBinding
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityHrCheckBinding

class HrCheckActivity : AppCompatActivity(R.layout.activity_hr_check) {
    private val viewBinding: ActivityHrCheckBinding by viewBinding(ActivityBindingFactory(13))

    @JvmField
    var deniedCount = 0
    @JvmField
    val permissions = mutableListOf(Manifest.permission.CAMERA).toTypedArray()

    fun getType(): Int = 0

    fun getBinding(): ActivityHrCheckBinding = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        with(viewBinding) {
            // 返回
            cardBackIv.setOnClickListener(HrCheckClickListener(this@HrCheckActivity, 0))

            bleOpenLayout.setOnClickListener(HrCheckClickListener(this@HrCheckActivity, 1))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("--------->", "---------->onRequestPermissionsResult requestCode=${requestCode}")
        if (requestCode == 0) {
            for (grantResult in grantResults) {
                // Any result other than PERMISSION_DENIED counts as granted; the first such entry
                // starts the check screen and returns, so deniedCount stays unchanged.
                if (grantResult != PackageManager.PERMISSION_DENIED) {
                    startActivity(Intent(this, HrCheckingActivity::class.java))
                    this@HrCheckActivity.finish()
                    viewBinding.cardViewLayout.visibility = View.GONE

                    return
                }
            }
            // Reached when every result is denied or grantResults is empty, as happens when the
            // request is cancelled.
            deniedCount = 1
        }
        // Results for other request codes skip straight here and only hide the card.
        viewBinding.cardViewLayout.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
