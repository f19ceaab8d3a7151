package util

import android.content.Context
import app.ui12.ActivityHelper

/** Whether the activity behind this context is gone: destroyed, or no activity at all. */
fun Context.isDestroyed(): Boolean = ActivityHelper.isDestroyed(this)
