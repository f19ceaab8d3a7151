package app.proto

import com.squareup.wire.ProtoAdapter

// Провайдер адаптера Map<String, String> (поле group_names) для ленивой инициализации.
object StringMapAdapterProvider : () -> ProtoAdapter<Map<String, String>> {
    /**
     * Builds a new adapter on each call; lazy callers cache it.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
