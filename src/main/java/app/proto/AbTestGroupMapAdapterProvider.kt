package app.proto

import com.squareup.wire.ProtoAdapter

// Провайдер адаптера Map<String, AbTestGroup> (поле result) для ленивой инициализации.
object AbTestGroupMapAdapterProvider : () -> ProtoAdapter<Map<String, AbTestGroup>> {
    /**
     * Builds a new adapter per call; values use AbTestGroup.ADAPTER.
     */
    override fun invoke(): ProtoAdapter<Map<String, AbTestGroup>> =
        ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, AbTestGroup.ADAPTER)
}
