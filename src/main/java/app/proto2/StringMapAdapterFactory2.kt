/*
 * Supplies a Wire map adapter with string keys and values, used lazily by ChatMessageAdapter.
 */
package app.proto2

import com.squareup.wire.ProtoAdapter

internal object StringMapAdapterFactory2 : Function0<ProtoAdapter<Map<String, String>>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(
      ProtoAdapter.STRING, ProtoAdapter.STRING)
}
