package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum IntimacyBonus of the relation protocol (FollowHolder is the name this package's messages use):
 * the bonus an intimacy level grants; INTIMACY_BONUS_NONE is none. Only the default constant is known here; a number this version does not know decodes to
 * null, which the messages keep as an unknown field.
 */
public enum class FollowHolder(
  override val `value`: Int,
) : WireEnum {
  INTIMACY_BONUS_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowHolder> = object : EnumAdapter<FollowHolder>(FollowHolder::class, Syntax.PROTO_3, INTIMACY_BONUS_NONE) {
      override fun fromValue(`value`: Int): FollowHolder? = FollowHolder.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FollowHolder? = entries.firstOrNull { it.value == `value` }
  }
}
