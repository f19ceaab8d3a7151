/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.plugin;

import com.netease.nimlib.biz.response.BaseResponse;

/** Told the server's answer to a push-token upload made through a plugin (IQChatInteract.updatePushToken). */
public interface UpdateTokenCallback {
    void onResult(BaseResponse response);
}
