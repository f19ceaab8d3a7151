/*
 * Decodes FunctionSwitchCode wire numbers for Wire. Only 0 (NONE) and 1 (VIDEO_CHAT_MIC_RENEWAL)
 * are recognised.
 */
package app.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class FunctionSwitchCodeAdapter extends EnumAdapter {
  public FunctionSwitchCodeAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 maps to FUNCTION_SWITCH_CODE_VIDEO_CHAT_MIC_RENEWAL, while 2 returns null.
    switch (value) {
      case 0:
        return FunctionSwitchCode.FUNCTION_SWITCH_CODE_NONE;
      case 1:
        return FunctionSwitchCode.FUNCTION_SWITCH_CODE_VIDEO_CHAT_MIC_RENEWAL;
      default:
        return null;
    }
  }
}
