/*
 * Holds Agora video encoder configurations built from FeatureFlags levels and answers several
 * yes/no queries. buildEncoderConfig turns a dimensions level and a frame rate level into a
 * fixed-portrait configuration that prefers keeping frame rate; applyConfig rebuilds the shared
 * portrait, landscape and small configs with it, and the static initializer calls applyConfig once
 * at class load. The boolean queries each look up the CallControl through AppJoint and return
 * false when none is registered, while isSupported asks MediaCodecList for an H.264 encoder.
 */
package encoder;

import app.callcontrol.CallControl;

import com.prirerex.lib.appjoint.AppJoint;

import app.core4.Logger;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import app.live.rtc.FeatureFlags;

import StringDecoder.StringDecoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

public final class EncoderConfigs {
    /**
     * Reassigned by every applyConfig call; readers get whatever the most recent call built.
     */
    public static VideoEncoderConfiguration landscapeConfig;
    public static VideoEncoderConfiguration portraitConfig;
    public static int resolution;
    public static VideoEncoderConfiguration smallConfig;

    static {
        // Runs at class load, so the three shared configs are built before any other static member
        // of this class can be reached.
        applyConfig(false);
        Logger logger = Logger.INSTANCE;
        Logger.log(StringDecoder.decode("dreui-fPHerlnogehspCq"), StringDecoder.decode("uoedRfgoAnapteetrogimaC"));
    }

    /**
     * Returns the registered CallControl's isConnected result, or false when AppJoint has no
     * CallControl.
     */
    public static boolean isAutoAdjust() {
        AppJoint.Companion.getClass();
        CallControl callControl = (CallControl) AppJoint.AppJointCompanion.get(CallControl.class);
        if (callControl != null) {
            return callControl.isConnected();
        }
        return false;
    }

    /**
     * Dimension levels 1 to 18 and frame levels 1 to 5 select engine presets; for example (6, 5)
     * gives 1280x720 at 30 fps, and (6, 3) gives 1280x720 at 15 fps because level 3 keeps the
     * starting rate.
     */
    public static VideoEncoderConfiguration buildEncoderConfig(int dimensionsIndex, int frameRateIndex) {
        VideoEncoderConfiguration.VideoDimensions videoDimensions;
        // Unknown indexes fall back to 480x360 and 15 fps.
        VideoEncoderConfiguration.FRAME_RATE frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        switch (dimensionsIndex) {
            case 1:
                videoDimensions = VideoEncoderConfiguration.VD_160x120;
                break;
            case 2:
                videoDimensions = VideoEncoderConfiguration.VD_320x240;
                break;
            case 3:
                videoDimensions = VideoEncoderConfiguration.VD_480x360;
                break;
            case 4:
                videoDimensions = VideoEncoderConfiguration.VD_640x480;
                break;
            case 5:
                videoDimensions = VideoEncoderConfiguration.VD_960x540;
                break;
            case 6:
                videoDimensions = VideoEncoderConfiguration.VD_1280x720;
                break;
            case 7:
                videoDimensions = VideoEncoderConfiguration.VD_640x360;
                break;
            case 8:
                videoDimensions = VideoEncoderConfiguration.VD_840x480;
                break;
            case 9:
                // Levels 9 to 11 build their dimensions directly instead of using a preset
                // constant.
                videoDimensions = new VideoEncoderConfiguration.VideoDimensions(848, 480);
                break;
            case 10:
                videoDimensions = new VideoEncoderConfiguration.VideoDimensions(960, 720);
                break;
            case 11:
                videoDimensions = new VideoEncoderConfiguration.VideoDimensions(636, 360);
                break;
            case 12:
                videoDimensions = VideoEncoderConfiguration.VD_180x180;
                break;
            case 13:
                videoDimensions = VideoEncoderConfiguration.VD_240x180;
                break;
            case 14:
                videoDimensions = VideoEncoderConfiguration.VD_320x180;
                break;
            case 15:
                videoDimensions = VideoEncoderConfiguration.VD_240x240;
                break;
            case 16:
                videoDimensions = VideoEncoderConfiguration.VD_424x240;
                break;
            case 17:
                videoDimensions = VideoEncoderConfiguration.VD_360x360;
                break;
            case 18:
                videoDimensions = VideoEncoderConfiguration.VD_480x480;
                break;
            default:
                videoDimensions = VideoEncoderConfiguration.VD_480x360;
                break;
        }
        // Orientation never depends on the arguments, so every config built here, landscapeConfig
        // included, is fixed portrait.
        VideoEncoderConfiguration.ORIENTATION_MODE orientation_mode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        switch (frameRateIndex) {
            case 1:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
                break;
            case 2:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
                break;
            case 3:
                break;
            case 4:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
                break;
            case 5:
                frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                break;
        }
        // 0 is passed as the bitrate argument for every config.
        VideoEncoderConfiguration videoEncoderConfiguration = new VideoEncoderConfiguration(videoDimensions, frame_rate, 0, orientation_mode);
        // When the engine has to adapt, it is asked to keep the frame rate and degrade elsewhere.
        videoEncoderConfiguration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;
        return videoEncoderConfiguration;
    }

    /**
     * Encoder config for a dimensions level and a frame rate level, as buildEncoderConfig gives it.
     */
    public static VideoEncoderConfiguration getResolution(int dimensionsIndex, int frameRateIndex) {
        return buildEncoderConfig(dimensionsIndex, frameRateIndex);
    }

    public static boolean isHardwareAccelerated() {
        AppJoint.Companion.getClass();
        CallControl callControl = (CallControl) AppJoint.AppJointCompanion.get(CallControl.class);
        if (callControl != null) {
            // Returns the registered CallControl's isIncoming result, or false when none is
            // registered.
            return callControl.isIncoming();
        }
        return false;
    }

    public static boolean isBeautyEnabled() {
        AppJoint.Companion.getClass();
        CallControl callControl = (CallControl) AppJoint.AppJointCompanion.get(CallControl.class);
        if (callControl != null) {
            // Returns the registered CallControl's isMuted result, or false when none is
            // registered.
            return callControl.isMuted();
        }
        return false;
    }

    public static void applyConfig(boolean enabled) {
        AppJoint.Companion.getClass();
        CallControl callControl = (CallControl) AppJoint.AppJointCompanion.get(CallControl.class);
        if (callControl != null) {
            // The CallControl step is skipped when none is registered, but the configs below are
            // rebuilt either way.
            CallControl.CallControlDefaults.dismissWithDefaults(callControl, enabled, null, 2);
        }
        // All configs share FeatureFlags.getPageSize() as their frame rate level and differ only
        // in dimensions level; e.g. if getSampleRate() returns 6 and getPageSize() returns 4,
        // portraitConfig becomes 1280x720 at 24 fps.
        portraitConfig = buildEncoderConfig(FeatureFlags.getSampleRate(), FeatureFlags.getPageSize());
        landscapeConfig = buildEncoderConfig(FeatureFlags.getTimeoutSeconds(), FeatureFlags.getPageSize());
        buildEncoderConfig(((Number) FeatureFlags.pageSize.getValue()).intValue(), FeatureFlags.getPageSize());
        // smallConfig reads the sampleRate flag's value directly rather than through
        // getSampleRate().
        smallConfig = buildEncoderConfig(((Number) FeatureFlags.sampleRate.getValue()).intValue(), FeatureFlags.getPageSize());
    }

    public static boolean isScreenShareEnabled() {
        AppJoint.Companion.getClass();
        CallControl callControl = (CallControl) AppJoint.AppJointCompanion.get(CallControl.class);
        if (callControl != null) {
            // Returns the registered CallControl's isActive result, or false when none is
            // registered.
            return callControl.isActive();
        }
        return false;
    }

    /**
     * Whether the device has an H.264 (AVC) video encoder for the room's video features.
     */
    public static boolean isSupported() {
        // REGULAR_CODECS lists only codecs suited to regular playback and encoding; decoders are
        // skipped, and the first encoder naming video/avc in any letter case ends the scan with
        // true.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (MediaFormat.MIMETYPE_VIDEO_AVC.equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        // Also false when the device lists no encoders at all.
        return false;
    }
}
