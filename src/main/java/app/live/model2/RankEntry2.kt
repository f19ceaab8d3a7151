package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder
import format.AppUtils as CountFormatter

class RankEntry2(
    @SerializedName("uid")
    val userId: String? = null,
    @SerializedName("num")
    val count: Long = 0L,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("rank")
    val rank: Int = 0
) {
    /**
     * updatedAt and pinned sit outside the constructor. They are left out of equals, hashCode and
     * toString, so two entries differing only in these compare equal.
     */
    var updatedAt: Long? = null
    var pinned: Boolean = false

    /** The seat (mic index) an income entry of a video party room belongs to. */
    @SerializedName("mic_index")
    private val micIndex: Int = 0

    /** The amount the seat's lowest-amount check compares (only positive amounts count). */
    @SerializedName("amount")
    private val amount: Long = 0L

    /** Set by the room holder: whether this entry has the lowest positive amount at its mic index. */
    var isLowest: Boolean = false

    /** The room-wide total the entry arrived with (null when the event carried none). */
    var total: Long? = null

    /** The entry's user id (the "uid" field), under the name the room holder reads it with. */
    @get:JvmName("uidValue")
    val uid: String? get() = userId

    fun getUid(): String? = userId

    fun getMicIndex(): Int = micIndex

    fun getAmount(): Long = amount
    /**
     * Recomputed from count on every read, so it always reflects the current count.
     */
    val formattedCount: String get() = CountFormatter.formatCompactCount(count)

    override fun toString(): String {
        return StringDecoder.decode("Medm=nIufocI(cioni") + userId +
            StringDecoder.decode(",nm =u") + count +
            ", type=" + type +
            ", rank=" + rank + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankEntry2) return false
        if (userId != other.userId) return false
        if (count != other.count) return false
        if (type != other.type) return false
        if (rank != other.rank) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        // count is a Long, so its hash folds the high and low 32 bits together.
        result = 31 * result + count.hashCode()
        result = 31 * result + type
        result = 31 * result + rank
        return result
    }

}
