@file:JvmName("UiFunctions")

package util

import android.content.res.Resources
import androidx.annotation.StringRes
import com.prirerex.lite.vibe.app.DatingApplication

/** Density-independent pixels to whole pixels, with the system's display density. */
fun dp(value: Number): Int = (value.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** A string resource of the app. */
fun getAppString(@StringRes id: Int): String = DatingApplication.instance.getString(id)

/** True for the room types 1 and 2. */
fun Int.isOneOrTwo(): Boolean = this == 1 || this == 2
