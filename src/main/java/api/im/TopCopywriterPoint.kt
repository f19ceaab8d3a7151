package api.im

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a top copywriter ([TopCopywriter]) is shown; NONE when no place is set. A number this
 * build does not name is kept as an unknown field by the message's adapter.
 */
enum class TopCopywriterPoint(override val value: Int) : WireEnum {
    TOP_COPYWRITER_POINT_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TopCopywriterPoint> = object : EnumAdapter<TopCopywriterPoint>(
            TopCopywriterPoint::class, Syntax.PROTO_3, TOP_COPYWRITER_POINT_NONE
        ) {
            override fun fromValue(value: Int): TopCopywriterPoint? = TopCopywriterPoint.fromValue(value)
        }

        /** The constant of a wire tag; null for an unknown tag. */
        @JvmStatic
        fun fromValue(value: Int): TopCopywriterPoint? = entries.firstOrNull { it.value == value }
    }
}
