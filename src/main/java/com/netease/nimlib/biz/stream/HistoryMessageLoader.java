/*
 * Turns a server message-list response for a session query into message objects, drops duplicates
 * and filtered messages, and saves to the database the ones not yet stored locally.
 * processMessages reports through MessageCallback in two steps: onMessages right after conversion,
 * then onResult after any database write, with the HTTP status, the messages and the save outcome.
 * The handler's own callback passes the converted messages to notifyResult and hands the final
 * list to ReliableSessionCache, reversing it first for descending queries when needed. A non-OK
 * response or a null request yields onMessages(null) and then onResult with no messages and a
 * false result.
 */
package com.netease.nimlib.biz.stream;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.request.session.SessionRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.update.ItemListPacket;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageConverter;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.session.UnreadCounter;
import com.netease.nimlib.session.reliable.ReliableSessionCache;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.ReflectionUtils;

public class HistoryMessageLoader extends BaseEventHandler {

    /**
     * onMessages has an empty default and is optional, while onResult must be implemented;
     * processMessages calls onMessages before onResult on both of its paths.
     */
    public static abstract class MessageCallback {
        /**
         * 消息转换完成，可以对数据库进行操作
         *
         * @param messages 转换后的消息列表
         */
        public void onMessages(ArrayList<IMMessageImpl> messages) {
        }

        /**
         * 所有操作完成，返回最终结果
         *
         * @param code     响应码
         * @param messages 返回的消息列表
         * @param success  本地数据库操作结果
         * @param error    错误信息
         */
        public abstract void onResult(int code, ArrayList<IMMessageImpl> messages, boolean success, Throwable error);
    }

    @Override
    public void onReceive(final BaseResponse response) {
        // The request may be null, in which case processMessages takes its failure path.
        final SessionRequest request = (SessionRequest) getRequest(response);
        processMessages(response, request, new MessageCallback() {
            @Override
            public void onMessages(ArrayList<IMMessageImpl> messages) {
                super.onMessages(messages);
                notifyResult(response, messages);
            }

            @Override
            public void onResult(int code, ArrayList<IMMessageImpl> messages, boolean success, Throwable error) {
                // For descending queries the reversal is done on a new list, so the list already
                // passed to notifyResult keeps its order.
                if (request != null && !request.isAscending()) {
                    if (CollectionUtils.requiresReverse(messages)) {
                        ArrayList<IMMessageImpl> reverse = new ArrayList<>(messages);
                        Collections.reverse(reverse);
                        messages = reverse;
                    }
                }
                ReliableSessionCache.getInstance().onRemoteQueryResult(request, null, messages, null);
            }
        });
    }

    public static void processMessages(BaseResponse response, SessionRequest request, MessageCallback callback) {
        if (response.isHttpOk() && request != null) {
            // An OK response must be an ItemListPacket, or this cast throws.
            List<LoginPacket> items = ((ItemListPacket) response).getItems();
            // 接收的消息
            ArrayList<IMMessageImpl> messages = new ArrayList<>(items.size());
            // 需要更新本地数据库的消息
            ArrayList<IMMessageImpl> updateMsgs = new ArrayList<>();
            boolean result = true;
            HashSet<String> uuids = new HashSet<>(items.size());
            // 依次处理消息
            for (LoginPacket item : items) {
                // An item is skipped when its key 11 matches the uuid of a message already kept. A
                // message that converts to null or is rejected by the filter records no uuid, so a
                // later item with the same uuid is converted again.
                if (uuids.contains(item.getString(11))) {
                    continue;
                }
                IMMessageImpl msg = MessageConverter.fromPacket(item, false, false);
                IMMessageFilter filter = request.getFilter();
                if (msg != null && (filter == null || !filter.shouldIgnore(msg))) {
                    messages.add(msg);
                    uuids.add(msg.getUuid());
                    // With local checking on, a message whose uuid has no database row (id 0) is
                    // queued for saving. With checking off, nothing is queued, so no save and no
                    // added-message event follow.
                    if (request.shouldCheckLocal() && MsgDBHelper.queryMessageIdByUuid(msg.getUuid()) == 0) {
                        updateMsgs.add(msg);
                    } else {
                        // 直接更新消息的传输状态
                        if (request.shouldCheckLocal()) {
                            msg.setStatus(MsgStatusEnum.statusOfValue(MsgDBHelper.queryStatus(msg.getUuid(), false)));
                            if (msg.getAttachment() instanceof FileAttachment) {
                                msg.setAttachStatus(AttachStatusEnum.statusOfValue(MsgDBHelper.queryStatus(msg.getUuid(), true)));
                            }
                        }
                    }
                }
            }
            // afterConvert runs on the whole kept list before any callback sees it.
            MessageConverter.afterConvert(messages);
            // log
            if (CollectionUtils.isEmpty(messages)) {
                TaggedLogger.logDebug(StringDecoder.decode("CHeauosltedRlsnidyonsgsrorepMH"), StringDecoder.decode("es tpyetlrmu"));
            } else {
                IMMessage firstMsg = messages.get(0);
                String firstMsgUuid = firstMsg == null ? StringDecoder.decode("") : firstMsg.getUuid();
                IMMessage lastMsg = (IMMessage) ReflectionUtils.getFromEnd(messages, 1);
                String lastMsgUuid = lastMsg == null ? StringDecoder.decode("") : lastMsg.getUuid();
                TaggedLogger.logDebug(StringDecoder.decode("CHeauosltedRlsnidyonsgsrorepMH"), String.format(StringDecoder.decode("fg grst% ss s asltmi  ;s ssmi%i"), firstMsgUuid, lastMsgUuid));
            }
            // 返回消息转换完成的回调
            if (callback != null) {
                // This is called before saving, and the same message objects may still have their
                // config edited below.
                callback.onMessages(messages);
            }
            // 更新本地数据库
            if (updateMsgs.size() > 0) {
                // Only messages that match the request's session filter are saved; the first of
                // them supplies the session for the unread lookup and for the added event.
                List<IMMessageImpl> filtered = SessionKeys.filterByKey(updateMsgs, request.getSessionFilter());
                if (!filtered.isEmpty()) {
                    IMMessageImpl insert = filtered.get(0);
                    String sessionId = insert.getSessionId();
                    SessionTypeEnum sessionType = insert.getSessionType();
                    RecentContact recent = MsgDBHelper.queryRecentContact(sessionId, sessionType);
                    int actUnread = 0;
                    if (recent != null) {
                        actUnread = recent.getUnreadCount();
                    }
                    int offset = 0;
                    // When counting unread, the offset is the counted unread minus the recent
                    // contact's stored count, both read before saving; for example, counted 7 and
                    // stored 4 give 3. Otherwise the offset stays 0 and every saved message has
                    // unread counting turned off, with a new config created when it has none.
                    if (request.isCountUnread()) {
                        offset = UnreadCounter.countUnread(sessionId, sessionType) - actUnread;
                    } else {
                        for (IMMessageImpl msg : filtered) {
                            CustomMessageConfig config = msg.getConfig();
                            if (config == null) {
                                config = new CustomMessageConfig();
                            }
                            config.enableUnreadCount = false;
                            msg.setConfig(config);
                        }
                    }
                    // The save outcome replaces the default true, which onResult reports unchanged
                    // when nothing needed saving.
                    result = MsgDBHelper.saveMessages(filtered);
                    ServiceObservers.notifyMessageAdded(SessionKeys.toEvent(insert, offset));
                }
            }
            // 结果
            if (callback != null) {
                callback.onResult(response.getHttpStatus(), messages, result, null);
            }
        } else {
            if (callback != null) {
                // On failure both callbacks still run, with null messages and a false result.
                callback.onMessages(null);
                callback.onResult(response.getHttpStatus(), null, false, null);
            }
        }
    }
}
