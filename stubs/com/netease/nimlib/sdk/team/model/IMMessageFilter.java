/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Decides whether a received message is dropped before it is stored. */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
