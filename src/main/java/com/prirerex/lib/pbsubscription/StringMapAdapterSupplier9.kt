/*
 * Supplies a new Wire adapter on each call for a protobuf map with string keys and values.
 */
package com.prirerex.lib.pbsubscription

import com.squareup.wire.ProtoAdapter

object StringMapAdapterSupplier9: () -> ProtoAdapter<Map<String, String>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
