/*
 * Runs keyword searches over the message database by building raw SQL text and mapping the result
 * rows into NIMIndexRecord objects. Both search methods trim the keyword and split it on a decoded
 * separator. Each piece is escaped with escapeLikeLiteral; the first is appended after the prefix
 * and every later piece follows a decoded connector. Further decoded clauses and the limit come
 * next, and queryRecords runs the text and maps each row by column position. searchInSession also
 * filters by the escaped session id and the session type value.
 */
package com.netease.nimlib.search;

import StringDecoder.StringDecoder;

import android.database.Cursor;

import com.netease.nimlib.database.sqlite.SqlEscape;
import com.netease.nimlib.database.DatabaseManager;
import com.netease.nimlib.database.MessageDatabase;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.search.index.SearchIndexUtil;
import com.netease.nimlib.search.model.NIMIndexRecord;

import java.util.ArrayList;
import java.util.List;

import unnamed.MiscUtils;

public class IndexSearcher {

    public static List<NIMIndexRecord> search(String keyword, int limit) {
        String[] parts = splitKeywords(keyword);
        // Returns null rather than an empty list, so callers must handle null here as well as the
        // empty list that queryRecords can return.
        if (parts == null || parts.length < 1) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        MiscUtils.appendPair("sse,tttnosceinin*seyeyecroggpctgtsoo)tpsm(rmetmti,ia,m,d deeiy,lnsfose, m ush", sb, " oie rlc nneh eektwt");

        // For N pieces this yields N escaped literals in their original order; for example, two
        // pieces give the first literal, then the connector and the second literal.
        sb.append(SqlEscape.escapeLikeLiteral(parts[0]));
        if (parts.length > 1) {
            for (int i = 1; i < parts.length; i++) {
                sb.append(StringDecoder.decode(" ten nditocelna  k")).append(SqlEscape.escapeLikeLiteral(parts[i]));
            }
        }

        // The limit is appended as a plain int with no range check.
        sb.append(StringDecoder.decode(" yituhxoaib rngg (  )epdamimv"))
                .append(StringDecoder.decode(" ye dbcieo esdt rmr"))
                .append(StringDecoder.decode(" limit "))
                .append(limit);

        return queryRecords(sb.toString());
    }

    /**
     * Returns an empty list, not null, when the database gives no cursor. Columns are read by
     * position, so the SQL select list must keep this order: subtype, data id, session type value,
     * session id, time, content, count.
     */
    private static ArrayList<NIMIndexRecord> queryRecords(String sql) {
        Cursor cursor = getDatabase().rawQuery(sql);
        if (cursor == null) {
            return new ArrayList<NIMIndexRecord>();
        }

        ArrayList<NIMIndexRecord> list = new ArrayList<NIMIndexRecord>();
        while (cursor.moveToNext()) {
            NIMIndexRecord rec = new NIMIndexRecord();
            // Uses the same fixed record type as SearchIndexUtil.toIndexRecord, so records from
            // both sources look alike.
            rec.type = 0x10000;
            rec.subtype = cursor.getInt(0);
            rec.dataid = cursor.getLong(1);
            // Rebuilds the same session key format that SearchIndexUtil uses, from the session
            // type value and the session id columns.
            rec.id = SearchIndexUtil.buildKey(SessionTypeEnum.typeOfValue(cursor.getInt(2)), cursor.getString(3));
            rec.time = cursor.getLong(4);
            rec.content = cursor.getString(5);
            rec.count = cursor.getInt(6);
            list.add(rec);
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return list;
    }

    /**
     * 满足的条件：
     * 1）查询范围是指定会话；
     * 2）需要分段截取关键字给sql查。
     */
    public static List<NIMIndexRecord> searchInSession(SessionTypeEnum type, String sessionId, String keyword, int limit) {
        String[] parts = splitKeywords(keyword);
        if (parts == null || parts.length < 1) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // The session id is escaped with escapeQuotes because it is placed between quote
        // characters in the SQL text; the type value goes in as its int value.
        sb.append(StringDecoder.decode("sse,tttriepeo,emomssdnmees,nscsn,olaptsyiotmifgy tihd1g,ige rce tseym,")).append(StringDecoder.decode(" d ei'eh=rw")).append(SqlEscape.escapeQuotes(sessionId)).append(StringDecoder.decode("'"));
        sb.append(StringDecoder.decode(" s=s'odpnesiynat e")).append(type.getValue()).append(StringDecoder.decode("'"));
        sb.append(StringDecoder.decode(" ten nditocelna  k")).append(SqlEscape.escapeLikeLiteral(parts[0]));

        if (parts.length > 1) {
            for (int i = 1; i < parts.length; i++) {
                sb.append(StringDecoder.decode(" ten nditocelna  k")).append(SqlEscape.escapeLikeLiteral(parts[i]));
            }
        }

        sb.append(StringDecoder.decode(" ye dbcieo esdt rmr"))
                .append(StringDecoder.decode(" limit "))
                .append(limit);

        return queryRecords(sb.toString());
    }

    private static String[] splitKeywords(String keyword) {
        // A null keyword throws NullPointerException here, before any SQL is built.
        keyword = keyword.trim();
        String[] parts = keyword.split(StringDecoder.decode(" "));
        return parts;
    }

    private static MessageDatabase getDatabase() {
        // Looks up the message database from the DatabaseManager singleton on every call rather
        // than keeping a reference.
        return DatabaseManager.getInstance().getMessageDatabase();
    }
}
