/*
 * Supplies an integer read from a preferences store, falling back to 1 when the key is missing.
 */
package app.ixrevio

import StringDecoder.StringDecoder as StringDecoder2
import StringDecoder.StringDecoder

/** 读取配置中的整数值，缺省为 1。 */
internal object RecordMaxDurationProvider : () -> Int {
    override fun invoke(): Int {
        return StringDecoder2.getPreferences(
            StringDecoder.decode("baes"),
            StringDecoder.decode("fodu_ena_oarrdclp_rhcoun")
        ).getInt(StringDecoder.decode("mtu_ndanorii"), 1)
    }
}
