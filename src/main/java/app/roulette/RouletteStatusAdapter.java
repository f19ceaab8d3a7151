/*
 * Decodes roulette status numbers into the RouletteStatus constants nested in Roulette, for Wire's
 * EnumAdapter.
 */
package app.roulette;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class RouletteStatusAdapter extends EnumAdapter<Roulette.RouletteStatus> {
    /**
     * The rouletteStatus argument is EnumAdapter's identity value.
     */
    public RouletteStatusAdapter(KClass type, Syntax syntax, Roulette.RouletteStatus rouletteStatus) {
        super(type, syntax, rouletteStatus);
    }

    @Override
    public Roulette.RouletteStatus fromValue(int value) {
        Roulette.RouletteStatus rouletteStatus;
        Roulette.RouletteStatus.Companion.getClass();

        // 0 is none, 1 bet, 2 wait drawing and 3 reward. For example, 2 decodes to
        // RouletteStatus_WaitDrawing.
        switch (value) {
            case 0:
                rouletteStatus = Roulette.RouletteStatus.RouletteStatus_None;
                break;
            case 1:
                rouletteStatus = Roulette.RouletteStatus.RouletteStatus_Bet;
                break;
            case 2:
                rouletteStatus = Roulette.RouletteStatus.RouletteStatus_WaitDrawing;
                break;
            case 3:
                rouletteStatus = Roulette.RouletteStatus.RouletteStatus_Reward;
                break;
            // Any other number, such as 4 or -1, returns null, so decoding treats it as unknown.
            default:
                rouletteStatus = null;
        }

        return rouletteStatus;
    }
}
