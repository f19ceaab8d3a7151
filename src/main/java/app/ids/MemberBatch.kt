/*
 * Wraps a list of Member records, empty by default, with custom text output.
 */
package app.ids

import StringDecoder.StringDecoder

data class MemberBatch(val members: List<Member> = emptyList()) {
    override fun toString(): String =
        StringDecoder.decode("GMsruRsemGsert(peeebpbormm=") + members + ")"
}
