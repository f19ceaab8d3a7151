/*
 * Maps GuideType wire numbers to constants for Wire decoding. Only 0 and 1 are known.
 */
package app.guide;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GuideTypeAdapter extends EnumAdapter {
  public GuideTypeAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 gives GUIDE_TYPE_ENTER_ROOM, and any value above 1 gives null.
    switch (value) {
      case 0:
        return GuideType.GUIDE_TYPE_NONE;
      case 1:
        return GuideType.GUIDE_TYPE_ENTER_ROOM;
      default:
        return null;
    }
  }
}
