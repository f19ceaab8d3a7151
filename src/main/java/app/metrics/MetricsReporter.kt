/*
 * Accumulates four series of per-batch numbers as comma-separated strings and reports them in two
 * ways: once per batch and once per flush. A BatchBuffer holds this reporter as its callback and
 * drives it through onBatch and onFlush. onBatch appends one formatted value and one average to
 * the matching pair of fields for each recognised key, then logs the running strings. onFlush
 * trims each string, logs all eight together with the channel and hands them to a StatsParams
 * service. It then resets the fields, so each flush reports only what arrived since the previous
 * one.
 */
package app.metrics

import lists.ListJoiner
import StringUtils.StringSplitter as StringUtils
import ranges.IndexRange
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger as Analytics
import LongAppenders.AppBootstrap.appendDecoded
import android.os.Looper
import app.batch.BatchBuffer
import app.platform.Registry2
import app.stats4.StatsParams
import app.util.log.LogHelper
import unnamed.ReflectionUtils
import java.util.Locale

/**
 * The constructor timers and optional Looper go straight to the BatchBuffer; channel is sent first
 * in every flush report.
 */
open class MetricsReporter(val channel: String, flushTimer: Long, idleTimer: Long, looper: Looper?) : BatchBuffer.Callback2<Double> {

    /**
     * The four keys that onBatch matches with `when`, which compares strings by equality; a batch
     * entry under any other key is ignored.
     */
    val keyFirst: String = StringDecoder2.decode("aucpgae__upsp")
    val keySecond: String = StringDecoder2.decode("sucygae__ussp")
    val keyThird: String = StringDecoder2.decode("arp_mguomya_psee")
    val keyFourth: String = StringDecoder2.decode("sry_mguomya_ssee")

    /**
     * Eight accumulators, two per key: a Values string built from findNumber and a Percents string
     * built from averageOf. They grow in step because both are appended in the same branch.
     */
    var firstValues: String = StringDecoder2.decode("")
    var firstPercents: String = StringDecoder2.decode("")
    var secondValues: String = StringDecoder2.decode("")
    var secondPercents: String = StringDecoder2.decode("")
    var thirdValues: String = StringDecoder2.decode("")
    var thirdPercents: String = StringDecoder2.decode("")
    var fourthValues: String = StringDecoder2.decode("")
    var fourthPercents: String = StringDecoder2.decode("")
    /**
     * Declared after every string field, so Kotlin has initialised those fields before the buffer
     * is given a reference to this reporter.
     */
    val aggregator: BatchBuffer<Double> = BatchBuffer(flushTimer, idleTimer, this, looper)

    /**
     * Runs when the buffer flushes: it reports whatever has built up since the last flush and then
     * starts a fresh window.
     */
    override fun onFlush() {
        // The whole report depends on the first series alone. The other seven strings are sliced
        // and sent without their own check.
        if (this.firstValues.isNotEmpty()) {
            // Drop the trailing separator from each accumulated list
            val lastFirstValue = StringUtils.slice(this.firstValues, IndexRange(0, this.firstValues.length - 2, 1))
            val lastFirstPercent = StringUtils.slice(this.firstPercents, IndexRange(0, this.firstPercents.length - 2, 1))
            val lastSecondValue = StringUtils.slice(this.secondValues, IndexRange(0, this.secondValues.length - 2, 1))
            val lastSecondPercent = StringUtils.slice(this.secondPercents, IndexRange(0, this.secondPercents.length - 2, 1))
            val lastThirdValue = StringUtils.slice(this.thirdValues, IndexRange(0, this.thirdValues.length - 2, 1))
            val lastThirdPercent = StringUtils.slice(this.thirdPercents, IndexRange(0, this.thirdPercents.length - 2, 1))
            val lastFourthValue = StringUtils.slice(this.fourthValues, IndexRange(0, this.fourthValues.length - 2, 1))
            val lastFourthPercent = StringUtils.slice(this.fourthPercents, IndexRange(0, this.fourthPercents.length - 2, 1))

            // Assembles one log line that starts with a decoded prefix and ends with
            // lastFourthPercent.
            val sb = StringBuilder()
            sb.append(StringDecoder2.decode("ala,:_saoscitnfnt_ci:h_rlencoftnt"))

            // Each call's first argument is the percent string of the series before it, so the
            // line reads channel, firstValue, firstPercent, secondValue, and so on, with a decoded
            // label before each value.
            LogHelper.appendEncodedParts(sb, this.channel, ",_pkppcuapae_:", lastFirstValue, ",__agv:puppac")
            LogHelper.appendEncodedParts(sb, lastFirstPercent, ",_skppcuayse_:", lastSecondValue, ",__sgv:supyac")
            LogHelper.appendEncodedParts(sb, lastSecondPercent, ",o:rppepkaam_y_em", lastThirdValue, ",oay_g_mervppsm:")
            LogHelper.appendEncodedParts(sb, lastThirdPercent, ",o:rypeskasm_y_em", lastFourthValue, ",osy_g_mervsysm:")

            val str = sb.append(lastFourthPercent).toString()
            // The assembled line is sent under tag "L" before the same values go to the stats
            // service.
            Analytics.track("L", str)

            // The service lookup is cast to StatsParams; a service of any other type would throw
            // ClassCastException here.
            val registry = Registry2.lazyRegistry
            (Registry2.getService(StringDecoder2.decode("ftoa___rfnlcsttis")) as StatsParams).apply {
                // Nine entries are put: the channel plus the eight trimmed strings, each under its
                // own decoded key.
                put(StringDecoder2.decode("channel"), this@MetricsReporter.channel)
                put(StringDecoder2.decode("app_pc_kaupe"), lastFirstValue)
                put(StringDecoder2.decode("aaup_g_pvcp"), lastFirstPercent)
                put(StringDecoder2.decode("spp_sc_kauye"), lastSecondValue)
                put(StringDecoder2.decode("saup_g_svcy"), lastSecondPercent)
                put(StringDecoder2.decode("arppm_kape_ymeo"), lastThirdValue)
                put(StringDecoder2.decode("ar_vymeospp_mg"), lastThirdPercent)
                put(StringDecoder2.decode("srspm_kaye_ymeo"), lastFourthValue)
                put(StringDecoder2.decode("sr_vymeossy_mg"), lastFourthPercent)
                // The timeout is set to zero before flush(), so the parameters are sent as part of
                // this callback.
                withTimeout(0)
                flush()
            }
        }

        // The reset runs outside the `if`, so all eight fields go back to their starting value
        // even when nothing was reported.
        this.firstValues = StringDecoder2.decode("")
        this.firstPercents = StringDecoder2.decode("")
        this.secondValues = StringDecoder2.decode("")
        this.secondPercents = StringDecoder2.decode("")
        this.thirdValues = StringDecoder2.decode("")
        this.thirdPercents = StringDecoder2.decode("")
        this.fourthValues = StringDecoder2.decode("")
        this.fourthPercents = StringDecoder2.decode("")
    }

    /**
     * Receives one batch as a LinkedHashMap from key to its list of doubles, and walks the entries
     * in insertion order.
     */
    override fun onBatch(map: LinkedHashMap<String, List<Double>>) {
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value as List<Double>

            when (key) {
                this.keyFirst -> {
                    // A null from findNumber skips the branch entirely, so neither the Values nor
                    // the Percents string grows and the pair stays aligned.
                    ListJoiner.findNumber(value)?.let {
                        // The first two series are scaled by 100 before formatting. For example, a
                        // found number of 0.5 is formatted from 50.0.
                        this.firstValues = ReflectionUtils.newBuilder(this.firstValues)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), it.toDouble() * 100)).toString()
                        // A comma follows every appended value, which is the trailing separator
                        // that onFlush later cuts off.
                        this.firstValues = appendDecoded(",", ReflectionUtils.newBuilder(this.firstValues))

                        // The Percents string records averageOf over the whole list, unscaled,
                        // unlike the Values string above it.
                        this.firstPercents = ReflectionUtils.newBuilder(this.firstPercents)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), ListJoiner.averageOf(value))).toString()
                        this.firstPercents = appendDecoded(",", ReflectionUtils.newBuilder(this.firstPercents))

                        // The running strings are logged after every batch, so each log line holds
                        // every value gathered since the last flush, not only this batch's value.
                        val sb = StringBuilder()
                        sb.append(StringDecoder2.decode("OatP(D-_ME_{sCenAaUtSenP>egvPEGArU")).append(this.firstValues).append("},{ ")
                        sb.append(this.firstPercents).append(StringDecoder2.decode("})"))
                        Analytics.track(StringDecoder2.decode("RIractosrRnSctoedfte"), sb.toString())
                    }
                }
                this.keySecond -> {
                    ListJoiner.findNumber(value)?.let {
                        this.secondValues = ReflectionUtils.newBuilder(this.secondValues)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), it.toDouble() * 100)).toString()
                        this.secondValues = appendDecoded(",", ReflectionUtils.newBuilder(this.secondValues))

                        this.secondPercents = ReflectionUtils.newBuilder(this.secondPercents)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), ListJoiner.averageOf(value))).toString()
                        this.secondPercents = appendDecoded(",", ReflectionUtils.newBuilder(this.secondPercents))

                        val sb = StringBuilder()
                        sb.append(StringDecoder2.decode("OatP(D-_ME_{sCenAaUtSenS>egvYEGSrU")).append(this.secondValues).append("},{ ")
                        sb.append(this.secondPercents).append(StringDecoder2.decode("})"))
                        Analytics.track(StringDecoder2.decode("RIractosrRnSctoedfte"), sb.toString())
                    }
                }
                // The third and fourth series format the found number as is, without the ×100
                // scaling: 0.5 stays 0.5.
                this.keyThird -> {
                    ListJoiner.findNumber(value)?.let {
                        this.thirdValues = ReflectionUtils.newBuilder(this.thirdValues)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), it.toDouble())).toString()
                        this.thirdValues = appendDecoded(",", ReflectionUtils.newBuilder(this.thirdValues))

                        this.thirdPercents = ReflectionUtils.newBuilder(this.thirdPercents)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), ListJoiner.averageOf(value))).toString()
                        this.thirdPercents = appendDecoded(",", ReflectionUtils.newBuilder(this.thirdPercents))

                        val sb = StringBuilder()
                        sb.append(StringDecoder2.decode("OatEArv_SgnO{sM(EReAE-G>MMaeU_ntPPDYe")).append(this.thirdValues).append("},{ ")
                        sb.append(this.thirdPercents).append(StringDecoder2.decode("})"))
                        Analytics.track(StringDecoder2.decode("RIractosrRnSctoedfte"), sb.toString())
                    }
                }
                // Same steps as the third branch, writing to the fourth pair of fields and logging
                // with its own decoded prefix.
                this.keyFourth -> {
                    ListJoiner.findNumber(value)?.let {
                        this.fourthValues = ReflectionUtils.newBuilder(this.fourthValues)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), it.toDouble())).toString()
                        this.fourthValues = appendDecoded(",", ReflectionUtils.newBuilder(this.fourthValues))

                        this.fourthPercents = ReflectionUtils.newBuilder(this.fourthPercents)
                            .append(String.format(Locale.ENGLISH, StringDecoder2.decode("%.f2"), ListJoiner.averageOf(value))).toString()
                        this.fourthPercents = appendDecoded(",", ReflectionUtils.newBuilder(this.fourthPercents))

                        val sb = StringBuilder()
                        sb.append(StringDecoder2.decode("OatEArv_SgnO{sM(EReSE-G>MMaeU_ntSYDYe")).append(this.fourthValues).append("},{ ")
                        sb.append(this.fourthPercents).append(StringDecoder2.decode("})"))
                        Analytics.track(StringDecoder2.decode("RIractosrRnSctoedfte"), sb.toString())
                    }
                }
            }
        }
    }
}
