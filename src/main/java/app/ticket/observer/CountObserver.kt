/*
 * Observer that posts a formatted member-count string to the owner's status; null stats are shown
 * as a count of zero.
 */
package app.ticket.observer

import com.prirerex.lite.vibe.app.R
import entity.RoomStats
import app.core4.AppResources

/**
 * Observer: updates status with member count.
 */
class CountObserver(
    private val owner: CountViewModel,
) : (RoomStats?) -> Unit {
    override fun invoke(profile: RoomStats?) {
        owner.status.p3(AppResources.getString(R.string.qfa, profile?.count ?: 0))
    }
}
