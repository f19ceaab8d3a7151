package app.state9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.aeF_2;

import app.liveroom.model.IdNamePair;
import app.liveroom.model.LiveRoomInfo2;
import app.liveroom.model.StreamStatsInfo;

/**
 * Shared state for FetchTokenJob. It posts response data to dataEvent and numeric failure codes,
 * 30 or 40, to errorCodeEvent.
 */
public final class StateViewModel extends ViewModel {
    public final aeF_2<LiveRoomInfo2> resultEvent = new aeF_2<>();
    public final aeF_2<StreamStatsInfo> dataEvent = new aeF_2<>();
    public final aeF_2<Integer> errorCodeEvent = new aeF_2<>();
    public final aeF_2<IdNamePair> messageEvent = new aeF_2<>();
    public final aeF_2<Boolean> finishedEvent = new aeF_2<>();
    public final aeF_2<Integer> statusEvent = new aeF_2<>();
    public boolean active;
}
