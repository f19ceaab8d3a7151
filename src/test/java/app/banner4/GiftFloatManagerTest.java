package app.banner4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.live.ctrl.ValueBox;
import app.live.notice.LuckyGiftCmd;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room's gift float queue: one entry plays at a time in arrival order, an entry of unknown
 * type is skipped, the room's stop event (4121) holds the queue after the running float ends, and
 * the next room info update resumes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GiftFloatManagerTest {

    private GiftFloatManager manager;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        manager = new GiftFloatManager(container, activity);
    }

    @Test
    public void playsOneEntryAtATimeInOrderAndSkipsUnknownOnes() {
        LuckyGiftCmd first = new LuckyGiftCmd();
        Object unknown = "not a gift";
        LuckyGiftCmd third = new LuckyGiftCmd();
        manager.getPendingQueue().add(first);
        manager.getPendingQueue().add(unknown);
        manager.getPendingQueue().add(third);

        manager.showNextInQueue();
        assertTrue(manager.getAnimating());
        assertEquals(2, manager.getPendingQueue().size());
        assertEquals(View.VISIBLE, manager.getGiftFloatContainer().getVisibility());
        // While one plays, a second call starts nothing.
        manager.showNextInQueue();
        assertEquals(2, manager.getPendingQueue().size());

        // The first float ends: the unknown entry is dropped and the third one starts.
        manager.getHideAction().invoke();
        assertTrue(manager.getAnimating());
        assertTrue(manager.getPendingQueue().isEmpty());
    }

    @Test
    public void stopEventHoldsTheQueueUntilTheNextRoomInfo() {
        manager.getPendingQueue().add(new LuckyGiftCmd());
        manager.getPendingQueue().add(new LuckyGiftCmd());
        manager.showNextInQueue();

        manager.onLiveRoomEvent(new ValueBox(4120, null)); // another event changes nothing
        assertFalse(manager.getStopped());
        manager.onLiveRoomEvent(new ValueBox(4121, null));
        assertTrue(manager.getStopped());

        manager.getHideAction().invoke();
        assertFalse(manager.getAnimating());
        assertEquals(View.GONE, manager.getGiftFloatContainer().getVisibility());
        assertEquals(1, manager.getPendingQueue().size());

        manager.onRoomInfoUpdated(new com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo());
        assertFalse(manager.getStopped());
        assertTrue(manager.getAnimating());
        assertTrue(manager.getPendingQueue().isEmpty());
    }
}
