/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/** The SDK's recent-contact record: one conversation and its latest message. */
public class Message2 implements RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String recentMessageId;
    private final String fromAccount;
    private final String content;
    private final MsgTypeEnum msgType;
    private final MsgStatusEnum msgStatus;
    private final MsgAttachment attachment;
    private final Map<String, Object> extension;
    private final int unreadCount;
    private final long time;

    public Message2(String contactId, SessionTypeEnum sessionType, String recentMessageId, String fromAccount,
                    String content, MsgTypeEnum msgType, MsgStatusEnum msgStatus, MsgAttachment attachment,
                    Map<String, Object> extension, int unreadCount, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.recentMessageId = recentMessageId;
        this.fromAccount = fromAccount;
        this.content = content;
        this.msgType = msgType;
        this.msgStatus = msgStatus;
        this.attachment = attachment;
        this.extension = extension;
        this.unreadCount = unreadCount;
        this.time = time;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public long getTime() {
        return time;
    }

    /** The latest message's text ("" when it has none), for the log. */
    public String getMessage() {
        return content == null ? "" : content;
    }
}
