/*
 * Processes delete-self responses and notifications for single messages. handleEvent routes each
 * response subtype to its own handler. Time responses and time notifications store the given time
 * in SyncTimeStore and reply with it. Option events and batches turn each LoginPacket into a
 * MsgDeleteSelfOption, advance the stored time, and remove the matching local message.
 * buildMessage rebuilds a lightweight message from an option's identifiers, which MsgDBHelper and
 * SessionKeys then act on. compareOptions backs DeleteOptionComparator, and buildMessageFor
 * exposes buildMessage for a given handler instance.
 */
package com.netease.nimlib.biz.stream;

import StringDecoder.StringDecoder;



import com.netease.nimlib.biz.SyncTimeStore;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.sync.DeleteSelfSyncResponse;
import com.netease.nimlib.biz.response.update.DeleteSelfListResponse;
import com.netease.nimlib.biz.response.update.DeleteSelfNotify;
import com.netease.nimlib.biz.response.update.DeleteSelfTimeNotify;
import com.netease.nimlib.biz.response.update.DeleteSelfTimeResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.Message2;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.splash2.MultiListener;

public class MessageDeleteHandler extends BaseEventHandler {

    @Override
    public void handleEvent(BaseResponse response) {
        if (!response.isHttpOk()) {
            reply(response, null);
            return;
        }
        // Responses of none of these types fall through with no reply or notification.
        if (response instanceof DeleteSelfTimeResponse) {
            handleSingleTime((DeleteSelfTimeResponse) response);
        } else if (response instanceof DeleteSelfListResponse) {
            handleBatchTimes((DeleteSelfListResponse) response);
        } else if (response instanceof DeleteSelfTimeNotify) {
            handleTimeEvent((DeleteSelfTimeNotify) response);
        } else if (response instanceof DeleteSelfNotify) {
            handleOptionEvent((DeleteSelfNotify) response);
        } else if (response instanceof DeleteSelfSyncResponse) {
            handlePacketBatch((DeleteSelfSyncResponse) response);
        }
    }

    private void handleSingleTime(DeleteSelfTimeResponse r) {
        long time = r.getTime();
        SyncTimeStore.updateTime(time);
        reply(r, time);
    }

    private void handleBatchTimes(DeleteSelfListResponse response) {
        List list = response.getItems();
        // An empty list still produces a notification carrying an empty list, so observers hear of
        // the batch either way.
        if (CollectionUtils.isEmpty(list)) {
            ServiceObservers.notifyBatchMessages(new ArrayList<IMMessage>(0));
            return;
        }
        List<MsgDeleteSelfOption> sorted = CollectionUtils.map((List<LoginPacket>) list, MsgDeleteSelfOption::new);
        // The stored time is taken from the first option of the mapped list.
        SyncTimeStore.updateTime(sorted.get(0).getTime());
        ServiceObservers.notifyBatchMessages(collectDeleted(sorted));
    }

    private void handleTimeEvent(DeleteSelfTimeNotify event) {
        long time = event.getTime();
        SyncTimeStore.updateTime(time);
        reply(event, time);
    }

    private void handleOptionEvent(DeleteSelfNotify event) {
        MsgDeleteSelfOption option = new MsgDeleteSelfOption(event.getItem());
        SyncTimeStore.updateTime(option.getTime());
        deleteLocalMessage(option);
    }

    private void handlePacketBatch(DeleteSelfSyncResponse response) {
        List<LoginPacket> packets = response.getItems();
        // The largest option time decides the stored time. The bounds check skips the update when
        // indexOfMax returns an index outside the list, for instance a negative one.
        List<MsgDeleteSelfOption> sorted = CollectionUtils.convert(packets, true, MsgDeleteSelfOption::new);
        int maxIdx = CollectionUtils.indexOfMax(sorted, new DeleteOptionComparator());
        if (maxIdx >= 0 && maxIdx < sorted.size()) {
            MsgDeleteSelfOption maxOption = sorted.get(maxIdx);
            if (maxOption != null) {
                SyncTimeStore.updateTime(maxOption.getTime());
            }
        }
        // Deletion walks the raw packets rather than the converted list, building a fresh option
        // for each packet.
        for (LoginPacket packet : packets) {
            MsgDeleteSelfOption option = new MsgDeleteSelfOption(packet);
            deleteLocalMessage(option);
        }
    }

    public static int compareOptions(MsgDeleteSelfOption first, MsgDeleteSelfOption last) {
        return compareTime(first, last);
    }

    /**
     * Nulls rank below any option, and two nulls are equal; otherwise the option times decide.
     * Example: times 5 and 9 give a negative result, and null against an option with time 9 gives
     * -1.
     */
    private static int compareTime(MsgDeleteSelfOption first, MsgDeleteSelfOption last) {
        if (first == null && last == null) {
            return 0;
        }

        if (first == null) {
            return -1;
        }

        if (last == null) {
            return 1;
        }

        return Long.compare(first.getTime(), last.getTime());
    }

    private void deleteLocalMessage(MsgDeleteSelfOption option) {
        IMMessageImpl message = buildMessage(option);
        // When no message can be rebuilt, nothing is deleted, but observers are still notified,
        // with null.
        if (message == null) {
            TaggedLogger.logDebug(StringDecoder.decode("DgpdeenMorlaSHeesteesleRflns"),
                    StringDecoder.decode("dcdwtgoNtmeg  tn aMisselisoetehleypeayfLmA"));

            ServiceObservers.notifyMessageDelivered((IMMessageImpl) null);
            return;
        }

        MsgDBHelper.deleteMessage(message);
        SessionKeys.updateRecentContact((IMMessage) message);
        ServiceObservers.notifyMessageDelivered(message);
    }

    private IMMessageImpl buildMessage(MsgDeleteSelfOption option) {
        if (option == null) {
            return null;
        }

        String sessionId = option.getSessionId();
        SessionTypeEnum sessionType = option.getType();
        String clientId = option.getDeleteMsgClientId();
        // Session id, session type and client id are all required; the client id becomes the
        // rebuilt message's uuid.
        if (sessionId == null || sessionType == null || clientId == null) {
            return null;
        }

        IMMessageImpl message = (IMMessageImpl) MessageBuilder.createEmptyMessage(sessionId, sessionType, option.getDeleteMsgCreateTime());
        message.setUuid(option.getDeleteMsgClientId());
        message.setFromAccount(option.getFrom());
        // A server id that is missing or not numeric makes parseLong throw. The exception is
        // printed and the message is still returned, with its server id left as created.
        try {
            message.setServerId(Long.parseLong(option.getDeleteMsgServerId()));
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return message;
    }

    private List<IMMessage> collectDeleted(List<MsgDeleteSelfOption> options) {
        if (CollectionUtils.isEmpty(options)) {
            return new ArrayList<>(0);
        }

        // Only the first option's session is checked. When that session has no recent contact, an
        // empty list is returned and no option is mapped.
        MsgDeleteSelfOption target = options.get(0);
        Message2 session = MsgDBHelper.queryRecentContact(target.getSessionId(), target.getType());
        if (session == null) {
            return new ArrayList<>(0);
        }

        // Each option is mapped through a MultiListener bound to this handler, and the resulting
        // messages update recent contacts together, with the flag set to false.
        List<IMMessage> list = CollectionUtils.map(options, new MultiListener(this, 13));
        SessionKeys.updateRecentContacts(list, false);
        return list;
    }

    /**
     * Static access to the private buildMessage for a given handler instance; it returns null
     * under the same conditions.
     */
    public static IMMessageImpl buildMessageFor(MessageDeleteHandler handler, MsgDeleteSelfOption option) {
        return handler.buildMessage(option);
    }
}
