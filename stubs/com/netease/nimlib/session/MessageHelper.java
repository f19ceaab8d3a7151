/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

import java.util.List;

/**
 * The SDK's hook on a batch of received messages, run before they are traced and handed to the
 * observers (ServiceObservers.notifyMessageReceived). Nothing in the tree reads anything it would
 * set, so the stand-in has nothing to do.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    public static void onMessagesReceived(List<IMMessageImpl> messages) {
    }
}
