package app.ext

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** This many dp in pixels at the screen density, rounded to the nearest pixel. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels at the screen density, unrounded. */
val Int.dpFloat: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** Adds [fragment] into the view [containerId] of [fragmentManager] in one transaction and commits it. */
fun addFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
    fragmentManager.beginTransaction().add(containerId, fragment).commit()
}
