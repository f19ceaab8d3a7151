package com.prirerex.lite.vibe.app.lib_commons.model;

/**
 * How much of a paid live room's free preview a viewer has used. The ticket table keeps the room,
 * the free time (fSec), when watching last started, the time watched (wSec, both in milliseconds),
 * the user and whether the record is void. The rest is the panel's state while the room is open.
 */
public final class TicketEntity {
    private String liveId;
    private int fSec;
    private long lastStartTs;
    private int wSec;
    private String uid;
    private boolean invalid;

    /** Watching is being timed in a room other than the open one. */
    private boolean sFlag;
    /** The time-up event was posted. */
    private boolean handle;
    /** The panel that showed it went away. */
    private boolean destroy;
    private boolean haveFree;
    private boolean auto;
    private int ticketCoin;

    public TicketEntity(String liveId, int fSec, long lastStartTs, int wSec, String uid, boolean invalid) {
        this.liveId = liveId;
        this.fSec = fSec;
        this.lastStartTs = lastStartTs;
        this.wSec = wSec;
        this.uid = uid;
        this.invalid = invalid;
    }

    /** A new record for a room with this much free time and nothing watched yet. */
    public TicketEntity(String liveId, int fSec) {
        this(liveId, fSec, 0L, 0, null, false);
    }

    public String getLiveId() {
        return liveId;
    }

    public int getFSec() {
        return fSec;
    }

    public void setFSec(int fSec) {
        this.fSec = fSec;
    }

    public long getLastStartTs() {
        return lastStartTs;
    }

    public void setLastStartTs(long lastStartTs) {
        this.lastStartTs = lastStartTs;
    }

    public int getWSec() {
        return wSec;
    }

    public void setWSec(int wSec) {
        this.wSec = wSec;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean getSFlag() {
        return sFlag;
    }

    public void setSFlag(boolean sFlag) {
        this.sFlag = sFlag;
    }

    public boolean getHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }

    public boolean isDestroy() {
        return destroy;
    }

    public boolean getDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public boolean getHaveFree() {
        return haveFree;
    }

    public void setHaveFree(boolean haveFree) {
        this.haveFree = haveFree;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public int getTicketCoin() {
        return ticketCoin;
    }

    public void setTicketCoin(int ticketCoin) {
        this.ticketCoin = ticketCoin;
    }

    /** Starts the preview over: nothing watched, not timed, not void. */
    public void reset() {
        this.wSec = 0;
        this.lastStartTs = 0L;
        this.invalid = false;
        this.handle = false;
        this.sFlag = false;
    }

    /**
     * Takes the room's current free time and says whether any of it is left to watch.
     */
    public boolean remainingTime(int freeMillis) {
        this.fSec = freeMillis;
        return this.wSec < freeMillis;
    }
}
