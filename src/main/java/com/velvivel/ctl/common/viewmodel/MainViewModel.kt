package com.velvivel.ctl.common.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel

/** The screens' shared model: ad loading (through the ad stand-in) and event reports. */
class MainViewModel : ViewModel() {
    /** The bottom banner of a page: the ad stand-in loads none. */
    fun loadBottomAd(activity: Activity, position: String) {
        Log.d("MainViewModel", "no ad for $position")
    }
}
