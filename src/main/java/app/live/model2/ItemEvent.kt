/*
 * Wraps a single Outcome as a RoomState whose equality, hash and text form all come from that item
 * alone, so equal items give equal events.
 */
package app.live.model2

import StringDecoder.StringDecoder as StringCodec

class ItemEvent(val item: Outcome) : RoomState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemEvent) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String = StringCodec.decode("Dfe(toinIofelne=") + item + ")"
}
