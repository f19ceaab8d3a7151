/*
 * Numbers the feature switches on the wire: 0 is the proto3 unset value and 1 is the video chat
 * mic renewal switch.
 */
package app.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Code of a feature switch. Its adapter is FunctionSwitchCodeAdapter.
 */
public enum class FunctionSwitchCode(
  override val `value`: Int,
) : WireEnum {
  FUNCTION_SWITCH_CODE_NONE(0),
  FUNCTION_SWITCH_CODE_VIDEO_CHAT_MIC_RENEWAL(1),
  ;

  public companion object {
    /**
     * Made with the zero constant as the default, then cast to this enum's adapter type.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<FunctionSwitchCode> =
        FunctionSwitchCodeAdapter(FunctionSwitchCode::class, Syntax.PROTO_3, FUNCTION_SWITCH_CODE_NONE) as ProtoAdapter<FunctionSwitchCode>
  }
}
