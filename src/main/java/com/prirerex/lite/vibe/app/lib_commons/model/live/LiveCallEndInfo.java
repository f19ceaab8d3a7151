/*
 * Holds the settle screen's data as plain mutable fields with getters and setters, with no checks
 * or derived values, so any field never set stays false, null or zero. Because the class is
 * Serializable, any field type added here must be serializable too.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.live;

import java.io.Serializable;

/**
 * What the settle page shows after a live show or a call ends: who, what ended it (from), the
 * gifts' specie, viewers and duration, and the live room it was.
 */
public final class LiveCallEndInfo implements Serializable {
    private boolean live;
    /**
     * Set apart from live; the class does not tie the two flags together.
     */
    private boolean partyRoom;
    private String uid;
    private String avatar;
    private String liveId;
    /**
     * Which kind of session ended; it stays null until set, so readers must handle a missing
     * value.
     */
    private FinishFrom from;
    private String giftSpecie;
    /**
     * Zero both when no one watched and when it was never set.
     */
    private int viewerCnt;
    /**
     * Stored as given; the class fixes no unit, so writers and readers must agree on one.
     */
    private long liveCallDuration;

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isPartyRoom() {
        return partyRoom;
    }

    public void setPartyRoom(boolean partyRoom) {
        this.partyRoom = partyRoom;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public FinishFrom getFrom() {
        return from;
    }

    public void setFrom(FinishFrom from) {
        this.from = from;
    }

    public String getGiftSpecie() {
        return giftSpecie;
    }

    public void setGiftSpecie(String giftSpecie) {
        this.giftSpecie = giftSpecie;
    }

    public int getViewerCnt() {
        return viewerCnt;
    }

    public void setViewerCnt(int viewerCnt) {
        this.viewerCnt = viewerCnt;
    }

    public long getLiveCallDuration() {
        return liveCallDuration;
    }

    public void setLiveCallDuration(long liveCallDuration) {
        this.liveCallDuration = liveCallDuration;
    }
}
