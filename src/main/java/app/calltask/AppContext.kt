package app.calltask

/**
 * What the chat input is about to send; the input panel asks the chat screen's send gate with it
 * before sending (InputPanel.checkAllowed).
 */
enum class AppContext {
    Text,
    Emoji,
    VoiceMsg,
}
