package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum JumpType of the revenue protocol. The jump type of a gift banner: none, a web page, a room or a deep link.
 * Its adapter is JumpTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class EvaluationCallInfo(
  override val `value`: Int,
) : WireEnum {
  JUMP_TYPE_NONE(0),
  JUMP_TYPE_H5(10),
  JUMP_TYPE_ROOM(20),
  JUMP_TYPE_DEEPLINK(30),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<EvaluationCallInfo> =
        JumpTypeAdapter(EvaluationCallInfo::class, Syntax.PROTO_3, JUMP_TYPE_NONE) as ProtoAdapter<EvaluationCallInfo>

    @JvmStatic
    public fun fromValue(`value`: Int): EvaluationCallInfo? = entries.firstOrNull { it.value == `value` }
  }
}
