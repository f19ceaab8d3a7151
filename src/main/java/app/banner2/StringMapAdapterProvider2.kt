/*
 * Each invoke builds and returns a new Wire adapter for string-to-string maps, with STRING for
 * both keys and values.
 */
package app.banner2

import com.squareup.wire.ProtoAdapter

object StringMapAdapterProvider2 : Function0<ProtoAdapter<Map<String, String>>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.newMapAdapter(
            keyAdapter = ProtoAdapter.STRING,
            valueAdapter = ProtoAdapter.STRING,
        )
}
