/*
 * Holds two values of the same type parameter; the resolver constructor casts one DnsResolver into
 * both slots, and toString wraps them in decoded labels.
 */
package app.dns

import app.dns2.DnsResolver
import StringDecoder.StringDecoder as StringDecoder2

internal data class Pair2<Config>(val first: Config, val second: Config) {

    constructor(resolver: DnsResolver) : this(resolver as Config, resolver as Config)

    override fun toString(): String {
        return StringBuilder().append(StringDecoder2.decode("InnrNeeih(tat=tpOOpnnneeioEoittc")).append(first)
            .append(StringDecoder2.decode(",Oriea=n ntpyot")).append(second).append(')').toString()
    }

}
