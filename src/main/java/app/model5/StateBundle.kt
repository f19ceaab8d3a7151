/*
 * Bundles four optional parts: a status, a section, a label and a timed label, each null by
 * default.
 */
package app.model5

import StringDecoder.StringDecoder

class StateBundle(val status: Status2? = null, val section: Section? = null, val label: Label? = null, val ticket: TimedLabel? = null) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StateBundle -> return false
        }
        if (this.status != other.status) return false
        if (this.section != other.section) return false
        if (this.label != other.label) return false
        if (this.ticket != other.ticket) return false
        return true
    }

    override fun hashCode(): Int {
        var _res = 0
        // hashCode on a nullable receiver returns 0 for null, so a bundle with every part null
        // hashes to 0.
        _res = (_res shl 5) - _res + this.status.hashCode()
        _res = (_res shl 5) - _res + this.section.hashCode()
        // Hashing the label through its text gives the same value as Label.hashCode, so equal
        // labels still yield equal bundle hashes.
        _res = (_res shl 5) - _res + (this.label?.text?.hashCode() ?: 0)
        _res = (_res shl 5) - _res + this.ticket.hashCode()
        return _res
    }

    override fun toString(): String {
        // String concatenation renders null parts as "null" rather than skipping them.
        return StringDecoder.decode("GieeLasebuisierdWUt(RSerp=nsvp") + status + StringDecoder.decode(",ronrseTsaa otUwPR=kyem") + section + StringDecoder.decode(",ntohso=sB u") + label + StringDecoder.decode(",Gnsitieti fv=") + ticket + ")"
    }
}
