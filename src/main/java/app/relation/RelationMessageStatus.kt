package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum RelationMessageStatus of the relation protocol (RelationMessageStatus is the name this package's messages use):
 * the state of a relation message; RELATION_MESSAGE_STATUS_NONE is unset. Only the default constant is known here; a number this version does not know decodes to
 * null, which the messages keep as an unknown field.
 */
public enum class RelationMessageStatus(
  override val `value`: Int,
) : WireEnum {
  RELATION_MESSAGE_STATUS_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RelationMessageStatus> = object : EnumAdapter<RelationMessageStatus>(RelationMessageStatus::class, Syntax.PROTO_3, RELATION_MESSAGE_STATUS_NONE) {
      override fun fromValue(`value`: Int): RelationMessageStatus? = RelationMessageStatus.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): RelationMessageStatus? = entries.firstOrNull { it.value == `value` }
  }
}
