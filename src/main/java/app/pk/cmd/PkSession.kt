/*
 * Holds PK session state as received in JSON: result data in pkResult, timing in restTime and
 * endTimestamp. getRemainingTime turns the timing into seconds left. It corrects the local clock
 * by the offset from ServerTimeSync, imported as AppConfig, and logs its inputs at debug level.
 * PkResultCmd exposes this as restTime and reads pkResult for both sides' win values.
 */
package app.pk.cmd

import format.FieldFormatter

import StringDecoder.StringDecoder

import app.util7.ServerTimeSync as AppConfig

import app.core4.Logger as LogModule

import com.google.gson.annotations.SerializedName

import kotlin.math.min

class PkSession {
    @SerializedName("c_model")
    private val model = 1

    @SerializedName("c_type")
    private val type = 0

    @SerializedName("end_type")
    private val endType = 0

    @SerializedName("pk_rest_time")
    private val restTime = 0

    @SerializedName("end_timestamp")
    private val endTimestamp = 0

    @SerializedName("pk_result")
    private val pkResult: PkResult? = null

    fun getPkResult(): PkResult? {
        return pkResult
    }

    /**
     * Seconds left until the end timestamp, corrected by the server time offset and capped at the rest time.
     */
    fun getRemainingTime(): Int {
        // A non-positive endTimestamp means no absolute end is known, so the stored rest time is
        // returned unchanged and nothing is logged.
        if (endTimestamp <= 0) {
            return restTime
        }
        val currentTimeMillis = System.currentTimeMillis()
        // endTimestamp is in seconds and the clock is in milliseconds. The offset is added in
        // milliseconds and the sum is divided by 1000, dropping the remainder. For example,
        // endTimestamp 1000, clock 985400 ms and offset 600 ms give 986 s and a diff of 14.
        val diff = (endTimestamp - (currentTimeMillis + AppConfig.serverTimeOffset) / 1000).toInt()
        val tag = StringDecoder.decode("PmieRmoKTo")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("PdlwtotteRRoinusEnmepmno gToeK= CRkaed"))
        FieldFormatter.appendIntAndLabel(builder, restTime, " sdptmiemneaT=")
        // The log line records restTime, endTimestamp, diff and the offset, so a gap between
        // server and local time can be traced.
        LogModule.d(
            tag,
            builder.append(endTimestamp)
                .append(StringDecoder.decode(" ifd=f"))
                .append(diff)
                .append(StringDecoder.decode(" =fxmiieT"))
                .append(AppConfig.serverTimeOffset)
                .toString()
        )
        // Caps the result at restTime: a diff of 14 with restTime 10 returns 10. Once the end time
        // has passed, diff is negative and is returned as it is.
        return min(diff, restTime)
    }


    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Pd=(RoEoleKmMcodn"))
        FieldFormatter.appendIntAndLabel(builder, model, ", Tepc=y")
        FieldFormatter.appendIntAndLabel(builder, type, ",ep=eTd yn")
        FieldFormatter.appendIntAndLabel(builder, endType, ",TR em=ktspie")
        FieldFormatter.appendIntAndLabel(builder, restTime, ",eeain=p Ttsdmm")
        FieldFormatter.appendIntAndLabel(builder, endTimestamp, ",lseu=kptR ")
        // A null pkResult prints as "null".
        return builder.append(pkResult).append(')').toString()
    }

    override fun hashCode(): Int {
        // With every default and a null pkResult the steps are 1, 31, 961, 29791, 923521,
        // 28629151.
        var result = model
        result = 31 * result + type
        result = 31 * result + endType
        result = 31 * result + restTime
        result = 31 * result + endTimestamp
        result = 31 * result + (pkResult?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkSession) return false

        if (model != other.model) return false
        if (type != other.type) return false
        if (endType != other.endType) return false
        if (restTime != other.restTime) return false
        if (endTimestamp != other.endTimestamp) return false
        if (pkResult != other.pkResult) return false

        return true
    }


}
