package app.lifecycle

import app.ui14.LifecycleHooks

/** LifecycleHooks whose create hook is named onCreate (the photo wall's resume check uses it). */
interface SimpleLifecycleCallback : LifecycleHooks {
    /** The owner was created. */
    fun onCreate()

    override fun onCreateHook() = onCreate()
}
