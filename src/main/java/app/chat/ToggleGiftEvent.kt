package app.chat

/**
 * Posted on the event bus to toggle the chat page's gift panel; [type] says why (the summon bell
 * makes a chat opened from the summon dialog react to it).
 */
data class ToggleGiftEvent(val type: String)
