/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The message service as this build runs it: messages kept in memory, observers told of changes; what needs the IM server fails. */
final class LocalMsgService implements MsgService, MsgServiceObserve {
    private final Map<String, IMMessage> messages = new LinkedHashMap<String, IMMessage>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<Observer<List<IMMessage>>>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<Observer<IMMessage>>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<Observer<CustomNotification>>();
    private volatile MsgAttachmentParser attachmentParser;
    private volatile IMMessageFilter messageFilter;
    private volatile String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private volatile SessionTypeEnum chattingType = SessionTypeEnum.None;

    MsgAttachmentParser getAttachmentParser() {
        return attachmentParser;
    }

    IMMessageFilter getMessageFilter() {
        return messageFilter;
    }

    String getChattingAccount() {
        return chattingAccount;
    }

    private void store(IMMessage message) {
        synchronized (messages) {
            messages.put(message.getUuid(), message);
        }
    }

    private List<IMMessage> inSession(String account, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<IMMessage>();
        synchronized (messages) {
            for (IMMessage m : messages.values()) {
                if (m.getSessionType() == type && m.getSessionId() != null && m.getSessionId().equals(account)) {
                    out.add(m);
                }
            }
        }
        Collections.sort(out, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage a, IMMessage b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return out;
    }

    private void notifyStatus(IMMessage message) {
        for (Observer<IMMessage> observer : statusObservers) {
            observer.onEvent(message);
        }
    }

    /**
     * The message is kept locally. The link of this build points at this machine, where no IM server
     * answers, so the send fails: the message's status becomes fail and the callback gets 408.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (message.getFromAccount() == null) {
            message.setFromAccount(SdkContext.getAccount());
        }
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.fail);
        store(message);
        notifyStatus(message);
        return LocalFuture.failure(ResponseCode.RES_ETIMEOUT);
    }

    /** Keeps the message; with notify, the receive observers get it unless the filter drops it. */
    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        IMMessageFilter filter = messageFilter;
        if (filter != null && filter.shouldIgnore(message)) {
            return LocalFuture.success(null);
        }
        store(message);
        if (notify) {
            List<IMMessage> list = Collections.singletonList(message);
            for (Observer<List<IMMessage>> observer : receiveObservers) {
                observer.onEvent(list);
            }
        }
        return LocalFuture.success(null);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        store(message);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        synchronized (messages) {
            messages.remove(message.getUuid());
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message, boolean ignore) {
        deleteChattingHistory(message);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        for (IMMessage m : inSession(account, sessionType)) {
            deleteChattingHistory(m);
        }
    }

    /** There is no server history here; the local copy is cleared. */
    @Override
    public void clearServerHistory(String account, SessionTypeEnum sessionType, boolean sync) {
        clearChattingHistory(account, sessionType, true);
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<IMMessage> list = inSession(account, sessionType);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<IMMessage>();
        synchronized (messages) {
            for (String uuid : uuids) {
                IMMessage m = messages.get(uuid);
                if (m != null) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return LocalFuture.success(queryMessageListByUuidBlock(uuids));
    }

    /** Newest first, skipping offset messages. */
    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> list = inSession(account, sessionType);
        int from = (int) Math.min(offset, list.size());
        return LocalFuture.success(new ArrayList<IMMessage>(list.subList(from, Math.min(list.size(), from + limit))));
    }

    /** The stored messages of one type (all sessions) older than anchorTime, newest first. */
    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, Long anchorTime, int limit) {
        List<IMMessage> out = new ArrayList<IMMessage>();
        synchronized (messages) {
            for (IMMessage m : messages.values()) {
                if (m.getMsgType() == type && (anchorTime == null || m.getTime() < anchorTime)) {
                    out.add(m);
                }
            }
        }
        Collections.sort(out, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage a, IMMessage b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return LocalFuture.success(new ArrayList<IMMessage>(out.subList(0, Math.min(out.size(), Math.max(limit, 0)))));
    }

    /** The stored messages of the anchor's session older than the anchor, newest first. */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        List<IMMessage> out = new ArrayList<IMMessage>();
        for (IMMessage m : inSession(anchor.getSessionId(), anchor.getSessionType())) {
            if (m.getTime() < anchor.getTime() && out.size() < limit) {
                out.add(m);
            }
        }
        return LocalFuture.success(out);
    }

    /** No server keeps a conversation list here: an empty page. */
    @Override
    public InvocationFuture<RecentSessionList> queryMySessionList(long minTimestamp, Long maxTimestamp, Integer needLastMsg, Integer limit, Integer hasMore) {
        return LocalFuture.success(new RecentSessionList(false, new ArrayList<RecentSession>()));
    }

    @Override
    public void updateRecentByMessage(IMMessage message, boolean needNotify) {
        if (message != null) {
            store(message);
        }
    }

    /** This store keeps no recent-contact list of its own (queryMySessionList is empty), so there is nothing to add. */
    @Override
    public void createEmptyRecentContact(String account, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        // Here the chatting account and type are only stored (the type is never read), unlike the
        // NIM SDK, which uses them to hold back notifications and clear unread counts for the open
        // session.
        chattingAccount = account;
        chattingType = sessionType;
    }

    /** A read receipt needs the server: it fails like a send. */
    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return LocalFuture.failure(ResponseCode.RES_ETIMEOUT);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        messageFilter = filter;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        // Observers are only recorded here; nothing in this stub ever calls them, so no custom
        // notification reaches the app, unlike the NIM SDK, which passes on the custom
        // notifications the server pushes.
        toggle(notificationObservers, observer, register);
    }

    static <T> void toggle(List<T> list, T item, boolean register) {
        if (register) {
            if (!list.contains(item)) {
                list.add(item);
            }
        } else {
            list.remove(item);
        }
    }
}
