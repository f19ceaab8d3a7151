/*
 * Lazily builds one shared Wire adapter for int32-to-string map entries.
 */
package app.banner2

import com.squareup.wire.ProtoAdapter

val RELATION_MESSAGE_STATUS: ProtoAdapter<Map<Int, String>> by lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING)
}
