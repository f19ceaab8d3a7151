/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

/** One packet of a link-setup step (ReportSession.addPacketRecord): its code and times. */
public class ReportRecord {

    private int code;

    private long packetTime;

    private long startTime;

    private long endTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getPacketTime() {
        return packetTime;
    }

    public void setPacketTime(long packetTime) {
        this.packetTime = packetTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "ReportRecord{code=" + code + ", packetTime=" + packetTime + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
