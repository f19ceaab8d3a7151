package com.prirerex.lib.goldeneye.lifecycle.supervisor

import android.app.Application

/** Whether this process is bound to the supervisor service now, and the application that binds. */
object ServiceWatcher {

    @JvmField
    @Volatile
    var application: Application? = null

    @JvmField
    @Volatile
    var connected = false

    @JvmStatic
    fun attach(application: Application) {
        this.application = application
    }
}
