package app.remote

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What a risk keyword ([RiskKeyword]) is checked against: nothing, the user, or the pay channel
 * (the remote toggle kinds 0, 1, 2). The wire value is the tag of the constant.
 */
enum class RemoteKeywordType(override val value: Int) : WireEnum {
    KEYWORD_TYPE_NONE(0),
    KEYWORD_TYPE_USER(1),
    KEYWORD_TYPE_PAY_CHANNEL(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RemoteKeywordType> = object : EnumAdapter<RemoteKeywordType>(
            RemoteKeywordType::class, Syntax.PROTO_3, KEYWORD_TYPE_NONE
        ) {
            override fun fromValue(value: Int): RemoteKeywordType? = RemoteKeywordType.fromValue(value)
        }

        /** The constant of a wire tag; null for an unknown tag. */
        @JvmStatic
        fun fromValue(value: Int): RemoteKeywordType? = entries.firstOrNull { it.value == value }
    }
}
