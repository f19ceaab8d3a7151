/*
 * Wire enum adapter that turns the integers 0 to 4 into GiftRequirementType constants and anything
 * else into null.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftRequirementTypeAdapter extends EnumAdapter {
    public GiftRequirementTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // Read from the innermost branch outward: 0 is NONE, 1 MIN_VERSION, 2 MAX_VERSION, 3
        // ROOM_MODES and 4 MAX_REGISTER_DAYS; 5 falls through to null.
        return i != 0
                ? i != 1
                ? i != 2
                ? i != 3 ? i != 4 ? null : GiftRequirementType.GIFT_REQUIREMENT_TYPE_MAX_REGISTER_DAYS
                : GiftRequirementType.GIFT_REQUIREMENT_TYPE_ROOM_MODES : GiftRequirementType.GIFT_REQUIREMENT_TYPE_MAX_VERSION
                : GiftRequirementType.GIFT_REQUIREMENT_TYPE_MIN_VERSION : GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE;
    }
}
