/* Stand-in for part of the NIM UI kit (the message list panel helper), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.helper;

/**
 * Tells the open message list panels about changes made outside them. The app has no kit message
 * list registered with this stand-in, so a notice reaches no panel.
 */
public final class MessageListPanelHelper {
    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    private MessageListPanelHelper() {
    }

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    /** Tells the panels that the history of the session {@code account} was cleared. */
    public void notifyClearMessages(String account) {
    }
}
