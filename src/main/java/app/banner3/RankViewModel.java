/*
 * Holds the game rank state and starts live game API calls in the view model scope. requestPage
 * and loadRankGuide each wrap a service call with AppUtils.wrapFlowWithBuffer and start it with
 * CoroutineStart.DEFAULT. They return the call so the caller can observe it. refresh starts the
 * anchorGameClick call through ViewModelBase.startLoad and keeps no handle.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig;

import androidx.lifecycle.ViewModelKt;

import app.media5.AppUtils;
import app.lifecycle6.ViewModelBase;
import app.lifecycle6.FlowViewModel;
import StringDecoder.StringDecoder;
import api.FormBodyHolder;
import kotlinx.coroutines.CoroutineStart;
import app.live.api.LiveApiService;
import model.GameRankState;
import api.gson.ServiceFactory;
import app.ui14.LiveDataHolder;
import app.api3.UserApi;

public final class RankViewModel extends LiveDataHolder<GameRankState> {
    /**
     * mask follows a default-argument pattern: bit 2 replaces month and bit 4 replaces week with a
     * decoded fallback. So mask 6 replaces both, and mask 0 keeps the caller's values. Bit 1 is
     * not checked, so rankType is always used as given.
     */
    public static FlowViewModel<LiveGameConfig> requestPage(RankViewModel rankViewModel, String rankType, String month, String week, int mask) {
        if ((mask & 2) != 0) {
            month = StringDecoder.decode("");
        }
        if ((mask & 4) != 0) {
            week = StringDecoder.decode("");
        }
        FlowViewModel<LiveGameConfig> call = AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService.class, true, true).startGameWithScene(rankType, month, week));
        call.loadOn(ViewModelKt.getViewModelScope(rankViewModel), CoroutineStart.DEFAULT);
        return call;
    }

    public final void refresh(String gameId) {
        ViewModelBase.startLoad(AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService.class, true, true).anchorGameClick(gameId)), ViewModelKt.getViewModelScope(this));
    }

    public final FlowViewModel<GameRankGuideInfo> loadRankGuide() {
        FlowViewModel<GameRankGuideInfo> call = AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(UserApi.class, true, true).getGameRankGuide(FormBodyHolder.getEmptyFormBody()));
        call.loadOn(ViewModelKt.getViewModelScope(this), CoroutineStart.DEFAULT);
        return call;
    }
}
