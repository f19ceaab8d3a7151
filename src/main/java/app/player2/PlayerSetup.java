/*
 * Holds a player configuration: a time window from 0 to Long.MAX_VALUE, an upstream OverlapFilter
 * made at construction, and a video config, muxer, mixer, codec and tag. These last are mutable
 * and stay null until assigned.
 */
package app.player2;

import app.api.Tag;

import app.audio3.Direction;
import app.audio3.Volume;
import app.audio3.OverlapFilter;

import audio.sync.Timestamp;

import app.audio4.MultiListenerPipeline;

import app.media4.Codec;

import app.egl.config.EglConfigSnapshot;

import StringDecoder.StringDecoder;

public final class PlayerSetup {
    public final Timestamp startTime;
    public final Timestamp endTime;
    public final OverlapFilter flow;
    public EglConfigSnapshot videoConfig;
    public MultiListenerPipeline muxer;
    public Volume mixer;
    public Codec source;
    public Tag graph;

    public PlayerSetup() {
        startTime = new Timestamp(0L);
        // Long.MAX_VALUE is the largest long, so no finite timestamp lies past this end.
        endTime = new Timestamp(Long.MAX_VALUE);
        flow    = new OverlapFilter(StringDecoder.decode("VnreicmiremaRreioLdeaTdgntotSeas"), Direction.Kind.UP_STREAM);
    }
}
