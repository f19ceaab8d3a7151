package app.proto2

// Wire numbers after NONE: not in the tree; the stages are named and numbered as the callers (GameStateHandler) first name them.

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status of a fun game play.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class FunGamePlayStatus(
  override val `value`: Int,
) : WireEnum {
  FUN_GAME_PLAY_STATUS_NONE(0),
  START(1),
  RESULT(2),
  SCORE(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FunGamePlayStatus> = object : EnumAdapter<FunGamePlayStatus>(
      FunGamePlayStatus::class,
      Syntax.PROTO_3,
      FUN_GAME_PLAY_STATUS_NONE
    ) {
      override fun fromValue(`value`: Int): FunGamePlayStatus? = FunGamePlayStatus.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): FunGamePlayStatus? = entries.firstOrNull { it.value == `value` }
  }
}
