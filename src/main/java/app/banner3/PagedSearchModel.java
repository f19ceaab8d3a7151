/*
 * View model that loads one page of PK rank data for a room and user from LiveApiService. It wraps
 * the request flow in a FlowViewModel that feeds the results LiveData and starts loading in this
 * view model's scope.
 */
package app.banner3;

import androidx.lifecycle.ViewModelKt;
import api.gson.ServiceFactory;
import app.error.GameListLiveData;
import app.lifecycle6.FlowViewModel;
import app.lifecycle6.ViewModelBase;
import app.live.api.LiveApiService;
import app.live.model2.RankPageData;
import app.ui14.LiveDataHolder;
import kotlinx.coroutines.flow.Flow;

public final class PagedSearchModel extends LiveDataHolder {
    public final GameListLiveData<RankPageData> results = new GameListLiveData<>(0);

    public final void search(int page, String roomId, String userId) {
        // The page number is passed through unchanged, and the page size is fixed at 20.
        Flow flow = ServiceFactory.getService(LiveApiService.class, true, true)
                .getPkRank(roomId, userId, page, 20);

        FlowViewModel flowModel = new FlowViewModel(flow, this.results);
        // The load is tied to the view model scope, so it is cancelled when the view model is
        // cleared.
        ViewModelBase.startLoad(flowModel, ViewModelKt.getViewModelScope(this));
    }

    /** The same page load under the name the PK rank dialog calls it by. */
    public final void loadPage(int page, String roomId, String userId) {
        search(page, roomId, userId);
    }
}
