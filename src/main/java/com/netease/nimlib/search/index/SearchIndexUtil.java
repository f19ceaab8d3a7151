/*
 * Helpers for a message search index. They decide which messages may be indexed, build and parse
 * the string key that joins a session type value and a session id with a decoded separator, and
 * turn messages into NIMIndexRecord objects. queryMessages loads messages in a sequence id range,
 * filtered by the same session and message type lists that isIndexable uses, and maps each one to
 * a record. toMsgIndexRecords then wraps records together with the search keyword.
 */
package com.netease.nimlib.search.index;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.search.model.NIMIndexRecord;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchIndexUtil {

    /**
     * 能被索引的会话类型
     */
    private static final int[] sessionTypes = new int[]{
            SessionTypeEnum.P2P.getValue(),
            SessionTypeEnum.Team.getValue(),
            SessionTypeEnum.SUPER_TEAM.getValue()
    };
    /**
     * 能被索引的消息类型
     */
    private static final int[] msgTypes = new int[]{
            MsgTypeEnum.text.getValue(),
            MsgTypeEnum.custom.getValue()
    };

    /**
     * Produces the same format as buildKeyOf: type value, separator, session id. Both parse
     * methods split this key at the first separator.
     */
    public static String buildKey(SessionTypeEnum sessionType, String sessionId) {
        return sessionType.getValue() + StringDecoder.decode("_") + sessionId;
    }

    /**
     * 获取会话id
     */
    public static String extractSessionId(String key) {
        // Everything after the first separator is returned, so a session id that itself contains
        // the separator comes back whole. A key without the separator gives null.
        int pos = key.indexOf(StringDecoder.decode("_"));
        if (pos == -1) {
            return null;
        }

        pos += 1;
        try {
            String rt = key.substring(pos);
            return rt;
        } catch (Throwable e) {
            e.printStackTrace();
            TaggedLogger.logError(StringDecoder.decode("MHIeeedxpgslnr"), StringDecoder.decode("goNdreroosmd=dreF SR I,MtIIsrrenceieo") + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 判断消息是否是能被索引的。
     */
    public static boolean isIndexable(IMMessageImpl msg) {
        int sessionType = msg.getSessionType().getValue();
        int na = 0;
        // A linear search: the loop index reaching the array length means no match. For example, a
        // Team session stops at index 1 of 3 and goes on to the message type check, while a
        // message type other than text or custom runs the second loop to 2 and returns false.
        for (na = 0; na < sessionTypes.length; ++na) {
            if (sessionTypes[na] == sessionType) {
                break;
            }
        }

        if (na == sessionTypes.length) {
            return false;
        }

        int messageType = msg.getMsgType().getValue();
        for (na = 0; na < msgTypes.length; ++na) {
            if (msgTypes[na] == messageType) {
                break;
            }
        }

        if (na == msgTypes.length) {
            return false;
        }

        return true;
    }

    public static String buildKeyOf(IMMessageImpl msg) {
        return msg.getSessionType().getValue() + StringDecoder.decode("_") + msg.getSessionId();
    }

    /**
     * 提取索引中的会话类型。
     */
    public static SessionTypeEnum parseSessionType(String key) {
        // The text before the first separator is parsed as an int; a non-numeric prefix throws
        // NumberFormatException, which is logged and gives null.
        int pos = key.indexOf(StringDecoder.decode("_"));
        if (pos == -1) {
            return null;
        }

        try {
            String type = key.substring(0, pos);
            SessionTypeEnum rt = SessionTypeEnum.typeOfValue(Integer.parseInt(type));
            return rt;
        } catch (Throwable e) {
            e.printStackTrace();
            TaggedLogger.logError(StringDecoder.decode("MHIeeedxpgslnr"), StringDecoder.decode("gooortyM =TRrerIeFdsI,eoprNSdenimre cse") + e.getMessage(), e);
            return null;
        }
    }

    public static NIMIndexRecord toIndexRecord(IMMessageImpl msg) {
        NIMIndexRecord record = new NIMIndexRecord();
        // Same fixed type value as the records that IndexSearcher.queryRecords builds.
        record.type = 0x10000;
        record.subtype = msg.getMsgType().getValue();
        record.dataid = msg.getMessageId();
        record.id = buildKeyOf(msg);
        record.time = msg.getTime();
        record.content = msg.getContent();
        return record;
    }

    public static List<NIMIndexRecord> queryMessages(long startSeqId, long endSeqId) {
        List<IMMessageImpl> msgs = MsgDBHelper.queryMessageListInSeqIdRange(startSeqId, endSeqId, sessionTypes, msgTypes);

        // Stays null when no messages are found, so callers get null rather than an empty list;
        // the list is created on the first message.
        List<NIMIndexRecord> rt = null;
        if (msgs != null && !msgs.isEmpty()) {
            for (IMMessageImpl msg : msgs) {
                if (rt == null) {
                    rt = new ArrayList<NIMIndexRecord>();
                }

                rt.add(toIndexRecord(msg));
            }
        }

        return rt;
    }

    public static List<MsgIndexRecord> toMsgIndexRecords(List<NIMIndexRecord> records, String keyword) {
        // A null input gives null. Otherwise it makes one MsgIndexRecord per record in the same
        // order, each carrying the same keyword.
        if (records == null) {
            return null;
        }

        ArrayList<MsgIndexRecord> list = new ArrayList<MsgIndexRecord>(records.size());
        for (NIMIndexRecord record : records) {
            list.add(new MsgIndexRecord(record, keyword));
        }

        return list;
    }
}
