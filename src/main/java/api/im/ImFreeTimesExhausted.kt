package api.im

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Why a user's free IM messages ran out ([FreeTimesMessage]); NONE when they have not. A number
 * this build does not name is kept as an unknown field by the messages' adapters.
 */
enum class ImFreeTimesExhausted(override val value: Int) : WireEnum {
    IM_FREE_TIMES_EXHAUSTED_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImFreeTimesExhausted> = object : EnumAdapter<ImFreeTimesExhausted>(
            ImFreeTimesExhausted::class, Syntax.PROTO_3, IM_FREE_TIMES_EXHAUSTED_NONE
        ) {
            override fun fromValue(value: Int): ImFreeTimesExhausted? = ImFreeTimesExhausted.fromValue(value)
        }

        /** The constant of a wire tag; null for an unknown tag. */
        @JvmStatic
        fun fromValue(value: Int): ImFreeTimesExhausted? = entries.firstOrNull { it.value == value }
    }
}
