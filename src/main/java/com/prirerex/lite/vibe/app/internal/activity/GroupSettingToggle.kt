/*
 * Applies one member's checked choice: it rebuilds the activity's member list with that member's
 * flag replaced and, only if a value actually changed, patches the same member in the adapter's
 * backing list and redraws just that row.
 */
package com.prirerex.lite.vibe.app.internal.activity

import app.ids.Member as MemberItem

/**
 * Sets the checked flag of the member with [memberId] in the group settings list
 * and refreshes the matching row of the member adapter.
 */
class GroupSettingToggle(
    val activity: GroupChatSettingActivity,
    val memberId: Long,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        var changed = false
        // The list is rebuilt with copies rather than mutated in place, and changed records
        // whether any entry needed a new value, so repeating the same state leaves the adapter
        // untouched.
        activity.members = activity.members.map { member ->
            if (member.userId == memberId && member.checked != checked) {
                changed = true
                member.copy(checked = checked)
            } else {
                member
            }
        }
        if (changed) {
            val items = activity.memberAdapter.items
            if (items != null) {
                val index = items.indexOfFirst { it.userId == memberId }
                if (index >= 0) {
                    val member = items[index]
                    if (member.checked != checked) {
                        val adapter = activity.memberAdapter
                        @Suppress("UNCHECKED_CAST")
                        (adapter.items as MutableList<MemberItem>)[index] = member.copy(checked = checked)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
