package app.banner3;

import app.live.model2.GiftRoundReward;
import app.ui14.LiveDataHolder;

/**
 * balanceData is filled by UserDataLoadJob and rewardData by ReloadJob.
 */
public final class WalletViewModel extends LiveDataHolder<GiftRoundReward> {
    public final androidx.lifecycle.MutableLiveData<GiftRoundReward> balanceData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<GiftRoundReward> rewardData = new androidx.lifecycle.MutableLiveData<>();
}
