/*
 * View model behind a countdown banner. startCountdown sets the remaining seconds, publishes a
 * formatted message and launches an AlertCountdown job in the view model scope. It keeps the Job
 * so the job can be cancelled later. onRefresh cancels the job and drops it, while cancelCountdown
 * cancels it and logs but keeps the reference.
 */
package app.banner3;

import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModelKt;

import app.base2.RefreshViewModel;
import StringDecoder.StringDecoder;
import app.callbacks2.BooleanHolder;
import app.callbacks2.IntHolder;
import app.callbacks2.StringHolder;
import app.core4.AppResources;
import app.core4.CountdownFlows;
import app.core4.ErrorLogger;

import com.prirerex.lite.vibe.app.R;

public final class CountdownViewModel extends RefreshViewModel {
    public final StringHolder messageData = new StringHolder(null);
    public final BooleanHolder errorData = new BooleanHolder(null);

    public final IntHolder resultData = new IntHolder(null);
    public int seconds;
    public String text;
    public boolean running = true;
    public Job countdownJob;

    /** The room the countdown belongs to (the PK presenters store the room id in {@link #text}). */
    public final String getStatusText() {
        return text;
    }

    public final void setStatusText(String roomId) {
        text = roomId;
    }

    @Override
    public final void onRefresh() {
        kotlinx.coroutines.Job job = countdownJob;
        if (job != null) {
            job.cancel(null);
        }
        countdownJob = null;
    }

    public final void cancelCountdown() {
        kotlinx.coroutines.Job job = countdownJob;
        if (job != null) {
            job.cancel(null);
        }
        ErrorLogger.INSTANCE.d(StringDecoder.decode("PoeomgMSslPwreeeroKiVdoorRsc"), StringDecoder.decode("cbacJlnoe"));
    }

    public final void startCountdown(int secondsTotal, boolean hasOnlineCheckFailed, boolean willReconnect) {
        ErrorLogger.INSTANCE.d(StringDecoder.decode("PoeomgMSslPwreeeroKiVdoorRsc"), StringDecoder.decode("sniC ttu=wtraooemdtn") + secondsTotal + StringDecoder.decode(" mTdi=Eseni") + willReconnect);
        // A zero total returns before touching the old job, so any running countdown keeps going.
        if (secondsTotal == 0) {
            return;
        }
        kotlinx.coroutines.Job job = countdownJob;
        if (job != null && job.isActive()) {
            kotlinx.coroutines.Job activeJob = countdownJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
        this.seconds = secondsTotal;
        // The cast to long comes before the multiply, so large totals do not overflow int. For
        // example, 3,000,000 seconds gives 3,000,000,000 ms, which is past the int maximum.
        String formatDuration = CountdownFlows.formatDuration(((long) secondsTotal) * 1000);
        // The reconnect flag picks which of two string resources wraps the formatted duration.
        messageData.setValue(willReconnect ? AppResources.getFormattedString(R.string.qyz, new Object[]{formatDuration}) : AppResources.getFormattedString(R.string.qz_, new Object[]{formatDuration}));
        this.countdownJob = app.core.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new AlertCountdown(this, willReconnect, hasOnlineCheckFailed, null), 3);
    }
}
