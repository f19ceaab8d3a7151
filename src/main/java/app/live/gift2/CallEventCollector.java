/*
 * Flow collector that turns each private-room call event into actions on the owning
 * PrivateRoomCallPresenter. The event is a StringPair whose first element names the event. emit
 * logs the name, then switches on its hashCode and confirms the match with equals. Depending on
 * the event, it swaps in the answer fragment, sends an answer, reject, cancel or hangup action to
 * the presenter's callViewModel, reports an end reason, arms or clears runnables on the
 * presenter's handler, or opens the settle screen. The hangup-request branch and the settle branch
 * share the presenter's hangupRequested flag: the first sets it and the second requires it.
 */
package app.live.gift2;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.live.room.settle.SettleSceneActivity;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.FinishFrom;

import kotlinx.coroutines.flow.FlowCollector;

public final class CallEventCollector<T> implements FlowCollector {
    /**
     * The presenter whose activity, callViewModel, handler, runnables and hangupRequested flag the
     * branches read or write.
     */
    public final PrivateRoomCallPresenter callPresenter;

    public CallEventCollector(PrivateRoomCallPresenter privateRoomCallPresenter) {
        this.callPresenter = privateRoomCallPresenter;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every value on the flow is cast to StringPair. first is the event name, and second is
        // used only as the detail passed to onCallError.
        app.model7.StringPair event = (app.model7.StringPair) obj;
        String name = event.first;
        app.core4.Logger logger = app.core4.Logger.INSTANCE;
        app.core4.Logger.log(PrivateRoomCallPresenter.logTag, StringDecoder.StringDecoder.decode("eetv n") + name);
        // Each case confirms with equals after the hash matches, so a different name with the same
        // hash breaks out and does nothing.
        int hashCode = name.hashCode();
        FragmentActivity nullActivity = null;
        app.banner3.PrivateRoomViewModel checkedViewModel = null;
        String nullRoomId = null;
        PrivateRoomCallPresenter owner = callPresenter;
        // dispatch on the event name
        switch (hashCode) {
            case -697976134:
                {
                    if (!name.equals(StringDecoder.StringDecoder.decode("elwcsaretvnaenele__"))) {
                        break;
                    }
                    // Answer branch: the fragment is swapped in first, carrying the current call
                    // info under a decoded key, and only then is the ANSWER action sent with the
                    // current call id.
                    FragmentActivity activity = owner.activity;
                    FragmentManager supportFragmentManager = (activity == null ? null : activity).getSupportFragmentManager();
                    int id = answer.CallAnswerFragment.ID;
                    Fragment fragment = new answer.CallAnswerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(StringDecoder.StringDecoder.decode("raomadot_"), owner.callViewModel.getCallInfo());
                    fragment.setArguments(bundle);
                    fragmentutil.FragmentUtils.replace(supportFragmentManager, R.id.dgj, fragment);
                    app.banner3.PrivateRoomViewModel viewModel = owner.callViewModel;
                    viewModel.handleCallAction(app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_ANSWER, app.proto2.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE, viewModel.getCurrentCallId());
                    break;
                }
            case -219877733:
                {
                    // Reject branch: tracks an event, sends REJECT with CLIENT_REJECT, then
                    // reports an end reason using the same decoded string that was just tracked.
                    if (!name.equals(StringDecoder.StringDecoder.decode("elecjatetvercnele__"))) {
                        break;
                    }
                    String trackerTag = tracking.EventTracker.TAG;
                    tracking.EventTracker.track(StringDecoder.StringDecoder.decode("ceeacetlr_lje"), null, null, null, null, null, null, 126);
                    app.banner3.PrivateRoomViewModel viewModel = owner.callViewModel;
                    viewModel.handleCallAction(app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT,
                            app.proto2.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_REJECT, viewModel.getCurrentCallId());
                    PrivateRoomCallPresenter.Companion.reportEndReason(owner, StringDecoder.StringDecoder.decode("ceeacetlr_lje"));
                    break;
                }
            case 433681092:
                // This branch only touches the handler: it drops a pending finishRunnable and
                // sends nothing to the view model.
                if (!name.equals(StringDecoder.StringDecoder.decode("egb_enneitv"))) {
                    break;
                }
                owner.handler.removeCallbacks(owner.finishRunnable);
                break;
            case 528806089:
                {
                    // Cancel branch: mirrors reject, with CANCEL and CLIENT_CANCEL and its own
                    // decoded tracking string.
                    if (!name.equals(StringDecoder.StringDecoder.decode("elccnalrtvacenele__"))) {
                        break;
                    }
                    String trackerTag = tracking.EventTracker.TAG;
                    tracking.EventTracker.track(StringDecoder.StringDecoder.decode("caeaecllc_lnr"), null, null, null, null, null, null, 126);
                    app.banner3.PrivateRoomViewModel viewModel = owner.callViewModel;
                    viewModel.handleCallAction(app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_CANCEL,
                            app.proto2.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_CANCEL, viewModel.getCurrentCallId());
                    PrivateRoomCallPresenter.Companion.reportEndReason(owner, StringDecoder.StringDecoder.decode("caeaecllc_lnr"));
                    break;
                }
            case 783138268:
                {
                    // Error branch: sends HANGUP with the CLIENT_AGORA reason, then hands
                    // event.second to onCallError as the detail.
                    if (!name.equals(StringDecoder.StringDecoder.decode("eorreeanorv__atrg"))) {
                        break;
                    }
                    app.banner3.PrivateRoomViewModel viewModel = owner.callViewModel;
                    viewModel.handleCallAction(app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP,
                            app.proto2.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_AGORA, viewModel.getCurrentCallId());
                    owner.onCallError(StringDecoder.StringDecoder.decode("are_rrrooag"), event.second);
                    break;
                }
            case 1077634275:
                {
                    if (!name.equals(StringDecoder.StringDecoder.decode("entvu_pnaheg_"))) {
                        break;
                    }
                    app.banner3.PrivateRoomViewModel viewModel = owner.callViewModel;
                    if (viewModel == null) {
                        viewModel = null;
                    }
                    // Settling needs both conditions: the view model still reports in-call, and
                    // this side asked to hang up earlier through the hangup-request branch.
                    // Otherwise the event is ignored.
                    if (viewModel.isInCall(viewModel.callState) && owner.hangupRequested) {
                        app.event2.AppEventBus bus = app.event2.AppEventBus.INSTANCE;
                        // CallFinishedEvent is posted before the settle activity starts. The room
                        // id comes from the call info, or is null when there is none.
                        app.event2.AppEventBus.post(new callevent.CallFinishedEvent());
                        int requestCode = SettleSceneActivity.DEFAULT_VALUE;
                        FragmentActivity activity = owner.activity;
                        FragmentActivity settleHost = activity == null ? null : activity;
                        app.country2.SpecieSettleScene scene = app.country2.SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_ROOM;
                        app.banner3.PrivateRoomViewModel infoViewModel = owner.callViewModel;
                        PrivateRoomCallInfo callInfo = (infoViewModel == null ? null : infoViewModel).getCallInfo();
                        SettleSceneActivity.start(settleHost, scene, callInfo != null ? callInfo.getRoomId() : nullRoomId, FinishFrom.PrivateFinish.toString());
                        // The end reason is reported only after the settle screen has been
                        // launched.
                        PrivateRoomCallPresenter.Companion.reportEndReason(owner, StringDecoder.StringDecoder.decode("hang_up"));
                    }
                    break;
                }
            case 1157133703:
                {
                    if (!name.equals(StringDecoder.StringDecoder.decode("eoveto_lcsoner_m"))) {
                        break;
                    }
                    // The flag is set before HANGUP is sent, so a later settle event can see that
                    // this side asked to end the call.
                    owner.hangupRequested = true;
                    app.banner3.PrivateRoomViewModel viewModel = owner.callViewModel;
                    viewModel.handleCallAction(app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP,
                            app.proto2.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_HANGUP, viewModel.getCurrentCallId());
                    app.banner3.PrivateRoomViewModel currentViewModel = owner.callViewModel;
                    if (currentViewModel != null) {
                        checkedViewModel = currentViewModel;
                    }
                    // If the call is no longer in progress, the end reason is reported here at
                    // once. Otherwise it is left to the settle branch, which reports it.
                    if (!checkedViewModel.isInCall(checkedViewModel.callState)) {
                        PrivateRoomCallPresenter.Companion.reportEndReason(owner, StringDecoder.StringDecoder.decode("hang_up"));
                    }
                    break;
                }
            case 2101063983:
                {
                    if (!name.equals(StringDecoder.StringDecoder.decode("ee_nrtks_emhtixvcoo_ec"))) {
                        break;
                    }
                    Handler mainHandler = util.MainThread.handler;
                    FragmentActivity activity = owner.activity;
                    // timeoutRunnable is queued 3000 ms later only while the host activity is not
                    // destroyed, so no delayed callback is posted for a finished screen.
                    if (!util.MainThread.isDestroyed(activity != null ? activity : nullActivity)) {
                        owner.handler.postDelayed(owner.timeoutRunnable, 3000L);
                    }
                    break;
                }
            default:
                break;
        }
        // Every branch completes synchronously, so emit never suspends.
        return kotlin.Unit.INSTANCE;
    }
}
