/*
 * Holds runtime player parts: a time window from 0 to Long.MAX_VALUE and an upstream OverlapFilter
 * built at construction. The muxer, mixer, codec, tag and encoder are assigned later. Unlike
 * PlayerSetup, it carries an encoder and has no video config.
 */
package app.player2;

import app.api.Tag;

import app.audio3.Direction;
import app.audio3.Volume;
import app.audio3.OverlapFilter;
import app.audio3.AudioEncoderNode;

import audio.sync.Timestamp;

import app.audio4.MultiListenerPipeline;

import app.media4.Codec;

import StringDecoder.StringDecoder;

public final class PlayerState {
    public MultiListenerPipeline muxer;
    public Volume mixer;
    /**
     * Explicitly null until an encoder is attached; readers must handle the null case.
     */
    public AudioEncoderNode encoder = null;
    public Codec source;
    public Tag graph;

    public final Timestamp startTime;
    public final Timestamp endTime;
    public final OverlapFilter stream;

    public PlayerState() {
        StringDecoder.decode("ALdulxrkouiueinidBM");
        startTime = new Timestamp(0L);
        endTime   = new Timestamp(Long.MAX_VALUE);
        stream    = new OverlapFilter(StringDecoder.decode("ALdmmoueiMlarkaeBniSteirdRnuLeuirtxgi"), Direction.Kind.UP_STREAM);
    }
}
