/*
 * Supplies a Wire adapter for string-to-string maps, calling newMapAdapter with STRING for both
 * keys and values on each invoke.
 */
package app.proto2

import com.squareup.wire.ProtoAdapter

object StringMapAdapterFactory : () -> ProtoAdapter<Map<String, String>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> =
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
