package app.banner3;

import kotlinx.coroutines.Job;

import app.base2.RefreshViewModel;
import app.callbacks2.BooleanHolder;
import app.callbacks2.IntHolder;
import app.callbacks2.ObservableData;
import app.model5.Summary;
import StringDecoder.StringDecoder;

/**
 * Holds countdown state: RewardCountdownJob lowers seconds once per tick, mirrors it into
 * countState and sets finishedState at zero.
 */
public final class LiveRoomViewModel2 extends RefreshViewModel {
    public final BooleanHolder finishedState = new BooleanHolder(null);
    public final IntHolder countState = new IntHolder(null);
    public final ObservableData<Summary> messageState;
    public boolean hasEnded;
    public int seconds;
    public Job tickListener;
    public boolean isPaused;

    public LiveRoomViewModel2() {
        StringDecoder.decode("");
        messageState = new ObservableData<>(null);
    }

    /**
     * Calling refresh has no effect for this view model.
     */
    @Override
    public final void refresh() {
    }
}
