package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum UserRelationType of the relation protocol (UserRelationType is the name this package's messages use):
 * the kind of relation between two users; USER_RELATION_TYPE_NONE is no relation. Only the default constant is known here; a number this version does not know decodes to
 * null, which the messages keep as an unknown field.
 */
public enum class UserRelationType(
  override val `value`: Int,
) : WireEnum {
  USER_RELATION_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserRelationType> = object : EnumAdapter<UserRelationType>(UserRelationType::class, Syntax.PROTO_3, USER_RELATION_TYPE_NONE) {
      override fun fromValue(`value`: Int): UserRelationType? = UserRelationType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): UserRelationType? = entries.firstOrNull { it.value == `value` }
  }
}
