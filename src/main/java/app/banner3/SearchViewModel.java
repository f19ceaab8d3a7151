/*
 * Sends a room manager role operation for a user in a room, with a fixed operation string and a
 * token. The request flow is wrapped by FlowUtils.wrapFlowWithBuffer and passed to
 * DialogPresenter.completeFlow. It is then started in the view model scope and returned so the
 * caller can observe it.
 */
package app.banner3;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.internal.DialogPresenter;
import app.lifecycle6.FlowViewModel;
import app.lifecycle6.ViewModelBase;
import app.live.api.LiveApiService;
import app.media5.FlowUtils;
import api.gson.ServiceFactory;
import app.ui14.LiveDataHolder;
import kotlinx.coroutines.flow.Flow;

public final class SearchViewModel extends LiveDataHolder<Object> {
    public final ViewModelBase<Object> search(String roomId, String userId, String token) {
        Flow flow = ServiceFactory.getService(LiveApiService.class, true, true).roomManagerRoleOperation(roomId, StringDecoder.StringDecoder.decode("rmveeo"), userId, token);
        FlowViewModel flowModel = FlowUtils.wrapFlowWithBuffer(flow);
        DialogPresenter.completeFlow(flowModel);
        // CoroutineStart.DEFAULT schedules the load immediately, and the view model scope cancels
        // it when the model is cleared.
        flowModel.loadOn(ViewModelKt.getViewModelScope(this), CoroutineStart.DEFAULT);
        return flowModel;
    }
}
