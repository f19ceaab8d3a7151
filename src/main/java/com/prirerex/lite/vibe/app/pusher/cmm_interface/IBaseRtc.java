package com.prirerex.lite.vibe.app.pusher.cmm_interface;

import io.agora.rtc2.Constants;
import io.agora.rtc2.video.VideoCanvas;

/**
 * VideoCanvas and Constants come from the Agora RTC SDK. Methods returning int report a status
 * code rather than throwing.
 */
public interface IBaseRtc {

   void addCallBack(ILiveCallback cb);

   int adjustAudioMixingVolume(int volume);

   int enableLocalVideo(boolean enabled);

   int joinChannel(boolean isBroadCast);

   int leaveChannel();

   int leaveMic();

   int muteAllRemoteAudioStreams(boolean muted);

   int muteAllRemoteVideoStreams(boolean muted);

   int muteLocalAudioStream(boolean muted);

   int muteLocalVideoStream(boolean muted);

   int muteRemoteAudioStream(int uid, boolean muted);

   int muteRemoteVideoStream(int uid, boolean muted);

   void onLifecycleChanged(int event);

   int pauseAudioMixing();

   void removeCallBack(ILiveCallback cb);

   int resumeAudioMixing();

   int setAudioProfile(int profile, int scenario);

   int setEnableSpeakerphone(boolean enabled);

   /**
    * Volume is passed as a String, not an int.
    */
   int setMediaVolumeInHeadSet(String volume);

   int setupLocalVideo(VideoCanvas videoCanvas);

   int setupRemoteVideo(VideoCanvas videoCanvas);

   int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle,int startPos);

   int startPreview(Constants.VideoSourceType videoSourceType);

   int stopAllEffects();

   int takeMic();
}
