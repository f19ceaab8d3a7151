@file:JvmName("FragmentExtensions")

package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds [fragment] into the view [containerId] under [tag] in one transaction and commits it (as fragments.addFragment). */
fun addTaggedFragment(manager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
    manager.beginTransaction().add(containerId, fragment, tag).commit()
}
