/*
 * Tracks, through PipLiveController's hidden flag, whether the room screen went into
 * picture-in-picture, and reports interval time to SessionTracker around it. ON_PAUSE in
 * picture-in-picture mode sets hidden and reports with false. ON_RESUME while hidden reports with
 * true. ON_STOP while hidden sends a room action for the live id and reports with true. ON_RESUME
 * and every event other than ON_STOP and ON_PAUSE clear hidden.
 */
package app.live.room2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import app.live.listeners.SessionTracker;

public final class RoomLifecycleObserver implements LifecycleEventObserver {
    public final PipLiveController host;

    public RoomLifecycleObserver(PipLiveController pipLiveController) {
        this.host = pipLiveController;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        PipLiveController pipLiveController = this.host;
        switch (event) {
            case ON_RESUME:
                // The true report fires only when resuming from the hidden state, and hidden is
                // cleared afterwards either way.
                if (pipLiveController.hidden) {
                    SessionTracker.INSTANCE.getClass();
                    SessionTracker.INSTANCE.reportIntervalTime(true);
                }
                pipLiveController.hidden = false;
                break;
            case ON_STOP: {
                // ON_STOP leaves hidden unchanged; the live id is null when roomParams is null,
                // and the action carries SessionTracker's pendingKey with false.
                if (pipLiveController.hidden) {
                    BaseRoomParams baseRoomParams = pipLiveController.roomParams;
                    String liveId = baseRoomParams != null ? baseRoomParams.getLiveId() : null;
                    SessionTracker.INSTANCE.getClass();
                    PipLiveController.sendRoomAction(liveId, SessionTracker.pendingKey, false);
                    SessionTracker.INSTANCE.reportIntervalTime(true);
                }
                break;
            }
            case ON_PAUSE: {
                androidx.fragment.app.FragmentActivity hostScreen = pipLiveController.host;
                // A pause outside picture-in-picture changes nothing, so hidden keeps its previous
                // value.
                if (PipPermissionUtil.isInPipMode(hostScreen != null ? hostScreen : null)) {
                    pipLiveController.hidden = true;
                    SessionTracker.INSTANCE.getClass();
                    SessionTracker.INSTANCE.reportIntervalTime(false);
                }
                break;
            }
            default:
                pipLiveController.hidden = false;
                break;
        }
    }
}
