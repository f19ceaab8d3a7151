/*
 * Accumulates the timestamps of one sync exchange as they arrive from separate calls, and turns a
 * complete set into a ClockSample. The round trip is receivedAt minus sentAt: sent at 1000 and
 * received at 1240 gives 240. isValid requires positive send, receive and server-start times, with
 * receive after send.
 */
package com.netease.nimlib.timesync;

import StringDecoder.StringDecoder;

import app.compat.AppBootstrap;

import finishers.BooleanAppender;

public class SyncSample {

    private long sentAt;
    private long receivedAt;
    private boolean finished;
    private long serverStart;
    private long serverEnd;

    public void setSentAt(long sentAt) {
        this.sentAt = sentAt;
    }

    public long getRoundTrip() {
        return receivedAt - sentAt;
    }

    /**
     * The receive time becomes the local anchor, the server start time becomes the offset, and the
     * round trip becomes the duration. Callers check isValid before calling this.
     */
    public ClockSample buildSample() {
        TimeOffset offset = new TimeOffset(serverStart, getRoundTrip());
        ClockSample sample = new ClockSample(receivedAt, offset);
        return sample;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode("Ndtepetp{n=qmceRSeirmsseTarotut"));
        AppBootstrap.appendLong(builder, sentAt, ",seapitod=eseeRpvs mimeecrTn");
        AppBootstrap.appendLong(builder, receivedAt, ",Tr em=eresiv");
        AppBootstrap.appendLong(builder, serverStart, ",iaolcT=el m");
        AppBootstrap.appendLong(builder, serverEnd, ",ecet=esdl ");
        return BooleanAppender.appendAndFinish(builder, finished, '}');
    }

    public void setServerTimes(long serverStart, long serverEnd) {
        this.serverStart = serverStart;
        this.serverEnd = serverEnd;
    }

    public void setReceivedAt(long receivedAt) {
        this.receivedAt = receivedAt;
    }

    public boolean isValid() {
        return sentAt > 0
                && receivedAt > 0
                && receivedAt > sentAt
                && serverStart > 0;
    }
}
