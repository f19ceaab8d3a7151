/*
 * Wire enum adapter that decodes integer values into GiftType constants. fromValue covers the
 * contiguous range 0 to 15 with one switch and returns null for every other value, leaving the
 * caller to deal with unknown types.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftTypeAdapter extends EnumAdapter {
    public GiftTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        GiftType type;
        // Each case assigns one constant and breaks, so no case falls through; for example 8 gives
        // GIFT_TYPE_MYSTERY_BOX and 9 the separate GIFT_TYPE_MYSTERY_BOX_PRIZE.
        switch (i) {
            case 0:
                type = GiftType.GIFT_TYPE_NONE;
                break;
            case 1:
                type = GiftType.GIFT_TYPE_NORMAL;
                break;
            case 2:
                type = GiftType.GIFT_TYPE_HEADWEAR;
                break;
            case 3:
                type = GiftType.GIFT_TYPE_STORE;
                break;
            case 4:
                type = GiftType.GIFT_TYPE_SPONSOR;
                break;
            case 5:
                type = GiftType.GIFT_TYPE_LUCKY;
                break;
            case 6:
                type = GiftType.GIFT_TYPE_SPECIAL;
                break;
            case 7:
                type = GiftType.GIFT_TYPE_FLY_MIC;
                break;
            case 8:
                type = GiftType.GIFT_TYPE_MYSTERY_BOX;
                break;
            case 9:
                type = GiftType.GIFT_TYPE_MYSTERY_BOX_PRIZE;
                break;
            // Values 10 to 15 continue the run without gaps, ending with GIFT_TYPE_REBATE at 15.
            case 10:
                type = GiftType.GIFT_TYPE_ACCOMPANY;
                break;
            case 11:
                type = GiftType.GIFT_TYPE_GUARDIAN_ACTIVATION;
                break;
            case 12:
                type = GiftType.GIFT_TYPE_GUARDIAN_EXCLUSIVE;
                break;
            case 13:
                type = GiftType.GIFT_TYPE_CP_RING;
                break;
            case 14:
                type = GiftType.GIFT_TYPE_PK;
                break;
            case 15:
                type = GiftType.GIFT_TYPE_REBATE;
                break;
            // 16 and above, and all negative values, leave type null.
            default:
                type = null;
                break;
        }
        // The single return hands back whatever the switch assigned, null included.
        return type;
    }
}
