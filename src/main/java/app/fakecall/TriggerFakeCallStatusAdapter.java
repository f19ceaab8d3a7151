/*
 * Turns the TriggerFakeCallStatus wire number into its constant during Wire decoding. Only 0
 * through 3 are mapped.
 */
package app.fakecall;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TriggerFakeCallStatusAdapter extends EnumAdapter {
  public TriggerFakeCallStatusAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Both 2 and 3 are failure outcomes, split into FAILED_DUPLICATE and FAILED_OTHER. 1 is the
    // only success value, and 0 is NONE.
    switch (value) {
      case 0:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE;
      case 1:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_SUCCESS;
      case 2:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_FAILED_DUPLICATE;
      case 3:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_FAILED_OTHER;
      default:
        return null;
    }
  }
}
