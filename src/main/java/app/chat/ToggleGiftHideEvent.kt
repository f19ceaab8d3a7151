package app.chat

/** Posted on the event bus to collapse the chat page's input (and its gift panel). */
class ToggleGiftHideEvent
