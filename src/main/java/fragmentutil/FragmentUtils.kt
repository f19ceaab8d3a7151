package fragmentutil

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adding fragments to a container by tag. */
object FragmentUtils {

    /**
     * Adds the fragment [create] makes to the container under [tag], unless one with that tag is
     * already added or the container id is missing. Returns the fragment under the tag, or null.
     */
    @JvmStatic
    fun addFragment(fm: FragmentManager, containerId: Int?, tag: String, create: () -> Fragment): Fragment? {
        val existing = fm.findFragmentByTag(tag)
        if (existing != null || containerId == null) return existing
        val fragment = create()
        fm.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
        return fragment
    }

    /** Puts [fragment] into the container [containerId] in place of what it holds. */
    @JvmStatic
    fun replace(fm: FragmentManager, containerId: Int, fragment: Fragment) {
        fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }
}
