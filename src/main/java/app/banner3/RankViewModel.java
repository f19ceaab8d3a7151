package app.banner3;

import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo;

import androidx.lifecycle.ViewModelKt;

import apputils.AppUtils;
import call.ApiCall;
import call.FlowCall;
import StringDecoder.StringDecoder;
import api.FormBodyHolder;
import kotlinx.coroutines.CoroutineStart;
import app.live.api.LiveApiService;
import model.GameRankState;
import api.gson.ServiceFactory;
import app.ui14.LiveDataHolder;
import app.api3.UserApi;

/**
 * View model for rank and game-config requests. Each request is launched in the view model scope,
 * so it is cancelled along with it.
 */
public final class RankViewModel extends LiveDataHolder<GameRankState> {
    /**
     * The mask marks defaulted arguments. Bit 2 replaces month and bit 4 replaces week with a
     * default, and bit 1 is not checked. For example, mask 6 replaces both.
     */
    public static ApiCall requestPage(RankViewModel rankViewModel, String rankType, String month, String week, int mask) {
        if ((mask & 2) != 0) {
            month = StringDecoder.decode("");
        }
        if ((mask & 4) != 0) {
            week = StringDecoder.decode("");
        }
        FlowCall call = AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService.class, true, true).getGameConfig(rankType, month, week));
        call.launchIn(ViewModelKt.getViewModelScope(rankViewModel), CoroutineStart.DEFAULT);
        return call;
    }

    public final void refresh(String gameId) {
        // Fire-and-forget, so the call is not returned.
        ApiCall.execute(AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService.class, true, true).clickGame(gameId)), ViewModelKt.getViewModelScope(this));
    }

    public final ApiCall<GameRankGuideInfo> loadRankGuide() {
        // Sends an empty form body. The returned call lets callers observe the result.
        FlowCall call = AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(UserApi.class, true, true).getGameRankGuide(FormBodyHolder.getEmptyFormBody()));
        call.launchIn(ViewModelKt.getViewModelScope(this), CoroutineStart.DEFAULT);
        return call;
    }
}
