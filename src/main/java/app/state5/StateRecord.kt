package app.state5

import ToStringHelper.StringAppender
import app.text.LongAppender
import finishers.BooleanAppender
import app.util.HashCombiner
import StringDecoder.StringDecoder

/**
 * isChecked is mutable and takes part in equals and hashCode, so changing it while a record is a
 * key in a hash-based set or map breaks lookup.
 */
class StateRecord(
    val id: Long = 0L,
    val title: String = StringDecoder.decode(""),
    var isChecked: Boolean = false
) {

    /** A user row as the paged user list builds it (id, nickname, avatar); not followed yet. */
    constructor(id: Long, title: String, avatar: String) : this(id, title, false) {
        this.avatar = avatar
    }

    /** The row's avatar url (the vibe list's cell image). */
    var avatar: String = StringDecoder.decode("")

    /** The page a tap on the row opens; nothing in the tree sets it, so it stays empty. */
    var target: String = StringDecoder.decode("")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StateRecord) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return isChecked == other.isChecked
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal records hash alike; 1231 and
        // 1237 match Boolean.hashCode for true and false.
        return HashCombiner.combine(title, id.hashCode() * 31, 31) + (if (isChecked) 1231 else 1237)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Pl(otoItml=uciedaWiPh"))
        LongAppender.append(builder, id, ",Utvaar=la r")
        StringAppender.append(builder, title, ",osgwlolni iF=")
        return BooleanAppender.appendAndFinish(builder, isChecked, ')')
    }
}
