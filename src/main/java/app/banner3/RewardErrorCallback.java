package app.banner3;

import app.core4.Logger;
import app.error.ErrorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error observer of the reward-info request (RewardDialog.requestRewards): only logs the error's
 * code and message, so a failed load leaves the dialog as it is (as ReportLogger does).
 */
public final class RewardErrorCallback implements Function1<ErrorInfo, Unit> {
    public static final RewardErrorCallback INSTANCE = new RewardErrorCallback();

    private RewardErrorCallback() {
    }

    @Override
    public Unit invoke(ErrorInfo error) {
        Logger.d("aVk", "reward info error " + error.getCode() + " " + error.getMessage());
        return Unit.INSTANCE;
    }
}
