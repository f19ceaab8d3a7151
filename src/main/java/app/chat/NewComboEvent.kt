package app.chat

/** Posted by the gift panel when a sent gift starts a new combo (the send button shakes); no subscriber yet. */
class NewComboEvent
