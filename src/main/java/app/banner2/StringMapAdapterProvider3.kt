/*
 * Supplies a new Wire map adapter with string keys and string values on each invocation.
 */
package app.banner2

import com.squareup.wire.ProtoAdapter

object StringMapAdapterProvider3 : Function0<ProtoAdapter<Map<String, String>>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }
}
