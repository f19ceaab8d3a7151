/*
 * Turns prize numbers read from the wire into PrizeId constants for Wire's enum decoding.
 */
package app.roulette;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class PrizeIdAdapter extends EnumAdapter<PrizeId> {
    /**
     * The given PrizeId becomes EnumAdapter's identity value.
     */
    public PrizeIdAdapter(KClass type, Syntax syntax, PrizeId prizeId) {
        super(type, syntax, prizeId);
    }

    @Override
    public PrizeId fromValue(int value) {
        PrizeId prizeId;
        PrizeId.Companion.getClass();

        // Nine values are recognised: 0 is PrizeId_None and 1 to 8 name the prizes. For example, 4
        // decodes to PrizeId_Steak and 8 to PrizeId_Tomato.
        switch (value) {
            case 0:
                prizeId = PrizeId.PrizeId_None;
                break;
            case 1:
                prizeId = PrizeId.PrizeId_HotDog;
                break;
            case 2:
                prizeId = PrizeId.PrizeId_Kebabs;
                break;
            case 3:
                prizeId = PrizeId.PrizeId_Drumstick;
                break;
            case 4:
                prizeId = PrizeId.PrizeId_Steak;
                break;
            case 5:
                prizeId = PrizeId.PrizeId_Carrot;
                break;
            case 6:
                prizeId = PrizeId.PrizeId_Corn;
                break;
            case 7:
                prizeId = PrizeId.PrizeId_Cabbage;
                break;
            case 8:
                prizeId = PrizeId.PrizeId_Tomato;
                break;
            // Values outside 0 to 8 return null, which is how EnumAdapter learns that a number has
            // no constant.
            default:
                prizeId = null;
        }

        return prizeId;
    }
}
