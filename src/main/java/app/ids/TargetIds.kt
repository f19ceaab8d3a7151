/*
 * Pairs one id with a list of target ids and a custom text form.
 */
package app.ids

import StringDecoder.StringDecoder

data class TargetIds(val id: Long, val ids: List<Long>) {
    override fun toString(): String =
        StringDecoder.decode("KRpsoUur=gekce(dIqir") + id + ",Ur sd=atetig" + ids + ")"
}
