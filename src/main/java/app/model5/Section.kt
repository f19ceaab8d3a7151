/*
 * Groups a count with a list of items and a list of flagged records. Equality compares the two
 * lists element by element through List equals, then compares the count.
 */
package app.model5

import StringDecoder.StringDecoder

import listformat.Clock

import app.livecall.TextBuilders

class Section(val count: Int = 0, val items: List<Item> = emptyList(), val flags: List<Flagged> = emptyList()) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Section -> return false
        }
        if (this.items != other.items) return false
        if (this.flags != other.flags) return false
        if (this.count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing starts from items, then flags, then count, unlike the constructor order. Equal
        // sections still hash the same because every compared field is included.
        var _res = items.hashCode()
        _res = (_res shl 5) - _res + flags.hashCode()
        _res = (_res shl 5) - _res + count
        return _res
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("NaTtPaeylrke(t=mRsUrosiows"))
        Clock.appendList(builder, items, ",Lw ts=edrria")
        Clock.appendList(builder, flags, ",as su=atSttk")
        return TextBuilders.appendIntChar(builder, count, ')')
    }
}
