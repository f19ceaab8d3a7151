/*
 * Holds one snapshot of transport statistics: send and receive bitrates, round-trip time,
 * congestion window and loss rate. The values are fixed at construction, no setters are shown, and
 * they are read back through getters. toString renders all five values as a single brace-delimited
 * line.
 */
package com.netease.nimlib.quic;

import FieldFormatter.BuilderAppender;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

public class QuicStats {
    private int sendBitrate;
    private int recvBitrate;
    private int rtt;
    private int cwnd;
    private int lossRate;

    public QuicStats(int sendBitrate, int recvBitrate, int rtt, int cwnd, int lossRate) {
        this.sendBitrate = sendBitrate;
        this.recvBitrate = recvBitrate;
        this.rtt = rtt;
        this.cwnd = cwnd;
        this.lossRate = lossRate;
    }

    public int getSendBitrate() {
        return this.sendBitrate;
    }

    public int getRecvBitrate() {
        return this.recvBitrate;
    }

    public int getRtt() {
        return this.rtt;
    }

    public int getCwnd() {
        return this.cwnd;
    }

    public int getLossRate() {
        return this.lossRate;
    }

    @Override
    public String toString() {
        // Each helper call appends one integer field together with its label text to sb. The final
        // TextBuilders call appends the loss rate and the closing '}' and returns the finished
        // string.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Qstcn=seeiitStauaBdtr{"));
        BuilderAppender.appendIntString(sb, this.sendBitrate, ",teerBvitr ac=");
        BuilderAppender.appendIntString(sb, this.recvBitrate, ",rt =t");
        BuilderAppender.appendIntString(sb, this.rtt, ", cwnd=");
        BuilderAppender.appendIntString(sb, this.cwnd, ",tRsa=oles ");
        return TextBuilders.appendIntChar(sb, this.lossRate, '}');
    }
}
