package app.splash

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a click on a splash item leads (the jumpObject of [SplashScreen]): nowhere, a main tab,
 * a common room, a chat room, or a web page. The wire value is the tag of the constant.
 */
enum class JumpType(override val value: Int) : WireEnum {
    SPLASH_SCREEN_JUMP_OBJECT_NONE(0),
    SPLASH_SCREEN_JUMP_OBJECT_MAIN_TAB(1),
    SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM(2),
    SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM(3),
    SPLASH_SCREEN_JUMP_OBJECT_H5(4),
    SPLASH_SCREEN_JUMP_OBJECT_H5_LOW_CODE(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<JumpType> = object : EnumAdapter<JumpType>(
            JumpType::class, Syntax.PROTO_3, SPLASH_SCREEN_JUMP_OBJECT_NONE
        ) {
            override fun fromValue(value: Int): JumpType? = JumpType.fromValue(value)
        }

        /** The constant of a wire tag; null for an unknown tag. */
        @JvmStatic
        fun fromValue(value: Int): JumpType? = entries.firstOrNull { it.value == value }
    }
}
