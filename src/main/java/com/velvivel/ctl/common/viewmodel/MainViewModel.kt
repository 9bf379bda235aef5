package com.velvivel.ctl.common.viewmodel

import account.AccountService
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.runner.EventReporter
import config.AppConfig
import helper.EdgeToEdgeHelper

/** The screens' shared model: ad loading (through the ad stand-in) and event reports. */
class MainViewModel : ViewModel() {
    /** The bottom banner of a page, through the ad helper. */
    fun loadBottomAd(activity: Activity, position: String) {
        EdgeToEdgeHelper.showBottomBanner(activity, position)
    }

    /** Whether the account service knows the current user (AppConfig.uuid). */
    fun getUserById(): LiveData<Boolean> {
        // A new LiveData on each call, holding the answer from call time; it never changes later.
        val result = MutableLiveData<Boolean>()
        result.value = AccountService.hasUser(AppConfig.uuid)
        return result
    }

    /** A user action, sent through the analytics reporter like the launch event. */
    fun reportEvent(context: Context, name: String) {
        // The event name goes to the reporter's constructor; every event is reported with the same
        // tag.
        EventReporter(name).report("Convert:EventReporterV3")
    }
}
