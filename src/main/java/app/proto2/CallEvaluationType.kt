package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of a call evaluation material.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class CallEvaluationType(
  override val `value`: Int,
) : WireEnum {
  CALL_EVALUATION_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallEvaluationType> = object : EnumAdapter<CallEvaluationType>(
      CallEvaluationType::class,
      Syntax.PROTO_3,
      CALL_EVALUATION_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): CallEvaluationType? = CallEvaluationType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CallEvaluationType? = entries.firstOrNull { it.value == `value` }
  }
}
