/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Picks the view holder class the message list uses for a message. */
public interface IMsgViewHolderFactory {
    Class<?> getViewHolderClass(IMMessage message);
}
