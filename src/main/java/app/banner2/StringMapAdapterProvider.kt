/*
 * Supplies a Wire adapter for maps with string keys and string values, building a new adapter on
 * each call.
 */
package app.banner2

import com.squareup.wire.ProtoAdapter

object StringMapAdapterProvider : () -> ProtoAdapter<Map<String, String>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> {
    val keyAdapter = ProtoAdapter.STRING
    return ProtoAdapter.newMapAdapter(keyAdapter, keyAdapter)
  }
}
