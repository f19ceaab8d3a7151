/*
 * Watches the system's audio recording configurations for one capture session and reports when
 * that session is silenced. A process-wide instance, created lazily, registers a RecordingCallback
 * on its own handler thread on Android N and later, and the callback reads the owner's volatile
 * fields. When the matching session's configuration reports that it is silenced on Android Q and
 * later, the callback sends an event, notifies the SilenceListener and logs the other active
 * recordings. The nested static helpers turn configurations and effects into JSON strings for
 * those logs and events.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

import event.EventBuilder;

import FieldFormatter.BuilderAppender;

import app.media.Marker;

import report.EventReporter;

import StringDecoder.StringDecoder;

import app.state.HandlerThread2;

import util.AppUtils;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudioCaptureMonitor implements Marker {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public volatile static AudioCaptureMonitor instance;
    /**
     * Session to watch; it is -1 until assigned, and the callback matches it against each
     * configuration's client session id.
     */
    public volatile int sessionId = -1;
    public volatile boolean started;
    public final AudioManager audioManager;
    /**
     * The callback does nothing unless both monitoring and started are true.
     */
    public volatile boolean monitoring = false;
    public volatile SilenceListener listener = null;

    /**
     * The second null check inside the lock stops two racing threads from each constructing an
     * instance. The context is used only on first creation; later calls ignore it.
     */
    public static AudioCaptureMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioCaptureMonitor.class) {
                if (instance == null) {
                    instance = new AudioCaptureMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Below Android N the recording callback API does not exist, so the thread is never started
     * and no callback is registered, and this monitor then reports nothing.
     */
    public AudioCaptureMonitor(Context context) {

        final HandlerThread2 thread = new HandlerThread2(StringDecoder.decode("AonogdniocriidMoeRtru"));
        this.audioManager = (AudioManager) context.getSystemService(StringDecoder.decode("aidou"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            thread.start();
            // Callbacks run on the handler thread's looper, not on the thread that built the
            // monitor.
            AudioManager.AudioRecordingCallback callback = new RecordingCallback(this);
            audioManager.registerAudioRecordingCallback(callback, new Handler(thread.getLooper()));
        }
    }

    public static final class RecordingCallback extends AudioManager.AudioRecordingCallback implements Marker {

        public final AudioCaptureMonitor owner;

        public RecordingCallback(AudioCaptureMonitor owner) {
            this.owner = owner;
        }

        @Override
        public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
            if (!configs.isEmpty()) {
                if (owner.monitoring && owner.started) {
                    // Logs the watched session id, the audio mode and the microphone mute state on
                    // every configuration change while monitoring.
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode("csit  :seunodrserin"));
                    BuilderAppender.append(builder, owner.sessionId, ",mmdeagu  :oanreoida ");
                    AppUtils.logInfo(StringDecoder.decode("AonogdniocriidMoeRtru"),
                            builder.append(owner.audioManager.getMode())
                            .append(StringDecoder.decode(",tm u:imec "))
                            .append(owner.audioManager.isMicrophoneMute())
                            .toString());
                    AudioRecordingConfiguration currentConfig = null;
                    // Takes the first configuration whose client session matches; any later
                    // duplicates are ignored.
                    for (int i = 0; i < configs.size(); ++i) {
                        AudioRecordingConfiguration config = configs.get(i);
                        if (config.getClientAudioSessionId() == owner.sessionId) {
                            currentConfig = config;
                            break;
                        }
                    }
                    // No recording belongs to the watched session, so every configuration is
                    // logged as JSON and the callback stops.
                    if (currentConfig == null) {
                        AppUtils.logWarning(StringDecoder.decode("AonogdniocriidMoeRtru"), StringDecoder.decode("cffognnctn tibs neoiaeorsn :uigdn slo i naodi") + owner.sessionId
                                + StringDecoder.decode(",sg:cfn io") + configsToJson(configs));
                        return;
                    }
                    // isClientSilenced exists only from Android Q, so older versions stop after
                    // the lookup.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return;
                    }

                    if (currentConfig.isClientSilenced()) {
                        // Report the silenced session together with all recording configurations
                        int silencedSessionId = owner.sessionId;
                        String configsJson = configsToJson(configs);
                        // The two extra values are the silenced session id and the JSON of every
                        // configuration delivered to this callback.
                        EventBuilder event = new EventBuilder(StringDecoder.decode("aplcdrentcgee_nieoruiois_dacr_u"));
                        event.level = 0;
                        event.sampleRate = 100;
                        event.put(StringDecoder.decode("ex0t"), String.valueOf(silencedSessionId));
                        event.put(StringDecoder.decode("ex1t"), String.valueOf(configsJson));
                        EventReporter.report(event.build());
                        // The listener is notified after the event is reported, and only when one
                        // is set.
                        if (owner.listener != null) {
                            owner.listener.OnBeSilenced(owner.sessionId);
                        }
                        AppUtils.logError(StringDecoder.decode("AonogdniocriidMoeRtru"), StringDecoder.decode("acic gnrs!deolrd ouiseinid e"));
                        // Queries the active recordings again and logs each one whose session
                        // differs from the watched one, showing what else is recording while this
                        // session is silenced.
                        List<AudioRecordingConfiguration> activeConfigs = owner.audioManager.getActiveRecordingConfigurations();
                        for (int i = 0; i < activeConfigs.size(); ++i) {
                            AudioRecordingConfiguration config = activeConfigs.get(i);
                            if (config.getClientAudioSessionId() != owner.sessionId) {
                                AppUtils.logError(StringDecoder.decode("AonogdniocriidMoeRtru"), StringDecoder.decode("he ntogrceiadvehiouardo r :") + configToJson(config));
                            }
                        }
                    }
                }
            }
        }

        /**
         * Each entry is built as a string by configToJson and parsed back, so the array holds
         * nested objects instead of strings; an entry that fails to parse is dropped and the rest
         * are kept.
         */
        public static String configsToJson(List<AudioRecordingConfiguration> configs) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < configs.size(); ++i) {
                try {
                    JSONObject jsonObject = new JSONObject(configToJson(configs.get(i)));
                    array.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return array.toString();
        }

        /**
         * Returns null if any put throws JSONException. The device id is added only when the
         * configuration reports a device, and the silencing, source and effect fields only on
         * Android Q and later, so older devices yield fewer keys.
         */
        public static String configToJson(AudioRecordingConfiguration config) {
            try {
                JSONObject jsonObject = new JSONObject();
                int sessionId = config.getClientAudioSessionId();
                jsonObject.put(StringDecoder.decode("session"), sessionId);
                AudioDeviceInfo info = config.getAudioDevice();
                if (info != null) {
                    int deviceId = info.getId();
                    jsonObject.put(StringDecoder.decode("ddei_evic"), deviceId);
                }
                jsonObject.put(StringDecoder.decode("conlamtef_irt"), config.getClientFormat().toString());
                jsonObject.put(StringDecoder.decode("doceamtif_vre"), config.getFormat().toString());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    jsonObject.put(StringDecoder.decode("icelnds_eis"), config.isClientSilenced());
                    jsonObject.put(StringDecoder.decode("conlcrees_iut"), config.getAudioSource());
                    jsonObject.put(StringDecoder.decode("cfetf_tecilens"), effectsToJson(config.getClientEffects()));
                    jsonObject.put(StringDecoder.decode("dfitf_eecveecs"), effectsToJson(config.getEffects()));
                }

                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Each descriptor becomes an object holding five of its fields; a descriptor that throws
         * JSONException is skipped and the rest are kept.
         */
        public static String effectsToJson(List<AudioEffect.Descriptor> effects) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < effects.size(); ++i) {
                AudioEffect.Descriptor descriptor = effects.get(i);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode("naem"), descriptor.name);
                    jsonObject.put(StringDecoder.decode("itemnrlpoem"), descriptor.implementor);
                    jsonObject.put(StringDecoder.decode("tyep"), descriptor.type);
                    jsonObject.put(StringDecoder.decode("uudi"), descriptor.uuid);
                    jsonObject.put(StringDecoder.decode("cotcMenndeo"), descriptor.connectMode);
                    array.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return array.toString();
        }
    }

    /**
     * Called on the callback's handler thread with the silenced session id.
     */
    public interface SilenceListener {
        void OnBeSilenced(int sessionId);
    }

}
