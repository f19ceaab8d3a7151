/*
 * Zero-argument factory that keeps the activity as a Context and creates a new fI from it on each
 * invoke.
 */
package app.adapter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.opensource.svgaplayer.fI
import kotlin.jvm.internal.Lambda

class SvgaPlayerFactory(activity: FragmentActivity) : Lambda<Any>(0), () -> Any {
    val context: Context = activity

    override fun invoke(): Any = fI(context)
}
