/*
 * Pairs an Outcome with an integer position as one kind of RoomState, with value equality over
 * both fields, so two instances match only when index and item both match.
 */
package app.live.model2

import ToStringHelper.IntFieldAppender
import StringDecoder.StringDecoder as StringCodec

class IndexedItem(
    val index: Int,
    val item: Outcome,
) : RoomState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexedItem) return false
        if (index != other.index) return false
        if (item != other.item) return false
        return true
    }

    /**
     * Folds index first, then item, with multiplier 31; for example, index 2 and an item hash of 5
     * give 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + item.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("Cf=oanInxehei(gdn"))
        IntFieldAppender.appendField(builder, index, ", info=")
        return builder.append(item).append(')').toString()
    }
}
