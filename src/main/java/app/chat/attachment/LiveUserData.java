package app.chat.attachment;

/**
 * Status of an OnlineStatusAttachment card: Active while its countdown runs in the open chat,
 * Done once the card has completed (the state every received card is parsed with).
 */
public enum LiveUserData {
    Active,
    Done
}
