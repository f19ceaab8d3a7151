/*
 * Describes one PK match as received in JSON: model, type, match type, start and end times, and an
 * anchor record for each side. Only match type, start time, end timestamp and the two anchor
 * records have getters. Model and type are read only by toString, equals and hashCode. PkStatusCmd
 * reads getMatchType to decide whether a PK is valid.
 */
package app.pk.cmd

import format.FieldFormatter

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.lib_commons.model.live.PKTargetAnchorInfo
import com.google.gson.annotations.SerializedName

class PkInfo {
    /**
     * model defaults to 1 while the other integers default to 0. This matters when the JSON omits
     * the key, because equals and hashCode still compare it.
     */
    @SerializedName("c_model")
    private val model = 1


    @SerializedName("c_type")
    private val type = 0

    @SerializedName("c_match_type")
    private val matchType = 0

    @SerializedName("start_time")
    private val startTime = 0

    @SerializedName("end_timestamp")
    private val endTimestamp = 0

    @SerializedName("target_anchor_info")
    private val targetAnchorInfo: PKTargetAnchorInfo? = null

    @SerializedName("me_anchor_info")
    private val meAnchorInfo: PKTargetAnchorInfo? = null

    fun getMatchType(): Int {
        return matchType
    }

    fun getStartTime(): Int {
        return startTime
    }

    fun getEndTimestamp(): Int {
        return endTimestamp
    }

    fun getTargetAnchorInfo(): PKTargetAnchorInfo? {
        return targetAnchorInfo
    }

    fun getMeAnchorInfo(): PKTargetAnchorInfo? {
        return meAnchorInfo
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("AMuePsla(henRctKdchcloroMt="))
        FieldFormatter.appendIntAndLabel(builder, model, ", Tepc=y")
        FieldFormatter.appendIntAndLabel(builder, type, ",Ta ep=Mhccyt")
        FieldFormatter.appendIntAndLabel(builder, matchType, ",irtsaT=et m")
        FieldFormatter.appendIntAndLabel(builder, startTime, ",eeain=p Ttsdmm")
        FieldFormatter.appendIntAndLabel(builder, endTimestamp, ",Afent=hr Iroacntog")
        // Both anchor records go through StringBuilder.append, so a null one prints as "null".
        return builder.append(targetAnchorInfo).append(StringDecoder.decode(",c=hsIAeof frolnn")).append(meAnchorInfo)
            .append(')').toString()
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31. With every default (model 1,
        // the other integers 0, both anchors null) the steps are 1, 31, 961, 29791, 923521,
        // 28629151, 887503681.
        var result = model
        result = 31 * result + type
        result = 31 * result + matchType
        result = 31 * result + startTime
        result = 31 * result + endTimestamp
        result = 31 * result + (targetAnchorInfo?.hashCode() ?: 0)
        result = 31 * result + (meAnchorInfo?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkInfo) return false

        // Every field is compared, including model and type, so two matches that differ only in a
        // field without a getter are still unequal.
        if (model != other.model) return false
        if (type != other.type) return false
        if (matchType != other.matchType) return false
        if (startTime != other.startTime) return false
        if (endTimestamp != other.endTimestamp) return false
        if (targetAnchorInfo != other.targetAnchorInfo) return false
        if (meAnchorInfo != other.meAnchorInfo) return false

        return true
    }


}
