package app.state9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.CoroutineLauncher;

import app.liveroom.model.IdNamePair;
import app.liveroom.model.LiveRoomInfo2;
import app.liveroom.model.StreamStatsInfo;

/**
 * Shared state for FetchTokenJob. It posts response data to dataEvent and numeric failure codes,
 * 30 or 40, to errorCodeEvent.
 */
public final class StateViewModel extends ViewModel {
    public final MutableLiveData<LiveRoomInfo2> resultEvent = new MutableLiveData<>();
    public final MutableLiveData<StreamStatsInfo> dataEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorCodeEvent = new MutableLiveData<>();
    public final MutableLiveData<IdNamePair> messageEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishedEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> statusEvent = new MutableLiveData<>();
    public boolean active;

    /** Set while the anchor's live is being switched or ended (the end flow). */
    public final MutableLiveData<Boolean> switchingFlow = new MutableLiveData<>(false);

    /** The anchor's current live (resultEvent), under the name the live controller reads it by. */
    public final MutableLiveData<LiveRoomInfo2> getCurrentLive() {
        return resultEvent;
    }

    /** The stats of the ended live (dataEvent: what endLive posts). */
    public final MutableLiveData<StreamStatsInfo> getLiveEndResult() {
        return dataEvent;
    }

    public final MutableLiveData<Boolean> getIsSwitchingFlow() {
        return switchingFlow;
    }

    /**
     * Ends the live [liveId] for [reason] on the server (FetchTokenJob); its stats arrive in
     * dataEvent, a failure code in errorCodeEvent.
     */
    public final void endLive(String liveId, String reason) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new FetchTokenJob(liveId, reason, this, null), 3);
    }
}
