package app.chatroom2

import kotlinx.coroutines.Job

/** The game's chat-room bridge session: the bridge work still running, which the host cancels on detach. */
class ChatRoomSession {
    var pendingTask: Job? = null
}
