package app.upload4;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorDailyIncomeInfo;

import app.core.CoroutineLauncher;
import app.ui14.LiveDataHolder;
import app.user3.UserManager;
import app.util8.AppUtils;

/**
 * Typed holder for the daily income info. AnchorDataLoadTask writes its live data when the income
 * report succeeds.
 */
public final class AnchorDailyIncomeHolder extends LiveDataHolder<AnchorDailyIncomeInfo> {

    /** The loaded day's income, as the income screen observes it. */
    public final MutableLiveData<AnchorDailyIncomeInfo> getDailyIncome() {
        return liveData;
    }

    /**
     * Loads the signed-in anchor's income for date (the day as the date strip gives it) in this
     * holder's scope; the result arrives through {@link #getDailyIncome()}.
     */
    public final void loadDaily(String date) {
        String uid = UserManager.getUid();
        CoroutineLauncher.launch(AppUtils.getViewModelScope(this), null, null, new AnchorDataLoadTask(uid, date, this, null), 3);
    }
}
