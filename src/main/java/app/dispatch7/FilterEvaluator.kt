/*
 * Checks a tree of filter conditions against one cached set of public parameters describing the
 * app, device and session. evaluateCond builds those parameters on first use through initPubPara.
 * It recurses through AND, OR and NOT nodes. For each leaf it picks one parameter by field name
 * and passes it, with the condition's single and list values, to compareByOp. Every call on the
 * same instance shares the cached pubPara, so it is built once and rebuilt only after it is set
 * back to null.
 */
package app.dispatch7

import app.config.ConfigStore
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.scommon.FilterCond
import com.prirerex.lib.scommon.Op
import com.prirerex.lib.scommon.PubPara
import pay.net.MediaUtils

class FilterEvaluator {
    /**
     * Null means not built yet, so the next evaluateCond call runs initPubPara. Assigning null
     * from outside forces a rebuild.
     */
    var pubPara: PubPara? = null

    /**
     * A null condition gives false. Nested sub-conditions are always evaluated with log set to
     * false, so a tree logs only its top-level result.
     */
    fun evaluateCond(cond: FilterCond?, log: Boolean): Boolean {
        if (cond == null) {
            RpcLog.logDebug(StringDecoder2.decode("NefoekrihCtcy"), StringDecoder2.decode("nlkuFclteieoht inxCr: yfpel"))
            return false
        }

        if (pubPara == null) {
            initPubPara()
        }

        val result = when (cond.op) {
            // all and any stop at the first deciding child. An AND with no sub-conditions gives
            // true and an OR with none gives false.
            Op.OP_AND -> cond.sub_conds.all { evaluateCond(it, false) }
            Op.OP_OR -> cond.sub_conds.any { evaluateCond(it, false) }
            // Only the first sub-condition counts and any others are ignored. A NOT with none
            // gives false rather than true.
            Op.OP_NOT -> cond.sub_conds.getOrNull(0)?.let { !evaluateCond(it, false) } ?: false
            else -> {
                // The local copy lets the compiler treat the parameters as non-null in the
                // branches below.
                val p = pubPara
                if (p == null) {
                    false
                } else {
                    // String fields compare with str_val or str_vals, and the three numeric fields
                    // with int_val or int_vals. Ordering operators on strings compare character by
                    // character, so ver "1.10" with OP_LT against "1.9" is true.
                    when (cond.field_name) {
                        StringDecoder2.decode("rle") -> compareByOp(p.rel, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("pgk") -> compareByOp(p.pkg, cond.str_val, cond.str_vals, cond.op)
                        // The enum's number is widened to Long so that both arguments of
                        // compareByOp share one type with int_val.
                        StringDecoder2.decode("gneerd") -> compareByOp(p.gender.value.toLong(), cond.int_val, cond.int_vals, cond.op)
                        StringDecoder2.decode("ddi") -> compareByOp(p.did, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("vre") -> compareByOp(p.ver, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("vecr") -> compareByOp(p.verc, cond.int_val, cond.int_vals, cond.op)
                        StringDecoder2.decode("oevr_ips_a") -> compareByOp(p.os_api_ver, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("o_esrv") -> compareByOp(p.os_ver, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("biz_ver") -> compareByOp(p.biz_ver, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("lna") -> compareByOp(p.lan, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("cuo") -> compareByOp(p.cou, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("sub_cha") -> compareByOp(p.sub_cha, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("cah") -> compareByOp(p.cha, cond.str_val, cond.str_vals, cond.op)
                        StringDecoder2.decode("os_type") -> compareByOp(p.os_type.value.toLong(), cond.int_val, cond.int_vals, cond.op)
                        // Fields this evaluator does not know pass the check
                        else -> true
                    }
                }
            }
        }

        if (log) {
            RpcLog.logDebug(
                StringDecoder2.decode("NefoekrihCtcy"),
                StringDecoder2.decode("nlktrxi FeeocCyfte=phi:") + cond.raw_expr + StringDecoder2.decode(" rstle=u") + result
            )
        }

        return result
    }

    fun initPubPara() {
        // Throws if MediaUtils.application is still null. Each rebuild reads the current request
        // config.
        pubPara = buildPubParaData(MediaUtils.application!!, ConfigStore.requestConfig).toPubPara()
        if (DebugFlags.enabled) {
            RpcLog.logDebug(StringDecoder2.decode("NefoekrihCtcy"), StringDecoder2.decode("cuuPemaPtbarrrn=") + pubPara)
        }
    }

    companion object {
        /**
         * The ordering operators use compareTo. IN and NOT_IN ignore b and test equality against
         * each list entry, so a=5 with list [3, 5] gives true for IN. With an empty list, IN gives
         * false and NOT_IN gives true. Any other operator gives false.
         */
        fun <T : Comparable<T>> compareByOp(a: T, b: T, list: List<T>, op: Op): Boolean = when (op) {
            Op.OP_EQUAL -> a == b
            Op.OP_NE -> a != b
            Op.OP_LT -> a < b
            Op.OP_GT -> a > b
            Op.OP_LTE -> a <= b
            Op.OP_GTE -> a >= b
            Op.OP_IN -> list.any { it == a }
            Op.OP_NOT_IN -> list.none { it == a }
            else -> false
        }
    }
}
