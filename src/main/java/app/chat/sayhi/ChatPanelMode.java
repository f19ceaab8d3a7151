package app.chat.sayhi;

/**
 * What the chat screen's bottom panel shows (ChatUiState.mode): the normal input panel, or the
 * lock that covers it until the chat is unlocked.
 */
public enum ChatPanelMode {
    Default,
    ShowLock
}
