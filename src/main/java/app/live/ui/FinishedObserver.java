package app.live.ui;

import androidx.lifecycle.Observer;

/**
 * Closes the private room edit sheet once its save has finished (finishedLive true); a failed
 * save leaves it open.
 */
public final class FinishedObserver implements Observer<Boolean> {
    public final PrivateRoomEditSheet sheet;

    public FinishedObserver(PrivateRoomEditSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(Boolean finished) {
        if (Boolean.TRUE.equals(finished)) {
            this.sheet.dismiss();
        }
    }
}
