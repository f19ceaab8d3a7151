package app.proto2

// Wire numbers after NONE: not in the tree; numbered in the order the callers first name them (the guess game).

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of fun game played in a call or room.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class FunGamePlayType(
  override val `value`: Int,
) : WireEnum {
  FUN_GAME_PLAY_TYPE_NONE(0),
  FUN_GAME_PLAY_TYPE_GUESS(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FunGamePlayType> = object : EnumAdapter<FunGamePlayType>(
      FunGamePlayType::class,
      Syntax.PROTO_3,
      FUN_GAME_PLAY_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): FunGamePlayType? = FunGamePlayType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): FunGamePlayType? = entries.firstOrNull { it.value == `value` }
  }
}
