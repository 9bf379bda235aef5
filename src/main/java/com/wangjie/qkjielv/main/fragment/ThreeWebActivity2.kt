package com.wangjie.qkjielv.main.fragment

import android.net.Uri
import android.os.Bundle
import com.velvivel.ctl.common.ui.CommonWebViewActivity
import com.wangjie.qkjielv.R
import config.AppConfig

/**
 * The health service page of the mine tab (AppConfig.threeWebUrl) in the app's web page activity.
 * With the extra [EXTRA_USER_ID] the page is asked for that user (query parameter uid).
 */
class ThreeWebActivity2 : CommonWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("title", getString(R.string.three_web_title))
            .putExtra("url", pageUrl(intent.getStringExtra(EXTRA_USER_ID)))
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"

        /** The page's address, for the given user when userId is not empty. */
        fun pageUrl(userId: String?): String {
            if (userId.isNullOrEmpty()) return AppConfig.threeWebUrl
            return Uri.parse(AppConfig.threeWebUrl).buildUpon().appendQueryParameter("uid", userId).build().toString()
        }
    }
}
