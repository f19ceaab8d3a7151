package db;

import StringDecoder.StringDecoder;

import androidx.room.RoomSQLiteQuery;

/**
 * Takes a pooled Room query for a DAO's given SQL text. The text comes twice, as the DAO's cache
 * key and as the statement; the statement goes through the string helper like every literal.
 */
public final class QueryFactory {
    private QueryFactory() {
    }

    public static RoomSQLiteQuery acquire(String key, String sql, int argumentCount) {
        return RoomSQLiteQuery.acquire(StringDecoder.decode(sql), argumentCount);
    }
}
