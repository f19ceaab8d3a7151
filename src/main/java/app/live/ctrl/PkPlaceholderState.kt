/*
 * Models a stateless placeholder whose instances all compare equal and whose text form is
 * assembled from decoded label pieces and fixed values.
 */
package app.live.ctrl

import StringDecoder.StringDecoder as StringDecoder2
import app.livecall.TextBuilders

class PkPlaceholderState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkPlaceholderState) return false
        // Any two instances of this type are equal, since there are no fields to compare.
        return true
    }

    // this stateless type gives the same hash for every instance
    override fun hashCode(): Int = 0

    override fun toString(): String {
        // The appended values are literal null and false constants, not read from the instance.
        return TextBuilders.finish(
            ",elaclc=eS n",
            StringBuilder().append(StringDecoder2.decode("CtcaarvnlaEoD=U(ahdneitl")).append(null as String?)
                .append(StringDecoder2.decode(",eaEenCp=nracxelli c")).append(false)
                .append(StringDecoder2.decode(",lo dI=oaCrlm")).append(null as String?)
                .append(StringDecoder2.decode(",ce en=vSteen")).append(null as Any?),
            "null)"
        )
    }
}
