package tabstyle

import com.google.android.material.tabs.TabLayout

/** Sets the tab strip's width in pixels (or a LayoutParams constant such as WRAP_CONTENT). */
fun TabLayout.setWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}
