/*
 * Loads the gift-bag detail for a user id into rewardsData.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.live.data.RechargeRewardInfo;

import androidx.lifecycle.ViewModelKt;
import app.live.api.LiveApiService;
import app.error.GameListLiveData;
import app.lifecycle6.FlowViewModel;
import app.lifecycle6.ViewModelBase;
import app.ui14.LiveDataHolder;
import api.gson.ServiceFactory;

public final class RechargeRewardViewModel extends LiveDataHolder<RechargeRewardInfo> {
    public final GameListLiveData<RechargeRewardInfo> rewardsData = new GameListLiveData<>(0);

    /**
     * Each call builds a new FlowViewModel over queryGiftBagDetail(uid), targeting rewardsData,
     * and starts it in viewModelScope.
     */
    public final void loadRewards(int uid) {
        ViewModelBase.startLoad(new FlowViewModel(ServiceFactory.getService(LiveApiService.class, true, true).queryGiftBagDetail(uid), rewardsData), ViewModelKt.getViewModelScope(this));
    }
}
