package app.popup2

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Changes of the user's close-friend relations (a bestie or soulmate relation made or ended); the profile screen
 * reloads its close friends on each. Nothing in the tree posts one yet.
 */
object RelationEvents {
    @JvmField
    val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
