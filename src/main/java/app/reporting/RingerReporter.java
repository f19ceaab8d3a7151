/*
 * Reports the device's ringer state, together with the caller's address, as an analytics event,
 * then plays the ringtone. playRingerSound reads the ringer mode, the volume of stream 2 and two
 * preference flags, and turns each into a string. It uploads the event before starting
 * AVChatSoundPlayer.
 */
package app.reporting;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.media.AudioManager;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import app.analytics4.EventBuilder;

import app.prefs3.AppPrefs;

import app.util.text.TextBuilders;

import log.api.Analytics;

/**
 * 响铃报告器
 * 用于上报响铃相关的事件。
 */
public final class RingerReporter {

    /**
     * 上报当前响铃模式与音量等状态，然后播放铃声。
     *
     * @param callerAddress  随事件一起上报的参数
     * @param type           铃声类型
     */
    public static void playRingerSound(String callerAddress, AVChatSoundPlayer.RingerTypeEnum type) {
        // Uses the application singleton, so no activity context is needed, but
        // DatingApplication.instance must already be set.
        Context context = DatingApplication.instance;

        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder.decode("aidou"));
        String originalMode = String.valueOf(audioManager.getRingerMode());
        String originalVolume = String.valueOf(audioManager.getStreamVolume(2));
        // Both flags are reported inverted: an enabled preference sends the first decoded string,
        // and a disabled one sends the second.
        String isActive = AppPrefs.isMuteEnabled() ? StringDecoder.decode("0") : StringDecoder.decode("1");
        String isDelaySound = AppPrefs.isHapticEnabled() ? StringDecoder.decode("0") : StringDecoder.decode("1");

        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("cgiitng__atenlrelsr"));
        TextBuilders.setTwoEncoded("rog_gsedeiotlgnun_r", eventBuilder, isActive, "ri_nagvo_grintreboeligt", isDelaySound);
        TextBuilders.setTwoEncoded("ro_rmegndei", eventBuilder, originalMode, "roeimuegv_nlr", originalVolume);
        eventBuilder.putParam(StringDecoder.decode("rhdane_gi_irnnelc"), callerAddress);
        Analytics.upload(eventBuilder, false, 3);

        // The preferences are read again here, so the player gets the raw booleans rather than the
        // reported strings.
        AVChatSoundPlayer.instance().play(type, AppPrefs.isMuteEnabled(), AppPrefs.isHapticEnabled());
    }
}
