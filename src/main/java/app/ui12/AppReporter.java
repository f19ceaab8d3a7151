package app.ui12;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import kotlin.text.StringsKt;

import app.core4.Logger;
import app.dispatch2.ImageCaptureUtils;
import app.dispatch4.FieldAppender;
import app.identity3.DeviceInfo2;
import app.livecall.TextBuilders;
import app.options.OptionsFactory;
import app.optionsapi.DataOptions;
import app.optionsimpl.MutableDataOptions;
import app.stats3.StatsReporter;

import android.os.Build;
import android.os.Looper;

import kotlin.ranges.IntRange;

/**
 * Sends error and timing reports both to the analytics log and to a committed options record.
 */
public final class AppReporter {

    public static void logDeviceInfo() {
        Logger loggerInstance = Logger.INSTANCE;
        final String TAG = StringDecoder.decode("depflRrreqeHePop-tr");
        StringBuilder jsonData = new StringBuilder();
        jsonData.append(
                StringDecoder.decode("\n n El i: f G  P o f . I-s- l aB :B E U       BDd u\nl  \n:di eYT u ")
        );
        FieldAppender.appendField(jsonData, Build.TYPE, "\n . BS A G  du  -l :i T");
        FieldAppender.appendField(jsonData, Build.TAGS, "\n a -t n:Mra c  er  fu u ");
        FieldAppender.appendField(jsonData, Build.MANUFACTURER, "\n :    eM  -d  o l");
        FieldAppender.appendField(jsonData, Build.MODEL, "\n    :S  -K  D  ");
        // The assembled text is trimmed of indentation before it is logged.
        Logger.log(
                TAG,
                StringsKt.trimIndent(
                        jsonData.append(Build.VERSION.SDK_INT).append(StringDecoder.decode("\n    ")).toString()
                )
        );
    }

    /**
     * The stored value goes through Integer.parseInt, so a non-numeric value throws here, before
     * any reporting.
     */
    public static void reportSendError(int code, String type, String msg) {
        String bcutk = (String) DeviceInfo2.INSTANCE.getParams().get(StringDecoder.decode("bceutk"));
        IntRange range = new IntRange(0, 9);
        Integer isV = bcutk != null ? Integer.parseInt(bcutk) : null;
        // Report only when the stored value lies within 0..9.
        if (isV != null && range.contains(isV)) {
            StringBuilder sb = new StringBuilder();
            ImageCaptureUtils.appendLocalized(
                    "atsdtm_e_e:_nngiaoeip,sesyf:tmc", sb, type, ",oec:d", code
            );
            BarCode.Analytics.log(
                    "L",
                    sb.append(StringDecoder.decode(",gs:m")).append(msg).toString()
            );
            Lazy lazyOptions = OptionsFactory.lazyInstance;
            DataOptions options = OptionsFactory.create(StringDecoder.decode("fsnedaisgm_s__teme"));
            String typeKey = StringDecoder.decode("tyep");
            // The cast throws ClassCastException if the factory returns another kind of
            // DataOptions.
            MutableDataOptions mutableOptions = (MutableDataOptions) options;
            mutableOptions.params(typeKey, type);
            mutableOptions.params(StringDecoder.decode("coed"), String.valueOf(code));
            mutableOptions.params(StringDecoder.decode("mgs"), msg);
            // Send errors are committed with priority 0, and timed events with priority 1.
            mutableOptions.setPriority(0);
            mutableOptions.commit();
        }
    }

    /**
     * Both factories pass the same two values and the main looper, whatever thread calls them.
     * Keep them in step.
     */
    public static StatsReporter.StatsTimer createRetryPolicy() {
        Looper mainLooper = Looper.getMainLooper();
        return new StatsReporter.StatsTimer(10000L, 120000L, mainLooper);
    }

    public static StatsReporter.NamedStatsTimer createPolicy(String tag) {
        Looper mainLooper = Looper.getMainLooper();
        return new StatsReporter.NamedStatsTimer(tag, 10000L, 120000L, mainLooper);
    }

    /**
     * Unlike the other reports, this one has no gate and always records.
     */
    public static void reportRequest(
            int code, String url, String msg, long duration) {
        StringBuilder localizedString = new StringBuilder();
        FieldFormatter.BuilderAppender.appendString(
                "ataterf,:uwcobno_l:l_id",
                localizedString, url, ",no:utadir"
        );
        BarCode.Analytics.log(
                "L",
                localizedString.append(
                        duration
                ).append(StringDecoder.decode(",oec:d")).append(code)
                        .append(StringDecoder.decode(",gs:m")).append(msg).toString()
        );
        Lazy lazyOptions = OptionsFactory.lazyInstance;
        DataOptions options = OptionsFactory.create(StringDecoder.decode("fo_bldw_aet"));
        String urlKey = StringDecoder.decode("ulr");
        MutableDataOptions mutableOptions = (MutableDataOptions) options;
        mutableOptions.params(urlKey, url);
        mutableOptions.params(StringDecoder.decode("duaoirnt"), String.valueOf(duration));
        mutableOptions.params(StringDecoder.decode("coed"), String.valueOf(code));
        mutableOptions.params(StringDecoder.decode("mgs"), msg);
        mutableOptions.setPriority(0);
        mutableOptions.commit();
    }

    public static void reportEvent(long eventTime, int code, String msg) {
        String bcutk = (String) DeviceInfo2.INSTANCE.getParams().get(StringDecoder.decode("bceutk"));
        IntRange range = new IntRange(0, 9);
        Integer isV = bcutk != null ? Integer.parseInt(bcutk) : null;
        // Report only when the stored value lies within 0..9.
        if (isV != null && range.contains(isV)) {
            StringBuilder sb = new StringBuilder();
            TextBuilders.appendLong(
                    "atnai_dcmuonoit_iot,ef:ct:ncnr", sb, eventTime, ",oec:d"
            );
            BarCode.Analytics.log(
                    "L",
                    sb.append(code).append(StringDecoder.decode(",gs:m")).append(msg).toString()
            );
            Lazy lazyOptions = OptionsFactory.lazyInstance;
            DataOptions options = OptionsFactory.create(StringDecoder.decode("fnmtcetioc_n_"));
            String durationKey = StringDecoder.decode("duaoirnt");
            // The event time is stored under the same key that reportRequest uses for duration.
            String durationValue = String.valueOf(eventTime);
            MutableDataOptions mutableOptions = (MutableDataOptions) options;
            mutableOptions.params(durationKey, durationValue);
            mutableOptions.params(StringDecoder.decode("coed"), String.valueOf(code));
            mutableOptions.params(StringDecoder.decode("mgs"), msg);
            mutableOptions.setPriority(1);
            mutableOptions.commit();
        }
    }
}
