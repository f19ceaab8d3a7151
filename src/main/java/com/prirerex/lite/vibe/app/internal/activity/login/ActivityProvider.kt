/*
 * Supplies, on each invocation, the result of CallStateTransferChain.forActivity for the activity
 * given at construction.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import app.ui3.CallStateTransferChain

private class ActivityProvider(private val activity: AppCompatActivity) : () -> Any? {
	override fun invoke(): Any? = CallStateTransferChain.forActivity(activity)
}
