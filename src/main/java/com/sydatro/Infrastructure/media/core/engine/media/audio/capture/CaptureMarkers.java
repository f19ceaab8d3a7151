/*
 * Groups eight empty nested interfaces; none declares a method, so implementing one adds only a
 * type.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

public interface CaptureMarkers {

    public interface AudioFilterSetup {
    }

    public interface PitchListener {
    }

    public interface NoiseVolumeListener {
    }

    public interface RemoteSenderListener {
    }

    public interface ByteWriteListener {
    }

    public interface CaptureServiceMarker {
    }

    public interface TonePlayer {
    }

    public interface VolumePublisher {
    }

}
