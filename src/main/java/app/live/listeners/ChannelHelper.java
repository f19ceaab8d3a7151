package app.live.listeners;

import Collections2.ListJoiner;

import StringDecoder.StringDecoder;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.cardview.widget.CardView;


import app.core4.Logger;


import app.util.layout.LayoutMeasureHelper;

import app.live.room2.LiveRoomRtcPresenter;

import app.live.rtc.RtcManager;

/**
 * Helpers for the shared RTC channel and the video views it renders into.
 */
public final class ChannelHelper {
  /**
   * One presenter instance is created when the class loads, and every caller shares its channel
   * state.
   */
  public static final LiveRoomRtcPresenter channelState =
      new LiveRoomRtcPresenter(StringDecoder.decode("so_neellagcb"));

  /**
   * Removes any texture or surface views hosted inside the supplied container.
   */
  public static void removeVideoViews(CardView videoPreview) {
    // An empty container returns at once, before any child list is built.
    if (videoPreview.getChildCount() <= 0) {
      return;
    }
    for (View child : kotlin.sequences.SequencesKt.toList(androidx.core.view.ViewGroupKt.getChildren(videoPreview))) {
      // Only texture and surface views are removed. Other children of the card stay in place.
      if (child instanceof TextureView || child instanceof SurfaceView) {
        videoPreview.removeView(child);
      }
    }
  }

  /**
   * Logs the exit, then leaves the shared RTC channel.
   */
  public static void leaveChannel(String channel) {
    // The exit is logged before the channel is left, so the entry is written even if leaving
    // throws.
    LayoutMeasureHelper.putPrefixedValue(
        "enTCriftmn=y loeahpex", channel, Logger.ErrorLogger, StringDecoder.decode("xanGesv-abraiLMeolglh"));
    RtcManager manager = RtcManager.INSTANCE;
    manager.leaveChannel();
  }
}
