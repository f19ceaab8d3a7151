package app.calltask

/**
 * What the chat input is about to send; the input panel asks the chat screen's send gate with it
 * before sending (InputPanel.checkAllowed).
 * Image (the live-dialog panel's picture button) is added after the others in the order callers name it.
 */
enum class AppContext {
    Text,
    Emoji,
    VoiceMsg,
    Image,
}
