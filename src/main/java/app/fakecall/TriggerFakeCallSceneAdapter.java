/*
 * Converts TriggerFakeCallScene wire numbers 0 through 3 into enum constants for Wire decoding.
 * Any other number is unrecognised.
 */
package app.fakecall;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TriggerFakeCallSceneAdapter extends EnumAdapter {
  public TriggerFakeCallSceneAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: 2 returns TRIGGER_FAKE_CALL_SECNE_IM and 3 the VIDEO_STREAM constant, while 4 hits
    // the default branch.
    switch (value) {
      case 0:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE;
      case 1:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_HOME;
      case 2:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_IM;
      case 3:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_VIDEO_STREAM;
      default:
        return null;
    }
  }
}
