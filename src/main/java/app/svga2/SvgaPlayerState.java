/*
 * Per-player state for an SVGA video entity: a transform starting at unit scale with zero offsets,
 * and a frame buffer whose capacity is p3().size(), raised to at least 1. Frame pairs a key and
 * text with a sprite frame.
 */
package app.svga2;

import app.model.RingBuffer;

import app.model.Transform;

import com.opensource.svgaplayer.SVGAVideoEntity.SpriteFrame;

import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * SVGA 的播放器变量。
 */
public class SvgaPlayerState {

    /**
     * SVGA 的视频实体。
     */
    public final SVGAVideoEntity videoEntity;

    /** 变换的缩小放大数据。 */
    public final Transform transform;

    /**
     * SvgaPlayerState 中的帧类。
     */
    public final class Frame {

        public String key;

        public SpriteFrame sprite;

        public String text;

        public Frame() {
            throw null;
        }

        public Frame(int unused) {
        }

        public Frame(String key, String text, SpriteFrame sprite) {
            this.key = key;
            this.text = text;
            this.sprite = sprite;
        }

    }

    /**
     * 帧的缓冲区，容量取 p3() 的大小，至少为 1。
     */
    public final RingBuffer<Frame> frames;

    /**
     * 构造一个播放器变量，需要一个 svga 视频实体类初始化。
     *
     * @param videoEntity 视频实体类
     */
    public SvgaPlayerState(SVGAVideoEntity videoEntity) {
        this.videoEntity = videoEntity;

        this.transform = new Transform();
        // A scale of 1 means no resizing; enabled stays false and the offsets stay 0 from the
        // field defaults.
        this.transform.scaleX = 1;
        this.transform.scaleY = 1;

        // Raising to 1 keeps an empty p3() from making RingBuffer reject a zero capacity.
        int frameCount = Math.max(1, videoEntity.p3().size());
        this.frames = new RingBuffer<>(frameCount);
    }

}
