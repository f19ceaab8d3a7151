package app.account.settings

import android.content.ComponentName

/**
 * One launcher icon of the icon switcher (AppIconActivity): the launcher alias [component], its
 * [label], the mipmap id of its picture ([sortOrder]: the list is ordered by it) and whether the
 * manifest declares the alias enabled ([isSelected]).
 */
data class AppIconItem(
    val component: ComponentName,
    val label: String,
    val sortOrder: Int,
    val isSelected: Boolean
)
