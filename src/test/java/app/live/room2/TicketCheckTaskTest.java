package app.live.room2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.live.ctrl.ValueBox;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

import java.lang.reflect.Field;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The free-preview clock of paid live rooms (the shared check timer's tick): a ticket in the open
 * room that has used up its free time is announced once (event 4192, which shows the pay panel);
 * a ticket still timed in a room the viewer left is closed out once; void, announced and released
 * tickets are not timed; and four empty ticks in a row stop the shared timer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TicketCheckTaskTest {

    private Timer timer;

    private static void openRoom(String liveId) throws Exception {
        Field roomId = LiveTicketPanel.class.getDeclaredField("roomId");
        roomId.setAccessible(true);
        roomId.set(null, liveId);
    }

    private static TicketEntity ticket(String liveId, int freeMillis, long watchedMillis) {
        TicketEntity ticket = new TicketEntity(liveId, freeMillis);
        ticket.setLastStartTs(System.currentTimeMillis() - watchedMillis);
        LiveTicketPanel.ticketEntities.add(ticket);
        return ticket;
    }

    @Before
    public void setUp() throws Exception {
        LiveTicketPanel.ticketEntities.clear();
        EventBus.getDefault().removeAllStickyEvents();
        openRoom("live-1");
        timer = new Timer();
        LiveTicketPanel.Companion.setRefreshTimer(timer);
    }

    @After
    public void tearDown() throws Exception {
        timer.cancel();
        LiveTicketPanel.Companion.setRefreshTimer(null);
        LiveTicketPanel.ticketEntities.clear();
        EventBus.getDefault().removeAllStickyEvents();
        openRoom("");
    }

    @Test
    public void aTicketInTheOpenRoomIsAnnouncedOnceWhenItsFreeTimeIsUsedUp() {
        TicketEntity early = ticket("live-1", 30_000, 5_000);
        TicketCheckTask task = new TicketCheckTask();

        task.run();
        assertFalse("free time left: no pay panel yet", early.getHandle());
        assertTrue("the watched time is counted", early.getWSec() >= 5_000 && early.getWSec() < 30_000);
        assertNull(EventBus.getDefault().getStickyEvent(ValueBox.class));

        early.setLastStartTs(System.currentTimeMillis() - 31_000);
        task.run();
        assertTrue(early.getHandle());
        ValueBox event = EventBus.getDefault().getStickyEvent(ValueBox.class);
        assertEquals(4192, event.getCode());
        assertSame(early, event.getData());

        EventBus.getDefault().removeAllStickyEvents();
        task.run();
        assertNull("an announced ticket is not announced again", EventBus.getDefault().getStickyEvent(ValueBox.class));
    }

    @Test
    public void aTicketStillTimedInARoomTheViewerLeftIsClosedOutOnce() {
        TicketEntity left = ticket("live-0", 10_000, 12_000);
        left.setSFlag(true);
        TicketCheckTask task = new TicketCheckTask();

        task.run();
        assertFalse("timing stops", left.getSFlag());
        assertTrue("the time watched there is kept", left.getWSec() >= 12_000);
        assertFalse("a room the viewer is not in shows no pay panel", left.getHandle());
        assertNull(EventBus.getDefault().getStickyEvent(ValueBox.class));

        int kept = left.getWSec();
        left.setLastStartTs(System.currentTimeMillis() - 60_000);
        task.run();
        assertEquals("closed out: later ticks leave it alone", kept, left.getWSec());
    }

    @Test
    public void voidAnnouncedAndReleasedTicketsAreNotTimedAndFourEmptyTicksStopTheTimer() {
        TicketEntity invalid = ticket("live-1", 1_000, 5_000);
        invalid.setInvalid(true);
        TicketEntity handled = ticket("live-1", 1_000, 5_000);
        handled.setHandle(true);
        TicketEntity released = ticket("live-1", 1_000, 5_000);
        released.setDestroy(true);
        TicketCheckTask task = new TicketCheckTask();

        for (int tick = 1; tick <= 3; tick++) {
            task.run();
            assertSame("tick " + tick + " only counts", timer, LiveTicketPanel.Companion.getRefreshTimer());
            assertEquals(tick, task.getRetryCount());
        }
        assertEquals(0, invalid.getWSec());
        assertEquals(0, handled.getWSec());
        assertEquals(0, released.getWSec());
        assertNull(EventBus.getDefault().getStickyEvent(ValueBox.class));

        task.run();
        assertNull("the fourth empty tick stops the shared timer", LiveTicketPanel.Companion.getRefreshTimer());
    }

    @Test
    public void aTickWithATicketToSaveStartsTheEmptyCountOver() throws Exception {
        TicketCheckTask task = new TicketCheckTask();
        task.run();
        task.run();
        task.run();
        assertEquals(3, task.getRetryCount());

        ticket("live-1", 30_000, 1_000);
        task.run();
        for (int i = 0; i < 50 && task.getRetryCount() != 0; i++) {
            Thread.sleep(20);
        }
        assertEquals("a saved batch resets the count", 0, task.getRetryCount());
        assertSame(timer, LiveTicketPanel.Companion.getRefreshTimer());
    }
}
