package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum RelationEventType of the relation protocol (FunGamePlayType is the name this package's messages use):
 * the event a relation message or request is about; RELATION_EVENT_TYPE_NONE is unset. Only the default constant is known here; a number this version does not know decodes to
 * null, which the messages keep as an unknown field.
 */
public enum class FunGamePlayType(
  override val `value`: Int,
) : WireEnum {
  RELATION_EVENT_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FunGamePlayType> = object : EnumAdapter<FunGamePlayType>(FunGamePlayType::class, Syntax.PROTO_3, RELATION_EVENT_TYPE_NONE) {
      override fun fromValue(`value`: Int): FunGamePlayType? = FunGamePlayType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FunGamePlayType? = entries.firstOrNull { it.value == `value` }
  }
}
