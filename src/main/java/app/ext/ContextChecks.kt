package app.ext

import android.content.Context
import app.ui12.ActivityHelper

/** True when this context's activity is finishing or destroyed, or there is none (ActivityHelper). */
fun Context?.isDestroyedOrFinishing(): Boolean = ActivityHelper.isDestroyedOrFinishing(this)

/** True when this context's activity is finishing, or there is none. */
fun Context?.isActivityFinish(): Boolean = ActivityHelper.isActivityFinished(this)
