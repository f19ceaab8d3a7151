/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.plugin.interact;

import com.netease.nimlib.biz.task.ResponseCallback;

/**
 * What the chat-room plugin offers the SDK core through InteractRegistry (null there when the plugin is not
 * loaded, as in this build): whether a url belongs to a room entered in independent mode, and sending a request
 * over that room's own link.
 */
public interface IChatRoomInteract {

    boolean independent(String url);

    void addSendTask(ResponseCallback callback, String url);
}
