package app.dns2

import KoV.aoG
import app.log.LogRecord

/**
 * Log record for one config lookup; getExtras and toString expose the same four fields.
 */
data class LookupEvent(
    val hostname: String,
    val status: String,
    val responseCode: String,
    val message: String,
) : LogRecord() {
    override val eventName = aoG.WF("fe_qssieuritdpsnsetemuorl_lr__l_ett_")

    override fun getExtras(): Map<String, String> {
        return mapOf(
            Pair(aoG.WF("ojcbte"), hostname),
            Pair(aoG.WF("rsletu"), status),
            Pair(aoG.WF("edoer_rrco"), responseCode),
            Pair(aoG.WF("esrrgaeoemrs_"), message),
        )
    }

    override fun toString(): String {
        return aoG.WF("Iqdpeat(itsmR=iluoseRnsL") + hostname +
            aoG.WF(",dCpo=thet ") + status +
            aoG.WF(",oorerC=er d") + responseCode +
            aoG.WF(",sroM=regr ") + message + ')'
    }
}
