/*
 * Handles record-list responses. A failed response is answered with null, and a successful
 * RecordListResponse is answered with its packets converted by CollectionUtils.convert, with a
 * FollowHolder built from 6. messageOf offers standalone packet-to-message creation.
 */
package com.netease.nimlib.biz.stream;

import FieldFormatter.FollowHolder;

import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.update.RecordListResponse;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.MessageFactory;
import com.netease.nimlib.util.CollectionUtils;

public class RecordConvertHandler extends BaseEventHandler {

    /**
     * Same conversion as toMessage, through MessageFactory with both flags false.
     */
    public static IMMessage messageOf(LoginPacket packet) {
        return toMessage(packet);
    }

    @Override
    public void handleEvent(BaseResponse response) {
        if (!response.isHttpOk()) {
            reply(response, null);
            return;
        }
        // Any other successful response type gets no reply.
        if (response instanceof RecordListResponse) {
            handleRecordEvent((RecordListResponse) response);
        }
    }

    private void handleRecordEvent(RecordListResponse r) {
        reply(r, CollectionUtils.convert(r.getItems(), true, new FollowHolder(6)));
    }

    private static IMMessage toMessage(LoginPacket packet) {
        return MessageFactory.create(packet, false, false);
    }
}
