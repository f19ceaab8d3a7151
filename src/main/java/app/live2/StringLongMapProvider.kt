package app.live2

import com.squareup.wire.ProtoAdapter

// Supplies the adapter for string-to-int64 map fields.
val stringInt64MapProvider: () -> ProtoAdapter<Map<String, Long>> = {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT64)
}
