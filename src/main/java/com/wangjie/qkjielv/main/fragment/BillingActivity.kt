package com.wangjie.qkjielv.main.fragment

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import billing.BillingService
import com.wangjie.qkjielv.R

/** The membership page of the mine tab: whether the user has paid, and the purchase button. */
class BillingActivity : AppCompatActivity(R.layout.activity_billing) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_buy).setOnClickListener {
            if (BillingService.purchase()) {
                Toast.makeText(this, R.string.billing_done, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, R.string.billing_unavailable, Toast.LENGTH_SHORT).show()
            }
            showState()
        }
        showState()
    }

    private fun showState() {
        val paid = BillingService.isPaid()
        findViewById<TextView>(R.id.tv_billing_state).setText(if (paid) R.string.billing_paid else R.string.billing_unpaid)
        findViewById<TextView>(R.id.btn_buy).isEnabled = !paid
    }
}
