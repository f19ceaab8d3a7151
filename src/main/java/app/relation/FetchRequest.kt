package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum RelationRequestStatus of the relation protocol (FetchRequest is the name this package's messages use):
 * the state of a relation request; RELATION_REQUEST_STATUS_NONE is unset. Only the default constant is known here; a number this version does not know decodes to
 * null, which the messages keep as an unknown field.
 */
public enum class FetchRequest(
  override val `value`: Int,
) : WireEnum {
  RELATION_REQUEST_STATUS_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchRequest> = object : EnumAdapter<FetchRequest>(FetchRequest::class, Syntax.PROTO_3, RELATION_REQUEST_STATUS_NONE) {
      override fun fromValue(`value`: Int): FetchRequest? = FetchRequest.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FetchRequest? = entries.firstOrNull { it.value == `value` }
  }
}
