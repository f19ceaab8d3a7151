package app.settings2;

import app.api.Tag;
import app.egl.config.EglConfigSnapshot;
import app.media4.Codec;
import app.player2.PlayerSetup;
import app.player2.PlayerState;
import app.source.Size2;
import audio.sync.Timestamp;

/**
 * The settings of one transcode job as MediaPipeline's prepare task fills them in: the engine graph,
 * the input and result paths, the cache folder, quality, requested size and frame-rate cap, the
 * time range, the source node, the video encoder settings and the two branches' parts. A plain
 * holder; the prepare task reads each field back under the name it set it.
 */
public final class SettingsState {
    /** The engine graph (app.diag.PipelineGraph) the job's nodes are registered with. */
    public Tag camera;
    /** The input file's path. */
    public String title;
    /** The result file's path. */
    public String path;
    /** The cache folder. */
    public String description;
    /** Quality, 0 to 1: the share of the source bitrate kept. */
    public float volume;
    /** The requested output size; null keeps the source size. */
    public Size2 sink;
    /** The frame-rate cap; 0 or less means none. */
    public int bitrate;
    public final Timestamp startTime = new Timestamp(0L);
    public final Timestamp endTime = new Timestamp(Long.MAX_VALUE);
    /** The source node that reads the input file. */
    public Codec outputFile;
    /** The video encoder's settings. */
    public EglConfigSnapshot microphone;
    /** The video branch's parts. */
    public PlayerSetup setup;
    /** The audio branch's parts; null without audio. */
    public PlayerState playerState;
}
