package chatitem

import chatmodel.ChatMessage

/** An empty row of the room chat: the spacer dispatch2.DispatchTask2 (kind 4) adds after a room notice; it shows no text. */
class SpacerMessage : ChatMessage()
