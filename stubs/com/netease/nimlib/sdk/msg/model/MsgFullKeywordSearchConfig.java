/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

/**
 * The options of a full-text message search (KeywordSearchRequest.fromConfig reads them).
 * Only the getters the request reads are here; nothing in the tree builds a config, so one starts empty.
 */
public class MsgFullKeywordSearchConfig {
    private String keyword;
    private long fromTime;
    private long toTime;
    private int sessionLimit;
    private int msgLimit;
    private boolean asc;
    private List<String> p2pList;
    private List<String> teamList;
    private List<String> senderList;
    private List<MsgTypeEnum> msgTypeList;
    private List<Integer> msgSubtypeList;

    public String getKeyword() {
        return keyword;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public int getSessionLimit() {
        return sessionLimit;
    }

    public int getMsgLimit() {
        return msgLimit;
    }

    public boolean isAsc() {
        return asc;
    }

    public List<String> getP2pList() {
        return p2pList;
    }

    public List<String> getTeamList() {
        return teamList;
    }

    public List<String> getSenderList() {
        return senderList;
    }

    public List<MsgTypeEnum> getMsgTypeList() {
        return msgTypeList;
    }

    public List<Integer> getMsgSubtypeList() {
        return msgSubtypeList;
    }
}
