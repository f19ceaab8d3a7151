/*
 * Supplies, on each invoke call, a newly built Wire map adapter whose keys and values are both
 * encoded as strings.
 */
package app.banner2

import com.squareup.wire.ProtoAdapter

object StringMapAdapterFactory : Function0<ProtoAdapter<Map<String, String>>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.newMapAdapter(
            keyAdapter = ProtoAdapter.STRING,
            valueAdapter = ProtoAdapter.STRING,
        )
}
