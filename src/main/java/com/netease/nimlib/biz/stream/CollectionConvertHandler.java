/*
 * Handles collection-list responses. A failed response is answered with null, and a successful
 * CollectionListResponse is answered with its packets converted by CollectionUtils.convert using a
 * BuilderAppender. messageOf separately exposes packet-to-message creation through MessageFactory.
 */
package com.netease.nimlib.biz.stream;

import FieldFormatter.BuilderAppender;

import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.update.CollectionListResponse;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.MessageFactory;
import com.netease.nimlib.util.CollectionUtils;

public class CollectionConvertHandler extends BaseEventHandler {

    /**
     * Public entry to the same conversion toMessage performs, with both MessageFactory flags set
     * to false.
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
        // Any other successful response type gets no reply here.
        if (response instanceof CollectionListResponse) {
            handleCollectionEvent((CollectionListResponse) response);
        }
    }

    private void handleCollectionEvent(CollectionListResponse r) {
        reply(r, CollectionUtils.convert(r.getItems(), true, new BuilderAppender()));
    }

    private static IMMessage toMessage(LoginPacket packet) {
        return MessageFactory.create(packet, false, false);
    }
}
