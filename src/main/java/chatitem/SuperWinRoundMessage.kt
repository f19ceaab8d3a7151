package chatitem

import chatmodel.ChatMessage

/** The chat item added when a super-win round of this room starts (round state 2). */
class SuperWinRoundMessage : ChatMessage()
