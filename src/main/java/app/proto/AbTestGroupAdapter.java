/*
 * Converts AbTestGroup wire numbers into constants for Wire decoding: 0 is NONE, 1 is TEST and 2
 * is CONTROL.
 */
package app.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class AbTestGroupAdapter extends EnumAdapter {
  public AbTestGroupAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: a decoded 2 yields AB_TEST_GROUP_CONTROL, and 3 reaches the default branch.
    switch (value) {
      case 0:
        return AbTestGroup.AB_TEST_GROUP_NONE;
      case 1:
        return AbTestGroup.AB_TEST_GROUP_TEST;
      case 2:
        return AbTestGroup.AB_TEST_GROUP_CONTROL;
      default:
        return null;
    }
  }
}
