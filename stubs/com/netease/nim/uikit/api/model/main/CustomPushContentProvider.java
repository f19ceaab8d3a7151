/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/** Gives an outgoing message its push text and push payload. */
public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message, String sessionId);
}
