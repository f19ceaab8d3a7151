/* Stand-in for the call sound player of the NIM base UI library, which no registry serves: only the members the app calls. */
package com.netease.nim.base.common.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import com.netease.nimlib.SdkContext;

/** Plays the call tones: the phone's ringtone while ringing, a tone while connecting. */
public final class AVChatSoundPlayer {
    /** Which tone: an outgoing call connecting, or an incoming call ringing. */
    public enum RingerTypeEnum {
        CONNECTING,
        RING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();
    private static final long[] VIBRATE_PATTERN = {0L, 800L, 1200L};

    private MediaPlayer player;
    private Vibrator vibrator;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    private AVChatSoundPlayer() {
    }

    /**
     * Loops the phone's ringtone (RING) or notification tone (CONNECTING) until stop; muted plays no
     * sound, haptic also vibrates. A tone already playing is stopped first.
     */
    public synchronized void play(RingerTypeEnum type, boolean mute, boolean haptic) {
        stop();
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        if (!mute) {
            Uri uri = RingtoneManager.getDefaultUri(type == RingerTypeEnum.RING ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION);
            if (uri != null) {
                try {
                    MediaPlayer mp = new MediaPlayer();
                    mp.setDataSource(context, uri);
                    mp.setLooping(true);
                    mp.prepare();
                    mp.start();
                    player = mp;
                } catch (Exception e) {
                    player = null;
                }
            }
        }
        if (haptic) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0));
            }
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
