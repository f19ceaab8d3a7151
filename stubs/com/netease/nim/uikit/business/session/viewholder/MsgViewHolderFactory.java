/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The kit's default choice of view holder class for a message. The stand-in message list
 * (MessageListPanelEx) draws no kit view holders, so there is no kit class to pick: it answers
 * null for every message.
 */
public final class MsgViewHolderFactory {
    private MsgViewHolderFactory() {
    }

    public static Class<?> getViewHolderByType(IMMessage message) {
        return null;
    }
}
