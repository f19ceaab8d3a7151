package app.live.model2;

import format.AppUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Adds an income_beans count, defaulting to 0, to a user profile, and exposes it only as text from
 * AppUtils.formatCompactCount.
 */
public final class IncomeBeansInfo extends UserProfile2 {
    @SerializedName("income_beans")
    private int incomeBeans = 0;

    public final String formatIncomeBeans() {
        return AppUtils.formatCompactCount(this.incomeBeans);
    }
}
