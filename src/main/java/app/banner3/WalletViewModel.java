/*
 * Holds two GiftRoundReward LiveData fields: rewardData, filled by ReloadJob, and balanceData,
 * filled by UserDataLoadJob.
 */
package app.banner3;

import app.live.model2.GiftRoundReward;
import app.ui14.LiveDataHolder;

public final class WalletViewModel extends LiveDataHolder<GiftRoundReward> {
    public final androidx.lifecycle.MutableLiveData<GiftRoundReward> balanceData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<GiftRoundReward> rewardData = new androidx.lifecycle.MutableLiveData<>();

    /** Reloads the want-gift round of [userId] into rewardData (ReloadJob) in this view model's scope. */
    public final void refreshWantGift(String userId) {
        // The ReloadJob built here has no continuation; launch starts a copy made through its
        // create. viewModelScope cancels that coroutine when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ReloadJob(userId, this, null));
    }
}
