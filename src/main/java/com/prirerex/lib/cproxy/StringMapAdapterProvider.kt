/*
 * Supplies, on each call, a new protobuf map adapter for string keys and string values.
 */
package com.prirerex.lib.cproxy

import com.squareup.wire.ProtoAdapter

internal object StringMapAdapterProvider : Function0<ProtoAdapter<Map<String, String>>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
      ProtoAdapter.STRING)
}
