@file:JvmName("FragmentManagerExt")

package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds [fragment] into the view [containerId] in one transaction and commits it. */
fun FragmentManager.addFragment(containerId: Int, fragment: Fragment) {
    beginTransaction().add(containerId, fragment).commit()
}
