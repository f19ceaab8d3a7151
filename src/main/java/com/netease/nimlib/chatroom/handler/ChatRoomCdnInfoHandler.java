/*
 * Forwards CDN info events to the CDN manager. For a ChatRoomCdnInfoEvent whose room id is not
 * empty, the event's CDN packet goes to ChatRoomCdnManager.acquire, which creates or refreshes
 * that room's poller. Other response types are ignored, and an empty room id is only logged.
 */
package com.netease.nimlib.chatroom.handler;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.chatroom.cache.ChatRoomCdnManager;
import com.netease.nimlib.chatroom.event.ChatRoomCdnInfoEvent;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.property.LoginPacket;

public class ChatRoomCdnInfoHandler extends ChatRoomHandler {
    public ChatRoomCdnInfoHandler() {
    }

    @Override
    public void handle(BaseResponse response) {
        if (response instanceof ChatRoomCdnInfoEvent) {
            String chatRoomId = response.getPacket().getRoomId();
            if (TextUtils.isEmpty(chatRoomId)) {
                TaggedLogger.debug(StringDecoder.decode("RoddaCnNrytmonfelioH"), StringDecoder.decode("cpn,=daoeC cdoulnnad r adIleretmH") + chatRoomId);
            } else {
                LoginPacket packet = ((ChatRoomCdnInfoEvent)response).getCdnInfoPacket();
                // The returned poller is discarded; a null packet makes acquire return null and
                // register nothing.
                ChatRoomCdnManager.getInstance().acquire(chatRoomId, packet);
            }
        }

    }
}
