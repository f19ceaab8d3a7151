package app.banner3;

import app.live.model2.GiftRoundReward;
import app.ui14.LiveDataHolder;

/**
 * balanceData is filled by UserDataLoadJob and rewardData by ReloadJob.
 */
public final class WalletViewModel extends LiveDataHolder<GiftRoundReward> {
    public final androidx.lifecycle.aeF_2<GiftRoundReward> balanceData = new androidx.lifecycle.aeF_2<>();
    public final androidx.lifecycle.aeF_2<GiftRoundReward> rewardData = new androidx.lifecycle.aeF_2<>();
}
