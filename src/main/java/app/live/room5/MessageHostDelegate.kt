package app.live.room5

import androidx.fragment.app.Fragment

/**
 * The chat list's host delegate (LiveRoomChatFragment hands it to ChatMessageAdapter): it holds the
 * chat fragment the rows are shown in.
 */
class MessageHostDelegate(val host: Fragment)
