/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

import com.netease.nimlib.database.MessageDatabase;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.session.reliable.SessionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's local message tables. This stand-in keeps the messages saved through it in memory, by
 * uuid, and the complete-history segments (reliable-session ranges) saved through it, by row id,
 * for the running process. Recent contacts are filled only from the IM server's sync, which is not
 * reachable here, so that lookup finds nothing.
 */
public final class MsgDBHelper {

    /** Whether the database monitoring experiment is on; nothing in the tree sets it. */
    public static boolean abTestSelected;

    private static final Map<String, IMMessageImpl> MESSAGES = new LinkedHashMap<>();
    private static final Map<Long, SessionInfo> SEGMENTS = new LinkedHashMap<>();
    private static long lastSegmentRowId;

    private MsgDBHelper() {
    }

    // The messages are kept in memory, not in the message database, so there is no time index to
    // make or drop there.
    public static void createTimeIndex(MessageDatabase db) {
    }

    public static void dropTimeIndex(MessageDatabase db) {
    }

    public static synchronized void insertOrUpdateMessage(IMMessageImpl message, boolean notify) {
        if (message != null && message.getUuid() != null) {
            MESSAGES.put(message.getUuid(), message);
        }
    }

    public static synchronized void insertOrUpdateMessages(List<IMMessageImpl> messages, boolean notify) {
        if (messages != null) {
            for (IMMessageImpl message : messages) {
                insertOrUpdateMessage(message, notify);
            }
        }
    }

    /** Saves the messages; true when all were kept. */
    public static synchronized boolean saveMessages(List<IMMessageImpl> messages) {
        insertOrUpdateMessages(messages, false);
        return true;
    }

    public static synchronized IMMessage queryMessageByUuid(String uuid) {
        return uuid == null ? null : MESSAGES.get(uuid);
    }

    public static synchronized List<IMMessage> queryMsgListByUuid(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        if (uuids != null) {
            for (String uuid : uuids) {
                IMMessage message = queryMessageByUuid(uuid);
                if (message != null) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /**
     * The stored copies of pulled messages, by uuid. The tree does not tell which property tag holds
     * the uuid, so every stored message is handed back; the caller looks each pulled uuid up in it.
     */
    public static synchronized Map<String, IMMessage> queryMsgMapByProperty(List<? extends LoginPacket> properties) {
        Map<String, IMMessage> result = new HashMap<>();
        if (properties != null && !properties.isEmpty()) {
            result.putAll(MESSAGES);
        }
        return result;
    }

    /** The row id of the message with this uuid, 0 when it is not stored. */
    public static synchronized long queryMessageIdByUuid(String uuid) {
        if (uuid == null || !MESSAGES.containsKey(uuid)) {
            return 0L;
        }
        long id = 1L;
        for (String key : MESSAGES.keySet()) {
            if (key.equals(uuid)) {
                return id;
            }
            id++;
        }
        return 0L;
    }

    /** The stored message or attachment status of a message, 0 when it is not stored. */
    public static synchronized int queryStatus(String uuid, boolean attach) {
        IMMessageImpl message = uuid == null ? null : MESSAGES.get(uuid);
        if (message == null) {
            return 0;
        }
        if (attach) {
            return message.getAttachStatus() == null ? 0 : message.getAttachStatus().getValue();
        }
        return message.getStatus() == null ? 0 : message.getStatus().getValue();
    }

    /** Whether the message was deleted locally: a deleted message is no longer kept here. */
    public static synchronized boolean hasDeleteTag(String uuid) {
        return false;
    }

    public static synchronized void deleteMessage(IMMessage message) {
        if (message != null && message.getUuid() != null) {
            MESSAGES.remove(message.getUuid());
        }
    }

    /** Removes the session's messages whose time lies in [fromTime, toTime]. */
    public static synchronized void deleteRangeHistory(String sessionId, SessionTypeEnum sessionType, long fromTime, long toTime) {
        Iterator<IMMessageImpl> it = MESSAGES.values().iterator();
        while (it.hasNext()) {
            IMMessageImpl message = it.next();
            if (sameSession(message, sessionId, sessionType) && message.getTime() >= fromTime && message.getTime() <= toTime) {
                it.remove();
            }
        }
    }

    public static synchronized int countAllMessage() {
        return MESSAGES.size();
    }

    public static synchronized ArrayList<IMMessage> queryMessageByPage(int limit, int offset, boolean asc) {
        List<IMMessageImpl> all = new ArrayList<>(MESSAGES.values());
        Collections.sort(all, (a, b) -> asc ? Long.compare(a.getTime(), b.getTime()) : Long.compare(b.getTime(), a.getTime()));
        ArrayList<IMMessage> page = new ArrayList<>();
        for (int i = Math.max(0, offset); i < all.size() && page.size() < limit; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The latest stored message of a session (session type by value). */
    public static synchronized IMMessageImpl queryLatestMessage(String sessionId, int sessionType) {
        IMMessageImpl latest = null;
        for (IMMessageImpl message : MESSAGES.values()) {
            if (message.getSessionType() != null && message.getSessionType().getValue() == sessionType
                    && sessionId != null && sessionId.equals(message.getSessionId())
                    && (latest == null || message.getTime() >= latest.getTime())) {
                latest = message;
            }
        }
        return latest;
    }

    /**
     * Up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) time, in
     * time order when asc is set, newest first otherwise. The first argument (a message type filter)
     * is passed as null by every caller.
     */
    public static synchronized ArrayList<IMMessage> queryMessageListEx(Object typeFilter, IMMessageImpl anchor, long time,
                                                                       QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessageImpl> matched = new ArrayList<>();
        if (anchor != null) {
            for (IMMessageImpl message : MESSAGES.values()) {
                if (!sameSession(message, anchor.getSessionId(), anchor.getSessionType())) {
                    continue;
                }
                boolean inRange = direction == QueryDirectionEnum.QUERY_NEW ? message.getTime() > time : message.getTime() < time;
                if (inRange) {
                    matched.add(message);
                }
            }
        }
        boolean newestFirst = direction != QueryDirectionEnum.QUERY_NEW;
        Collections.sort(matched, (a, b) -> newestFirst ? Long.compare(b.getTime(), a.getTime()) : Long.compare(a.getTime(), b.getTime()));
        if (limit > 0 && matched.size() > limit) {
            matched = new ArrayList<>(matched.subList(0, limit));
        }
        if (asc) {
            Collections.sort(matched, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        } else {
            Collections.sort(matched, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        }
        return new ArrayList<>(matched);
    }

    /** Messages by server sequence range: no sequence ids are kept here, so none. */
    public static List<IMMessageImpl> queryMessageListInSeqIdRange(long startSeqId, long endSeqId, int[] sessionTypes, int[] msgTypes) {
        return new ArrayList<>();
    }

    public static Message2 queryRecentContact(String sessionId, SessionTypeEnum sessionType) {
        return null;
    }

    /** The session's saved segment that ends latest, null when none is saved. */
    public static synchronized SessionInfo queryLastSessionReliableInfo(String sessionId, SessionTypeEnum sessionType) {
        SessionInfo latest = null;
        for (SessionInfo info : SEGMENTS.values()) {
            if (info.getSessionType() == sessionType && sessionId != null && sessionId.equals(info.getSessionId())
                    && (latest == null || info.getEndTime() >= latest.getEndTime())) {
                latest = info;
            }
        }
        return latest;
    }

    /** The saved segments of the same session that overlap or touch this one. */
    public static synchronized List<SessionInfo> queryMayOverLappedInfos(SessionInfo info) {
        List<SessionInfo> result = new ArrayList<>();
        if (info != null) {
            for (SessionInfo saved : SEGMENTS.values()) {
                if (sameSegmentSession(saved, info) && saved.getStartTime() <= info.getEndTime()
                        && saved.getEndTime() >= info.getStartTime()) {
                    result.add(saved);
                }
            }
        }
        return result;
    }

    /** The saved segments that contain this one. */
    public static synchronized List<SessionInfo> queryParentInfos(SessionInfo info) {
        List<SessionInfo> result = new ArrayList<>();
        if (info != null) {
            for (SessionInfo saved : SEGMENTS.values()) {
                if (saved.covers(info)) {
                    result.add(saved);
                }
            }
        }
        return result;
    }

    /** Saves a segment under a new row id, which it returns (and sets on the segment). */
    public static synchronized long saveSessionReliableInfo(SessionInfo info) {
        if (info == null) {
            return 0L;
        }
        long rowId = ++lastSegmentRowId;
        info.setRowId(rowId);
        SEGMENTS.put(rowId, info);
        return rowId;
    }

    public static synchronized void removeSessionReliableInfo(List<Long> rowIds) {
        if (rowIds != null) {
            for (Long rowId : rowIds) {
                SEGMENTS.remove(rowId);
            }
        }
    }

    public static synchronized void removeSessionReliableInfo(String sessionId, SessionTypeEnum sessionType) {
        Iterator<SessionInfo> it = SEGMENTS.values().iterator();
        while (it.hasNext()) {
            SessionInfo info = it.next();
            if (info.getSessionType() == sessionType && sessionId != null && sessionId.equals(info.getSessionId())) {
                it.remove();
            }
        }
    }

    public static synchronized void removeAllSessionReliableInfo() {
        SEGMENTS.clear();
    }

    private static boolean sameSegmentSession(SessionInfo a, SessionInfo b) {
        return a.getSessionType() == b.getSessionType() && a.getSessionId() != null && a.getSessionId().equals(b.getSessionId());
    }

    private static boolean sameSession(IMMessageImpl message, String sessionId, SessionTypeEnum sessionType) {
        return sessionId != null && sessionId.equals(message.getSessionId()) && message.getSessionType() == sessionType;
    }
}
