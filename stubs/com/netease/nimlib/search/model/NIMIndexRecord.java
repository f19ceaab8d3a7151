/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.search.model;

/**
 * One entry of the message full-text index (SearchIndexUtil builds it from a message, IndexSearcher from a query
 * row): its kind and message type, the message's row id, the session key, the time, the text, and how many
 * messages matched (query results only).
 */
public class NIMIndexRecord {
    public int type;
    public int subtype;
    public long dataid;
    public String id;
    public long time;
    public String content;
    public int count;
}
