/*
 * Waits for the first non-null room membership and loads that room's members once. It then reloads
 * them whenever the room's id or count changes. Because sync suspends in collect, it runs until
 * its coroutine is cancelled.
 */
package app.upload4

import app.core3.Failure
import app.core3.Success
import app.dispatch2.AppUtils
import app.ids.ChannelIds
import app.ids.MemberBatch
import app.ids.Room
import app.rpc.UserHolder
import app.rpc.fetchMembers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import java.util.concurrent.CancellationException

class StateSyncer(private val viewModel: EvaluationCallInfo) {

    suspend fun sync() {
        val isJoined = viewModel.roomMemberFlow.first { it != null }
        // A membership with no room ends sync before any fetch.
        val roomId = isJoined?.room?.id ?: return
        val result = UserHolder.user.fetchMembers(ChannelIds(roomId))

        if (result is Success) {
            val members = (result.value as MemberBatch).members
            viewModel.membersFlow.value = members
        }
        // A cancellation failure leaves the previous member list in place, while any other failure
        // empties it.
        if (result is Failure && result.error !is CancellationException) {
            viewModel.membersFlow.value = listOf()
        }
        AppUtils.reportNetError(result)
        // Rooms that differ only in fields other than id and count do not trigger a reload.
        viewModel.roomMemberFlow.mapNotNull { it?.room }.distinctUntilChanged { l, r -> l.id == r.id && l.count == r.count }.collect { handleState(it) }
    }

    /**
     * A failed reload keeps the previously published members.
     */
    private suspend fun handleState(room: Room) {
        val result = UserHolder.user.fetchMembers(ChannelIds(room.id))
        if (result is Success) {
            val members = (result.value as MemberBatch).members
            viewModel.membersFlow.value = members
        }
    }
}
