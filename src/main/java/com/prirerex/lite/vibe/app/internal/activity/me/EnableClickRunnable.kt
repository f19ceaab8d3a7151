/*
 * Makes the given view clickable again when run.
 */
package com.prirerex.lite.vibe.app.internal.activity.me

import android.view.View

class EnableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
