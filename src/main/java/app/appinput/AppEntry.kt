/*
 * Immutable record of one app entry: its component, display label, ordering value and selection
 * flag.
 */
package app.appinput

import android.content.ComponentName

data class AppEntry(
    val component : ComponentName,
    val label     : String,
    @JvmField val sortOrder : Int,
    val isSelected: Boolean,
)
