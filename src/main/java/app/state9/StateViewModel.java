package app.state9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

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
}
