/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.biz.dispatch.DispatchCallback;

/** Base of the handlers of a chat room's incoming events (message, CDN info): dispatch callbacks of the room link. */
public abstract class ChatRoomHandler extends DispatchCallback {
}
