package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum RelationRequestType of the relation protocol (FetchResponse is the name this package's messages use):
 * the kind of relation request; RELATION_REQUEST_TYPE_NONE is unset. Only the default constant is known here; a number this version does not know decodes to
 * null, which the messages keep as an unknown field.
 */
public enum class FetchResponse(
  override val `value`: Int,
) : WireEnum {
  RELATION_REQUEST_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchResponse> = object : EnumAdapter<FetchResponse>(FetchResponse::class, Syntax.PROTO_3, RELATION_REQUEST_TYPE_NONE) {
      override fun fromValue(`value`: Int): FetchResponse? = FetchResponse.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FetchResponse? = entries.firstOrNull { it.value == `value` }
  }
}
