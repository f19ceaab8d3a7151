/*
 * Starts a RoomPollCoroutine for each room info update. It runs on the IO dispatcher inside the
 * lifecycle owner's lifecycleScope, so it is cancelled when that lifecycle is destroyed. The
 * main-thread handler is cleared on release.
 */
package app.live.gift2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.live.base.RoomPresenter;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class LiveRoomPresenter extends RoomPresenter {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LiveRoomPresenter(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override
    public final void onRelease() {
        // The null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void onRoomInfoUpdated(LiveRoomInfo info) {
        // Every update starts a new coroutine, and earlier ones are not cancelled here.
        app.core.CoroutineLauncher.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                kotlinx.coroutines.Dispatchers.getIO(), null,
                new RoomPollCoroutine(info, this, null), 2
        );
    }
}
