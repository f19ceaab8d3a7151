package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum UserFollowRelation of the common user protocol: how two users follow each other;
 * USER_FOLLOW_RELATION_NONE is no follow. Only the default constant is known here; a number this
 * version does not know decodes to null, which the messages keep as an unknown field.
 */
public enum class UserFollowRelation(
  override val `value`: Int,
) : WireEnum {
  USER_FOLLOW_RELATION_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserFollowRelation> = object : EnumAdapter<UserFollowRelation>(UserFollowRelation::class, Syntax.PROTO_3, USER_FOLLOW_RELATION_NONE) {
      override fun fromValue(`value`: Int): UserFollowRelation? = UserFollowRelation.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): UserFollowRelation? = entries.firstOrNull { it.value == `value` }
  }
}
