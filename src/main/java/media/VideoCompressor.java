/*
 * Chooses a cache directory, builds a CacheManager over it, and starts compression jobs with a
 * quality level derived from the input's byte rate. cacheDir is static and shared by all
 * instances. It is set once from the external cache directory, and the constructor falls back to
 * the internal cache directory, reporting an analytics event, when that is null or empty. If
 * building the CacheManager throws, compressor stays null, the failure is logged and reported, and
 * startCompression then returns without submitting. startCompression needs a positive duration to
 * get a meaningful rate.
 */
package media;

import StringDecoder.StringDecoder;

import android.content.Context;

import java.io.File;

import app.analytics4.EventBuilder;

import app.context5.AppContextHolder2;

import app.text.LogChain;

import app.core4.Logger;



import app.support.Bitmap2;


import audio.sync.Timestamp;

import tracelog.TraceLog;

import log.api.Analytics;

import app.transcode.CacheManager;
import transcode.TranscodeConstants;

public final class VideoCompressor {

    public CacheManager compressor;
    public CompressConfig config;
    /**
     * 180 * 1024 = 184,320 bytes; scaled by 100 it is the numerator of the quality formula.
     */
    public static final int bufferSize = 180 * 1024;//180kb

    /**
     * logAndReset logs this count and sets it back to zero.
     */
    public static int sessionCount = 0;
    public final Context context;
    public static String cacheDir;

    static {
        // Runs once at class load, so AppContextHolder2.context must already be set by then.
        File externalCacheDir = AppContextHolder2.context.getExternalCacheDir();
        cacheDir = externalCacheDir != null ? externalCacheDir.toString() : null;
    }

    public VideoCompressor(Context context) {
        this.context = context;
        try {
            if (cacheDir == null || cacheDir.length() == 0) {
                // The fallback writes the static field, so every later instance also uses the
                // internal cache directory.
                this.cacheDir = AppContextHolder2.context.getCacheDir().toString();
                EventBuilder event = new EventBuilder(StringDecoder.decode("apd_iuoaocv_eioltdn"));
                event.putParam(StringDecoder.decode("paht"), this.cacheDir);
                event.putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("dyi_pmrte"));
                Analytics.Reporter.report(event, false, 3);
                Logger.instance.d(
                        StringDecoder.decode("dTer-seVdoqdnaico"),
                        StringDecoder.decode("ectcaa=DymPrhtehpi ") + this.cacheDir
                );
            }
            String dir = cacheDir;
            int defaultValue = TranscodeConstants.DEFAULT;
            // If this throws, compressor keeps its null default.
            compressor = new CacheManager(dir);
            Logger.instance.d(
                    StringDecoder.decode("dTer-seVdoqdnaico"),
                    StringDecoder.decode("cPeaht=hricaD") + this.cacheDir
            );
        } catch (Exception e) {
            try {
                Logger.instance.d(
                        StringDecoder.decode("dTer-seVdoqdnaico"),
                        StringDecoder.decode("enicatoPiacxDctp e=hher") + this.cacheDir
                );
                // With a null cacheDir the File constructor itself throws, which the inner catch
                // reports.
                File f = new File(this.cacheDir);
                if (!f.exists()) {
                    f.mkdirs();
                }
                EventBuilder event = new EventBuilder(StringDecoder.decode("apd_iuoaocv_eioltdn"));
                event.putParam(StringDecoder.decode("eorrr"), String.valueOf(e.getMessage()));
                event.putParam(StringDecoder.decode("paht"), this.cacheDir);
                event.putParam(StringDecoder.decode("esitx"), String.valueOf(f.exists()));
                event.putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("dri_rrroe"));
                Analytics.Reporter.report(event, false, 3);


            } catch (Exception ex) {
                Logger.instance.e(
                        StringDecoder.decode("dTer-seVdoqdnaico"),
                        StringDecoder.decode("e=") + ex
                );

                EventBuilder event = new EventBuilder(StringDecoder.decode("apd_iuoaocv_eioltdn"));
                event.putParam(StringDecoder.decode("eorrr"), String.valueOf(ex.getMessage()));
                event.putParam(StringDecoder.decode("paht"), this.cacheDir);
                event.putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("eorrr"));
                Analytics.Reporter.report(event, false, 3);
            }

        }


    }

    /**
     * Logs the current session count with the tag, then zeroes it.
     */
    public static void logAndReset() {
        Logger logger = Logger.instance;
        String tag = StringDecoder.decode("dTer-seVdoqdnaico");
        LogChain.appendAndLog(new StringBuilder().append(StringDecoder.decode("c=uStaret")), sessionCount, tag);
        sessionCount = 0;
    }

    public void startCompression(long durationMs, long sizeBytes, String path) {
        // Holds the raw byte count as a float.
        float sizeKB = sizeBytes;
        int targetPercent;
        // Bytes per second, e.g. 10,485,760 bytes over 20,000 ms gives 524,288 B/s; a zero
        // duration makes the rate infinite or NaN.
        float rate = sizeKB / (durationMs / 1000f);
        Logger logger = Logger.instance;
        Logger.log(
                StringDecoder.decode("dTer-seVdoqdnaico"),
                StringDecoder.decode("odSeSocnzirie=") + rate + StringDecoder.decode(",O=NNSEEEZOS_D_IC") + bufferSize + StringDecoder.decode(",no=utadir") + durationMs
        );
        // Quality percent from the bitrate, clamped to 4..100
        targetPercent = (int) (100 * bufferSize / rate);
        if (targetPercent <= 4) {
            targetPercent = 4;
        }
        if (targetPercent <= 100) {
        } else {
            targetPercent = 100;
        }
        Logger.log(
                StringDecoder.decode("dTer-seVdoqdnaico"),
                StringDecoder.decode("tdrRnoaoceicats:") + targetPercent
        );
        // The output name is the shared cache directory.
        config = new CompressConfig(targetPercent, context, path, cacheDir);
        LogChain.logState("tagylQtutraie=", new StringBuilder(), targetPercent, StringDecoder.decode("dTer-seVdoqdnaico"));
        // config was just assigned, so only a missing compressor stops here.
        if (config == null || compressor == null) {
            return;
        }
        Logger.instance.d(compressor.logger, StringDecoder.decode("p)rcaea(e lpelrd"));
        Bitmap2 start = config.getPrimaryImage();
        Bitmap2 end = config.getSecondaryImage();
        Logger.instance.d(compressor.logger,
                StringDecoder.decode("sasea:myt einTg= letr P)(taR") + ((Timestamp) start.value).toMillis() + StringDecoder.decode(",eTnedm =i  ")
                        + ((Timestamp) end.value).toMillis());
        // With CompressConfig's fixed start of zero and end of Long.MAX_VALUE this check does not
        // trip.
        if (((Timestamp) start.value).isNegative() || ((Timestamp) start.value).isAfter((Timestamp) end.value)) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("Irtlg  rltnlseaga  =:ea"));
            LogChain.appendWithLabel(builder, ((Timestamp) start.value).nanos, "n=  ,nesd ");
            String message = LogChain.appendWithLabel(builder, ((Timestamp) end.value).nanos, "ns").toString();
            throw new IllegalArgumentException(message);
        }
        Timestamp startTime = compressor.startTime;
        Timestamp startValue = (Timestamp) start.value;
        // Copies nanos into the compressor's own timestamp objects instead of replacing them.
        startTime.nanos = startValue.nanos;
        // Caps the end at the compressor's duration, so the Long.MAX_VALUE end resolves to the
        // full length.
        long min = Math.min(((Timestamp) end.value).toMillis(), compressor.duration.toMillis());
        Timestamp endTime = compressor.endTime;
        // The millisecond minimum is multiplied by 1000 before being passed to the Timestamp
        // constructor.
        Timestamp limit = new Timestamp(min * 1000L);
        endTime.nanos = limit.nanos;
        compressor.submit(new CacheManager.CompressTask(compressor, config));
    }
}
