/*
 * Builds a tag update request, service 13 command 34, from a ChatRoomTagsInfo. The constructor
 * converts the info into a property packet once, and buildPacket sends that packet as the only
 * body field.
 */
package com.netease.nimlib.chatroom.request;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsInfo;

public class ChatRoomTagsRequest extends BaseRequest {
    private LoginPacket packet;

    public ChatRoomTagsRequest(ChatRoomTagsInfo info) {
        this.packet = this.buildAttributes(info);
    }

    /**
     * Only values that are set are sent: an empty tags, notifyTargetTags or ext string and a null
     * needNotify are left out, so the server sees no key instead of an empty value.
     */
    private LoginPacket buildAttributes(ChatRoomTagsInfo info) {
        LoginPacket attributes = new LoginPacket();
        String tags = info.getTags();
        if (!TextUtils.isEmpty(tags)) {
            attributes.put(1, tags);
        }

        String notifyTargetTags = info.getNotifyTargetTags();
        if (!TextUtils.isEmpty(notifyTargetTags)) {
            attributes.put(2, notifyTargetTags);
        }

        Boolean needNotify = info.getNeedNotify();
        if (needNotify != null) {
            // The Boolean is sent as an int, true as 1 and false as 0. needNotify=false still
            // sends key 3 with 0; only null omits it.
            attributes.put(3, needNotify ? 1 : 0);
        }

        String ext = info.getExt();
        if (!TextUtils.isEmpty(ext)) {
            attributes.put(4, ext);
        }

        return attributes;
    }

    @Override
    public Packet buildPacket() {
        Packet requestPacket = new Packet();
        requestPacket.put(this.packet);
        Logger.logBanner(StringDecoder.decode("**ar  ****cts***poqn**t b**dag**tt**m *he*a**e*g*r*i  ***eeuu*o"));
        LogUtils.logPacket(this.getServiceId(), this.getCommandId(), StringDecoder.decode("c to mgdrhetatpuaao"), this.packet, "**ar  ***uage*** tt** ou**pmn**ts**a**o**r*e ddt* **eq**hc*e*");
        return requestPacket;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 34;
    }
}
