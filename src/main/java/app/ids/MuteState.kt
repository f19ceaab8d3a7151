/*
 * Records a room id, member ids and a mute flag; hashCode folds roomId, then mute, then memberIds
 * by 31, over the same fields the generated equals compares.
 */
package app.ids

import StringDecoder.StringDecoder

data class MuteState(val roomId: Long, val memberIds: List<Long>, val mute: Boolean) {
    override fun hashCode(): Int = (roomId.hashCode() * 31 + mute.hashCode()) * 31 + memberIds.hashCode()

    override fun toString(): String =
        StringDecoder.decode("MpuGgt(eou=pqerdorIRu") + roomId + ", mute=" + mute + ",Ur sd=atetig" + memberIds + ")"
}
