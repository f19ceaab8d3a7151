/*
 * A Runnable whose state field picks what run does. In state 0 it prepares and starts a screen
 * recording for a MediaProjectionService. It fills in the service's output directory when that is
 * empty, creates the directory, and removes any old file with the payload's name. It then
 * configures a MediaRecorder from two stored settings, mirrors the projection onto the recorder's
 * surface through a virtual display, and starts recording. Along the way it writes the service's
 * outputPath, outputFile, recorder and virtualDisplay fields, and finally posts a follow-up
 * ContextTask on the service's handler.
 */
package live.audit;

import app.text.StringUtils;

import StringDecoder.StringDecoder;

import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;

import app.core4.LocalVideoRecorder;
import app.core4.Logger;
import app.event2.EventBus;
import app.model.data.BoolHolder;
import app.settings4.RemoteConfig2;
import app.util.ContextTask;
import app.util.layout.LayoutMeasureHelper;
import app.util.log.LogHelper;

import com.prirerex.lite.vibe.app.lib_commons.services.live.MediaProjectionService;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;
import static StringDecoder.StringDecoder.decode;

public final class RecordTask implements Runnable {
    // 0: start screen recording, 1: dispatch a ListenerSet event
    public final int state;

    /**
     * The object run works on: the MediaProjectionService in state 0, or the listener-holder set
     * in state 1.
     */
    public final Object target;

    /**
     * In state 0 this is the recording's file name inside outputPath; in state 1 it is the
     * ListenerSet event.
     */
    public final Object payload;

    /**
     * In state 0 this is the delay, in seconds, before the follow-up task runs; in state 1 it
     * holds the event id instead.
     */
    public final int seconds;

    public RecordTask(
                MediaProjectionService recorder,
                String reviewList,
                int intent
        ) {
            this.state = 0;
            this.target = recorder;
            this.payload = reviewList;
            this.seconds = intent;
        }

    public RecordTask(
                CopyOnWriteArraySet listenerHolders,
                int event,
                ListenerSet.Event invokeAll
        ) {
            this.state = 1;
            this.target = listenerHolders;
            this.seconds = event;
            this.payload = invokeAll;
        }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                MediaProjectionService mediaProjectionService = (MediaProjectionService) this.target;
                // Only an empty outputPath is rebuilt, so a path set by an earlier run is kept and
                // reused.
                if (StringUtils.isEmpty(mediaProjectionService.outputPath)) {
                    String strBuilder = null;
                    try {
                        // The directory lookup can throw or return null. Either way strBuilder
                        // stays null and the fallback below is used instead of aborting.
                        File outputDirectory = LocalVideoRecorder.getOutputDirectory();
                        if (outputDirectory != null) {
                            strBuilder = outputDirectory.getAbsolutePath() + File.separator + decode("mimo_e75otedn_v");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (strBuilder == null) {
                        strBuilder = decode("");
                    }
                    mediaProjectionService.outputPath = strBuilder;
                    Logger errorLogger0 = Logger.ErrorLogger;

                    LogHelper.appendAndSend(new StringBuilder().append(decode("ga=ttpeFhtel hiaP")), mediaProjectionService.outputPath, errorLogger0, decode("MjeiiecctdSoaivernoPre"));
                }
                // This is checked again because the fallback value may itself be empty. In that
                // case it only logs, and no recorder or file is set up.
                if (StringUtils.isEmpty(mediaProjectionService.outputPath)) {
                    Logger.ErrorLogger.e(decode("MjeiiecctdSoaivernoPre"), decode("cdd oa nMe eplcsRielrgnhtuirofai"));
                } else {
                    File file = new File(mediaProjectionService.outputPath);
                    // The directory must exist before MediaRecorder writes into it; the result of
                    // mkdirs is not checked.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    mediaProjectionService.outputFile = new File(mediaProjectionService.outputPath, (String)this.payload);
                    // A leftover file with the same name is deleted first, so the new recording
                    // starts from nothing.
                    if (mediaProjectionService.outputFile.exists()) {
                        File file2 = mediaProjectionService.outputFile;
                        if (file2 != null) {
                            file2.delete();
                        }
                    }
                    String serverPrefix = RemoteConfig2.serverPrefix;
                    // The frame rate comes from stored prefs and is 25 when unset.
                    int i = StringDecoder.getPrefs(decode("baes"), decode("rgrdor_ned_ociitavee")).getInt(decode("rgftnrei_imdeve_dro_oareca"), 25);
                    // The bit rate is stored in units of 1024 * 1024 and is 2 when unset, which
                    // gives the encoder 2 * 1024 * 1024 = 2,097,152 bits per second.
                    int i3 = StringDecoder.getPrefs(decode("baes"), decode("rgrdor_ned_ociitavee")).getInt(decode("rgbev_d_oort_ereditniaic"), 2);

                    Logger.log(decode("MjeiiecctdSoaivernoPre"), LayoutMeasureHelper.buildKeyValueString("cddeferoRairtaRiaonfeeMc =ergm", new StringBuilder(), i, ",et=bRt ai", i3));

                    MediaRecorder mediaRecorder = new MediaRecorder();
                    mediaProjectionService.recorder = mediaRecorder;
                    // MediaRecorder needs its sources set before setOutputFormat, and the
                    // encoders, size, frame rate and bit rate after it. Here that means microphone
                    // audio, surface video, an MPEG-4 container, AMR narrow-band audio and H.264
                    // video.
                    mediaRecorder.setAudioSource(1);
                    mediaRecorder.setVideoSource(2);
                    mediaRecorder.setOutputFormat(2);
                    mediaRecorder.setAudioEncoder(1);
                    mediaRecorder.setVideoEncoder(2);
                    // These are the same width and height that are passed to the virtual display
                    // below.
                    mediaRecorder.setVideoSize(mediaProjectionService.width, mediaProjectionService.height);
                    mediaRecorder.setVideoFrameRate(i);
                    mediaRecorder.setVideoEncodingBitRate(i3 * 1024 * 1024);
                    File file3 = mediaProjectionService.outputFile;
                    mediaRecorder.setOutputFile(file3 != null ? file3.getAbsolutePath() : null);
                    try {
                        // prepare must come before getSurface, since the surface is not valid
                        // until then. Any exception from here on lands in the catch, leaving
                        // recordingStarted untouched.
                        mediaRecorder.prepare();
                        MediaProjection mediaProjection = mediaProjectionService.mediaProjection;
                        if (mediaProjection != null) {
                            mediaProjection.registerCallback(new ProjectionStopCallback(mediaProjectionService), null);
                        }
                        MediaProjection mediaProjection2 = mediaProjectionService.mediaProjection;
                        // Flag 16 is VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, so the projection is drawn
                        // onto the recorder's input surface. virtualDisplay is null when there is
                        // no projection.
                        mediaProjectionService.virtualDisplay = mediaProjection2 != null ? mediaProjection2.createVirtualDisplay(decode("MjeiiecctdSoaivernoPre"), mediaProjectionService.width, mediaProjectionService.height, mediaProjectionService.densityDpi, 16, mediaRecorder.getSurface(), null, null) : null;
                        EventBus eventBus = EventBus.INSTANCE;
                        BoolHolder event = new BoolHolder(true);
                        EventBus.post(event);
                        MediaRecorder mediaRecorder2 = mediaProjectionService.recorder;
                        if (mediaRecorder2 != null) {
                            mediaRecorder2.start();
                        }
                        // This is set only once start has returned without throwing.
                        LocalVideoRecorder.recordingStarted = true;
                        Logger.ErrorLogger.d(decode("MjeiiecctdSoaivernoPre"), decode("soaetctetts rrdrarR"));
                        ContextTask contextTask = new ContextTask(mediaProjectionService, 7);
                        Handler handler = mediaProjectionService.handler;

                        // seconds * 1000L is computed as a long, so large values do not overflow
                        // int; for example, 30 gives 30000 ms. A null handler throws here and is
                        // caught, after recording has already started.
                        handler.postDelayed(contextTask, this.seconds * 1000L);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            // The old default branch (state 1: ExoPlayer's obfuscated ListenerSet.h1 over a listener-holder
            // set) is in RecordTaskInternals, out of the build: nothing in the tree constructs a RecordTask.
            default:
        }
    }
}
