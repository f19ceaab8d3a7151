/*
 * A no-argument predicate that returns the view model's isSelfRoomHost() result.
 */
package app.live.room5

import app.banner3.LiveRoomViewModel

class FollowHolder(private val viewModel: LiveRoomViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.isSelfRoomHost()
    }
}
