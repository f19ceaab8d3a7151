/*
 * Routes a batch of chat room messages by session id. Messages for the ChatRoomManager2 room go
 * straight to secondaryPresenter, those for WebUtils.defaultValue go to roomConfig, and all others
 * go into ChatRoomManager.pendingMessages. A coroutine job drains that queue into activePresenter.
 * A new job is launched only when no job is running, so messages from several batches share one
 * drain loop in arrival order.
 */
package app.chatroom3

import app.chatroom2.WebUtils
import app.core4.Logger as LogModule
import runtime.CoroutineLauncher
import StringDecoder.StringDecoder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

object RoomMessagesHandler : (Any?) -> Unit {
    override fun invoke(messages: Any?) {
        @Suppress("UNCHECKED_CAST")
        (messages as List<ChatRoomMessage>).forEach { message ->
            when (message.sessionId) {
                ChatRoomManager2.roomId -> {
                    ChatRoomManager.secondaryPresenter?.onRoomEvent(
                        message = message,
                        event = 0,
                    )
                }
                WebUtils.defaultValue -> {
                    ChatRoomManager.roomConfig?.onRoomEvent(
                        message = message,
                        event = 0,
                    )
                }
                else -> {
                    if (ChatRoomManager.enteredRooms.isEmpty()) {
                        LogModule.Logger.e(
                            StringDecoder.decode("xRgaatrmChnae-oosMh"),
                            StringDecoder.decode("nr o tneotorem"),
                        )
                        // Skips only this message; later messages in the batch are still routed.
                        return@forEach
                    }
                    ChatRoomManager.pendingMessages.offer(message)
                    // Restart the drain job unless one is still running
                    val scope = ChatRoomManager.messageJob
                    if (scope == null || scope.isCancelled || scope.isCompleted || !scope.isActive) {
                        ChatRoomManager.messageJob?.cancel(null)
                        ChatRoomManager.messageJob =
                            CoroutineLauncher.launch(
                                ChatRoomManager.scope,
                            ) {
                                // The presenter is captured once at launch; if activePresenter
                                // changes while draining, each remaining queued message is polled
                                // and dropped instead of going to the new presenter.
                                val currentActivePresenter = ChatRoomManager.activePresenter
                                while (!ChatRoomManager.pendingMessages.isEmpty()) {
                                    // peek keeps the message at the head while it is delivered,
                                    // and the poll after onRoomEvent removes it, so the queue
                                    // empties one message at a time.
                                    val dataMessage = ChatRoomManager.pendingMessages.peek() ?: break
                                    val roomId = dataMessage.sessionId
                                    val enteredRoom = roomId?.let { ChatRoomManager.enteredRooms[it] }
                                    // Messages for rooms no longer in enteredRooms, such as rooms
                                    // left through exitOtherRooms, are discarded.
                                    if (enteredRoom == null) {
                                        ChatRoomManager.pendingMessages.poll()
                                        continue
                                    }
                                    if (currentActivePresenter !== ChatRoomManager.activePresenter) {
                                        ChatRoomManager.pendingMessages.poll()
                                        continue
                                    }
                                    ChatRoomManager.activePresenter?.onRoomEvent(
                                        message = dataMessage,
                                        event = 0
                                    )
                                    ChatRoomManager.pendingMessages.poll()
                                }
                            }
                    }
                }
            }
        }
    }
}
