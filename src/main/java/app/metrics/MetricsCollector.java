/*
 * Collects batches of per-key numeric samples, keeps a running text of averages for each key and
 * reports these texts when flushed. The constructor builds a BatchBuffer and passes this collector
 * to it as the callback. onBatch receives a map from key to a list of sample maps. It averages
 * four numeric fields per key and appends each average to that key's Record. flush drops the last
 * character of each text. When a device parameter falls in a sample range, it logs the values and
 * sends them as one stats event, then clears every Record. The entries map is the only state the
 * two callbacks share.
 */
package app.metrics;

import FieldFormatter.BuilderAppender;

import ranges.NumberRange;

import kotlin.Lazy;

import Collections2.CollectionUtils;
import Collections2.ListJoiner;

import StringUtils.StringSplitter;

import StringDecoder.StringDecoder;

import android.os.Looper;

import app.analytics.ConfigBuilder;
import app.batch.BatchBuffer;
import app.identity3.DeviceInfo2;
import app.livecall.TextBuilders;
import app.platform.Registry2;
import app.stats4.StatsParams;

import unnamed.StringBuilders;

import logging.Analytics;

import strings.Suffixes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MetricsCollector implements BatchBuffer.Callback2<Map<String, ? extends Double>> {
    public static final String PREFIX_KEY = StringDecoder.decode("ldv_ioacelo");
    public static final String SUFFIX_KEY = StringDecoder.decode("rieomtvoe_ed");
    public static final String TAG;
    public final String bitrateKey = StringDecoder.decode("bitrate");
    public final String delayKey = StringDecoder.decode("dalye");
    public final BatchBuffer<Map<String, ? extends Double>> dispatcher;
    /**
     * Insertion-ordered, so flush visits keys in the order onBatch first saw them. Keys are added
     * but never removed; flush clears only their strings.
     */
    public final LinkedHashMap<String, Record> entries = new LinkedHashMap<>();
    public final String metricKeyB = StringDecoder.decode("fnutaCerom");
    public final String metricKeyC = StringDecoder.decode("ftaeonerRz");

    static {
        StringDecoder.decode("lda_uoacilo");
        StringDecoder.decode("rueomtaoi_ed");
        TAG = Tag.class.getSimpleName();
    }

    /**
     * Empty nested class whose simple name, "Tag", supplies TAG for the log calls in onBatch.
     */
    public static final class Tag {}

    /**
     * Passes period, batch window and looper unchanged to the BatchBuffer, with this collector as
     * its callback.
     */
    public MetricsCollector(long period, long batchWindow, Looper looper) {
        this.dispatcher = new BatchBuffer<>(period, batchWindow, this, looper);
    }

    @Override
    public final void flush() {
        for (Map.Entry<String, Record> entry : entries.entrySet()) {
            String key = entry.getKey();
            Record record = entry.getValue();
            // Only bitrate is tested. onBatch builds the four value lists from the same samples,
            // so they are equally long and the four strings grow together.
            if (record.bitrate.length() > 0) {
                // Drop the last character of every collected value.
                String bitrate = StringSplitter.slice(record.bitrate, new NumberRange(0, record.bitrate.length() - 2, 1));
                String metricB = StringSplitter.slice(record.metricB, new NumberRange(0, record.metricB.length() - 2, 1));
                String delay = StringSplitter.slice(record.delay, new NumberRange(0, record.delay.length() - 2, 1));
                String metricC = StringSplitter.slice(record.metricC, new NumberRange(0, record.metricC.length() - 2, 1));
                // The parameter is cast to String, so a value of another type throws
                // ClassCastException. A non-numeric string makes parseInt throw
                // NumberFormatException, and a missing one skips the report.
                String sampleValue = (String) DeviceInfo2.INSTANCE.getParams().get(StringDecoder.decode("bceutk"));
                NumberRange sampleRange = new NumberRange(0, 19, 1);
                Integer sample;
                if (sampleValue != null) {
                    sample = Integer.parseInt(sampleValue);
                } else {
                    sample = null;
                }
                // Reports only when the parsed value is inside the range built from 0 to 19.
                // Otherwise the collected values are simply discarded by the reset below.
                if (sample != null && sampleRange.contains(sample)) {
                    StringBuilder builder = new StringBuilder();
                    // Builds one log line holding the key and all four trimmed values, in the same
                    // order they are put into the event below.
                    BuilderAppender.appendFields("atdsto_a_niv:ttecii_peyot,r:oec_tsfdv", builder, key, ",__oanrced:atitgedvbe", bitrate);
                    BuilderAppender.appendFields(",_o:fncegavmnudoa_eec_dtr", builder, metricB, ",v_ya:legad", delay);
                    Analytics.log("L", builder.append(StringDecoder.decode(",r:ar_nogvfeetza_")).append(metricC).toString());
                    Lazy lazyRegistry = Registry2.lazyRegistry;
                    // The registry service is used as StatsParams, so the cast fails if the
                    // registry returns a different ConfigBuilder.
                    ConfigBuilder event = Registry2.getService(StringDecoder.decode("fitvserto_cds_t_ta"));
                    String keyName = StringDecoder.decode("vpyed_oite");
                    StatsParams params = (StatsParams) event;
                    params.put(keyName, key);
                    params.put(StringDecoder.decode("bitrate"), bitrate);
                    params.put(StringDecoder.decode("fuc_otmaner"), metricB);
                    params.put(StringDecoder.decode("dalye"), delay);
                    params.put(StringDecoder.decode("fa_nrezoter"), metricC);
                    // Mode is set before send so the event goes out with mode 0.
                    params.setMode(0);
                    params.send();
                }
            }
            // Runs for every entry, reported or not, so each flush starts the next window with
            // empty strings.
            record.bitrate = StringDecoder.decode("");
            record.metricB = StringDecoder.decode("");
            record.delay = StringDecoder.decode("");
            record.metricC = StringDecoder.decode("");
        }
    }

    @Override
    public final void onBatch(LinkedHashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            LinkedHashMap<String, Record> entries = this.entries;
            if (!entries.containsKey(key)) {
                entries.put(key, new Record());
            }
            Record record = entries.get(key);
            Iterable iterable = (Iterable) value;
            // Presized from the sample count. The same iterable is walked four times, once per
            // field.
            ArrayList<Double> bitrates = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
            for (Map sample : (Iterable<Map>) iterable) {
                bitrates.add(Double.valueOf(((Number) sample.get(bitrateKey)).doubleValue()));
            }
            ArrayList<Double> metricBValues = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
            for (Map sample : (Iterable<Map>) iterable) {
                metricBValues.add(Double.valueOf(((Number) sample.get(metricKeyB)).doubleValue()));
            }
            ArrayList<Double> delays = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
            for (Map sample : (Iterable<Map>) iterable) {
                delays.add(Double.valueOf(((Number) sample.get(delayKey)).doubleValue()));
            }
            ArrayList<Double> metricCValues = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
            for (Map sample : (Iterable<Map>) iterable) {
                metricCValues.add(Double.valueOf(((Number) sample.get(metricKeyC)).doubleValue()));
            }
            // The max is only null-checked and its doubleValue result is not kept; the value
            // appended is the average.
            Number number = ListJoiner.maxOrNull(bitrates);
            String tag = MetricsCollector.TAG;
            if (number != null) {
                number.doubleValue();
                // Appends the average, formatted with Locale.ENGLISH and a decoded pattern, to the
                // record's text, then passes the result with "," to Suffixes.append. For bitrates
                // 100 and 200 the appended average is 150.
                record.bitrate = Suffixes.append(",",
                        StringBuilders.of(record.bitrate = StringBuilders.of(record.bitrate)
                        .append(String.format(Locale.ENGLISH, StringDecoder.decode("%.f2"),
                        Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.average(bitrates))}, 1))).toString()));
                StringBuilder builder = new StringBuilder();
                // The log shows the whole accumulated text for the key, not just this batch's
                // average.
                TextBuilders.appendFields("OatenD>srnev-eatMEg", builder, key, ":(E{IARBTT");
                Analytics.log(tag, builder.append(record.bitrate).append(')').toString());
            }
            // Same append-and-log steps as for bitrate, applied to the metricKeyB values.
            Number number1 = ListJoiner.maxOrNull(metricBValues);
            if (number1 != null) {
                number1.doubleValue();
                record.metricB = Suffixes.append(",",
                        StringBuilders.of(record.metricB = StringBuilders.of(record.metricB)
                        .append(String.format(Locale.ENGLISH, StringDecoder.decode("%.f2"),
                        Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.average(metricBValues))}, 1))).toString()));
                StringBuilder builder = new StringBuilder();
                TextBuilders.appendFields("OatenD>srnev-eatMEg", builder, key, ":OMFTN(AC_RUE");
                Analytics.log(tag, builder.append(record.metricB).append(')').toString());
            }
            // Same steps for the delay values.
            Number number2 = ListJoiner.maxOrNull(delays);
            if (number2 != null) {
                number2.doubleValue();
                record.delay = Suffixes.append(",",
                        StringBuilders.of(record.delay = StringBuilders.of(record.delay)
                        .append(String.format(Locale.ENGLISH, StringDecoder.decode("%.f2"),
                        Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.average(delays))}, 1))).toString()));
                StringBuilder builder = new StringBuilder();
                TextBuilders.appendFields("OatenD>srnev-eatMEg", builder, key, ":DELAY(");
                Analytics.log(tag, builder.append(record.delay).append(')').toString());
            }
            // Same steps for the metricKeyC values.
            Number number3 = ListJoiner.maxOrNull(metricCValues);
            if (number3 != null) {
                number3.doubleValue();
                record.metricC = Suffixes.append(",",
                        StringBuilders.of(record.metricC = StringBuilders.of(record.metricC)
                        .append(String.format(Locale.ENGLISH, StringDecoder.decode("%.f2"),
                        Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.average(metricCValues))}, 1))).toString()));
                StringBuilder builder = new StringBuilder();
                TextBuilders.appendFields("OatenD>srnev-eatMEg", builder, key, ":RZFET(O_NRAE");
                Analytics.log(tag, builder.append(record.metricC).append(')').toString());
            }
        }
    }

    /**
     * Per-key accumulators, one text per measured field. onBatch appends to them and flush trims,
     * reports and clears them.
     */
    public static final class Record {
        public String bitrate = StringDecoder.decode("");
        public String metricB = StringDecoder.decode("");
        public String delay = StringDecoder.decode("");
        public String metricC = StringDecoder.decode("");
    }
}
