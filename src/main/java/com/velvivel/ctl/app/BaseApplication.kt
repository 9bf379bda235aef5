package com.velvivel.ctl.app

/** The Application that the manifest names: the start in app.base.BaseApplication, made concrete. */
class BaseApplication : app.base.BaseApplication()
