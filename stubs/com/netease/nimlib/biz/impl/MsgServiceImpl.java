/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

/** The implementation InvocationDispatcher registers for MsgService: the message service NIMClient hands out. */
public class MsgServiceImpl extends AttachmentParser implements MsgService {

    /**
     * Each method here only forwards its call, with the same arguments, to the MsgService that
     * NIMClient.getService hands out, unlike the SDK's own MsgServiceImpl, which is the
     * implementation that call reaches and does the work itself.
     */
    private static MsgService service() {
        return NIMClient.getService(MsgService.class);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return service().sendMessage(message, resend);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return service().saveMessageToLocal(message, notify);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        service().updateIMMessage(message);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        service().deleteChattingHistory(message);
    }

    @Override
    public void deleteChattingHistory(IMMessage message, boolean ignore) {
        service().deleteChattingHistory(message, ignore);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        service().clearChattingHistory(account, sessionType, ignore);
    }

    @Override
    public void clearServerHistory(String account, SessionTypeEnum sessionType, boolean sync) {
        service().clearServerHistory(account, sessionType, sync);
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        return service().queryLastMessage(account, sessionType);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return service().queryMessageListByUuid(uuids);
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return service().queryMessageListByUuidBlock(uuids);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        return service().queryMessageList(account, sessionType, offset, limit);
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return service().pullMessageHistory(anchor, limit, persist);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, Long anchorTime, int limit) {
        return service().queryMessageListByType(type, anchorTime, limit);
    }

    @Override
    public InvocationFuture<RecentSessionList> queryMySessionList(long minTimestamp, Long maxTimestamp, Integer needLastMsg, Integer limit, Integer hasMore) {
        return service().queryMySessionList(minTimestamp, maxTimestamp, needLastMsg, limit, hasMore);
    }

    @Override
    public void updateRecentByMessage(IMMessage message, boolean needNotify) {
        service().updateRecentByMessage(message, needNotify);
    }

    @Override
    public void createEmptyRecentContact(String account, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
        service().createEmptyRecentContact(account, sessionType, tag, time, saveToDB);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        service().setChattingAccount(account, sessionType);
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return service().sendMessageReceipt(sessionId, message);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        service().registerCustomAttachmentParser(parser);
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        service().registerIMMessageFilter(filter);
    }
}
