/*
 * Describes a mic change read through Gson (change_type, change_uid, mic_id), with value equality
 * over all three fields. Unlike the other models here, its properties are var, so changing a field
 * after creation also changes its hashCode. That matters while an instance is held in a hash-based
 * collection.
 */
package app.live.model2

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

class MicChangeInfo(
    @SerializedName("change_type") var changeType: String? = StringDecoder.decode(""),
    @SerializedName("change_uid") var changeUid: String? = StringDecoder.decode(""),
    @SerializedName("mic_id") var micId: Int? = -1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MicChangeInfo) return false
        if (changeType != other.changeType) return false
        if (changeUid != other.changeUid) return false
        if (micId != other.micId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = changeType?.hashCode() ?: 0
        result = 31 * result + (changeUid?.hashCode() ?: 0)
        // micId is a nullable Int, so a null id hashes as 0, while the default -1 hashes as -1.
        result = 31 * result + (micId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("Cega(pvTEythncegna=ehne"))
        sb.append(changeType)
        sb.append(",Unhcae=dg i")
        sb.append(changeUid)
        sb.append(",MhdigneIc ca=")
        sb.append(micId)
        sb.append(')')
        return sb.toString()
    }
}
