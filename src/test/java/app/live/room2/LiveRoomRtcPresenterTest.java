package app.live.room2;

import static org.junit.Assert.assertFalse;

import app.live.LiveRoomManager;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The floating room's RTC presenter: a mic request that cannot go out is not taken as pending, and
 * a room that is left drops its presenter from the event bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveRoomRtcPresenterTest {

    private final LiveRoomRtcPresenter presenter = new LiveRoomRtcPresenter("scene_pip");

    @After
    public void tearDown() {
        LiveRoomManager.pendingRequest = null;
        if (EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().unregister(presenter);
        }
    }

    @Test
    public void aMicRequestBeforeTheRoomIsKnownLeavesTheMicFree() {
        presenter.requestMic();

        assertFalse("nothing was sent, so a later request must still go out", presenter.getOnMic());
    }

    @Test
    public void aLeftRoomsPresenterNoLongerTakesBusEvents() {
        LiveRoomManager.pendingRequest = presenter;

        LiveRoomManager.exitRoom("left");

        assertFalse(EventBus.getDefault().isRegistered(presenter));
    }
}
