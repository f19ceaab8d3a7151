package app.proto

import kotlin.jvm.functions.Function0
import com.squareup.wire.ProtoAdapter

/**
 * Supplies the adapter for a map from string keys to [VideoChatMicRenewalStatus] values.
 */
object StringMapAdapterFactory : Function0<ProtoAdapter<*>> {
    /**
     * A new map adapter is built on every call, with keys encoded as STRING.
     */
    override fun invoke()  = 
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, VideoChatMicRenewalStatus.ADAPTER)
}
