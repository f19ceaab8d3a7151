// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// one loaded animation. This stand-in decodes no movie format: it keeps the bytes it was read from and
// the cache key, and has no sprites, no audio and no frames, so a player has nothing to draw or play.
package com.opensource.svgaplayer;

import android.media.SoundPool;

import app.svga.model.AudioInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SVGAVideoEntity {

    /** The animation's canvas size in pixels: h1 = width, cv = height. */
    public static final class VideoSize {
        public final int h1;
        public final int cv;

        public VideoSize(int width, int height) {
            this.h1 = width;
            this.cv = height;
        }
    }

    /** One layer of the animation: its key, an optional text, and its state per frame. */
    public static final class Sprite {
        public final String key;
        public final String text;
        public final List<SpriteFrame> frames;

        public Sprite(String key, String text, List<SpriteFrame> frames) {
            this.key = key;
            this.text = text;
            this.frames = frames;
        }
    }

    /** A layer's state in one frame. */
    public static final class SpriteFrame {
        public final double alpha;

        public SpriteFrame(double alpha) {
            this.alpha = alpha;
        }
    }

    public final String cacheKey;
    private byte[] data;
    private final VideoSize videoSize = new VideoSize(0, 0);
    private final List<Sprite> sprites = new ArrayList<>();
    private final List<AudioInfo> audios = new ArrayList<>();
    private SoundPool soundPool;
    private final float volume = 1.0f;
    private boolean antiAlias = true;
    private int frames;
    private int fps;
    /** Run once the entity is ready to play (set by whoever prepares it). */
    public Function0<Unit> readyAction;

    public SVGAVideoEntity(byte[] data, String cacheKey) {
        this.data = data;
        this.cacheKey = cacheKey;
    }

    /** The action to run once the entity is ready, or null when none was set. */
    public static Function0<Unit> h1(SVGAVideoEntity entity) {
        return entity.readyAction;
    }

    /** The canvas size (0 x 0: the stand-in reads no size from the data). */
    public VideoSize tc() {
        return videoSize;
    }

    /** The layers, in drawing order. */
    public List<Sprite> p3() {
        return Collections.unmodifiableList(sprites);
    }

    /** The audio tracks. */
    public List<AudioInfo> oN() {
        return audios;
    }

    /** The pool the audio tracks were loaded into, or null when there is none. */
    public SoundPool vz() {
        return soundPool;
    }

    /** Playback volume of the audio tracks, 0..1. */
    public float wN() {
        return volume;
    }

    /** Whether images are drawn with anti-aliasing. */
    public void Dz(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }

    /** Releases what the entity holds: the sound pool, the audio tracks, the layers and the data. */
    public void cv() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        audios.clear();
        sprites.clear();
        data = new byte[0];
        readyAction = null;
    }
}
