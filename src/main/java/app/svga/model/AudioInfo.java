/*
 * Copies frame and timing values from an AudioEntity, turning missing frame numbers into 0 while
 * leaving missing start and total times null, so readers of those two must check for null.
 */
package app.svga.model;

import com.opensource.svgaplayer.proto.AudioEntity;

public final class AudioInfo {

    public final int endFrame;
    public final int startFrame;
    public Integer startTime;
    public Integer totalTime;

    public AudioInfo(AudioEntity audioEntity) {
        // For example, an entity with startFrame null and endFrame 30 yields startFrame 0 and
        // endFrame 30.
        this.startFrame = audioEntity.startFrame != null ? audioEntity.startFrame.intValue() : 0;
        Integer endValue = audioEntity.endFrame;
        this.endFrame = endValue != null ? endValue.intValue() : 0;
        Integer startTimeValue = audioEntity.startTime;
        if (startTimeValue != null) {
            this.startTime = startTimeValue;
        }
        Integer totalTimeValue = audioEntity.totalTime;
        if (totalTimeValue != null) {
            this.totalTime = totalTimeValue;
        }
    }
}
