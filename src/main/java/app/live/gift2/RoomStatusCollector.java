/*
 * Coroutine that waits until the room is ready and then loads banners for a LiveBannerFragment. It
 * works as a two-state machine. At label 0 it suspends on the first true value of the room view
 * model's ready flow, and when resumed at label 1 it continues. It then records the load time,
 * picks a banner position from the fragment's primary and secondary checks, and starts a
 * ContentApi.getBanners FlowRequest. That request feeds the banner view model's result handler and
 * runs in that view model's scope.
 */
package app.live.gift2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.api3.ContentApi;
import api.gson.ServiceFactory;
import request.FlowRequest;
import request.FlowRequests;
import StringDecoder.StringDecoder;
import app.banner3.UserDataViewModel;

public final class RoomStatusCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before waiting on the ready flag and 1 after it; any other value throws.
     */
    public int label;
    public final LiveBannerFragment fragment;

    public RoomStatusCollector(LiveBannerFragment fragment, kotlin.coroutines.Continuation<? super RoomStatusCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomStatusCollector(fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((RoomStatusCollector) (Object) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        LiveBannerFragment fragment = this.fragment;
        // Resuming with a label other than 0 or 1 is an invalid state.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(o);
        } else {
            kotlin.ResultKt.throwOnFailure(o);
            // Suspend until the room's ready flag becomes true.
            StateFlow ready = fragment.roomViewModel.state.ready;
            RoomStatusCollector$ReadyPredicate predicate = new RoomStatusCollector$ReadyPredicate(2, null);
            // The label is set before the call, so a resume after suspension takes the label 1
            // branch.
            this.label = 1;
            // If ready is already true, first returns at once and execution falls through without
            // suspending.
            if (FlowKt.first(ready, predicate, this) == suspended) {
                return suspended;
            }
        }
        // Recorded only once the room is ready, just before the request starts.
        fragment.lastLoadTime = System.currentTimeMillis();
        UserDataViewModel viewModel = fragment.bannerViewModel;
        // The primary check wins over the secondary one; when neither holds, the third decoded
        // position is used.
        String position = fragment.usesPrimaryPosition() ? StringDecoder.decode("cmhtorao_") : fragment.usesSecondaryPosition() ? StringDecoder.decode("prtvia_moero") : StringDecoder.decode("lmieorvo_");
        Flow flow = ServiceFactory.create(ContentApi.class, true, true).getBanners(position);
        // Results go to the view model's resultHandler, and the request is cancelled with that
        // view model's scope.
        FlowRequests.start(new FlowRequest<>(flow, viewModel.resultHandler), ViewModelKt.getViewModelScope(viewModel));
        return kotlin.Unit.INSTANCE;
    }
}
