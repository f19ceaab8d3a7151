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
    /** Whether the room's super-win ticket is enabled; SuperWinPanel sets it from the ticket. */
    public boolean superWinEnabled;

    public LiveRoomViewModel2() {
        StringDecoder.decode("");
        messageState = new ObservableData<>(null);
    }

    /** The super-win panel's names for the same state: the round is messageState, the countdown is seconds/countState/finishedState/tickListener. */
    public final ObservableData<Summary> getRoundData() {
        return messageState;
    }

    public final IntHolder getCountdownData() {
        return countState;
    }

    public final BooleanHolder getCountdownFinished() {
        return finishedState;
    }

    public final int getCountdown() {
        return seconds;
    }

    public final void setCountdown(int value) {
        seconds = value;
    }

    public final Job getCountdownJob() {
        return tickListener;
    }

    public final void setCountdownJob(Job job) {
        tickListener = job;
    }

    /** hasEnded (set when another game is picked in the game list): the round is fetched again once the panel hides. */
    public final boolean getNeedRefresh() {
        return hasEnded;
    }

    public final void setNeedRefresh(boolean value) {
        hasEnded = value;
    }

    /**
     * Calling refresh has no effect for this view model.
     */
    @Override
    public final void onRefresh() {
    }
}
