/*
 * Maps TriggerFakeCallType wire numbers 0, 1 and 2 to the NONE, MANUAL and REISSUE constants for
 * Wire decoding.
 */
package app.fakecall;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TriggerFakeCallTypeAdapter extends EnumAdapter {
  public TriggerFakeCallTypeAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: a decoded 2 yields TRIGGER_FAKE_CALL_TYPE_REISSUE, and 3 returns null.
    switch (value) {
      case 0:
        return TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE;
      case 1:
        return TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_MANUAL;
      case 2:
        return TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_REISSUE;
      default:
        return null;
    }
  }
}
