package anchor.proto

import com.squareup.wire.ProtoAdapter

/**
 * Lazily supplies the string-to-int32 map adapter for [AnchorStatusMap].
 */
internal object AnchorStatusMapAdapterProvider : () -> ProtoAdapter<Map<String, Int>> {
    /**
     * Returns a new adapter on each call. The lazy delegate calls this once per
     * AnchorStatusMapAdapter instance.
     */
    override fun invoke(): ProtoAdapter<Map<String, Int>> {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32)
    }
}
