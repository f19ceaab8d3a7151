package app.live.room2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The entry rules of paid live rooms as the ticket panel applies each room info: free preview
 * time is handed to the room and timed on the shared clock, time already watched carries on and
 * a void record starts over, a room without free time keeps the pay panel up, and a room that
 * drops its ticket voids the record kept for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveTicketPanelTest {

    private LiveTicketPanel panel;

    private static LiveRoomInfo room(String liveId, int roomType, String ticketJson) {
        String ticket = ticketJson == null ? "" : ",\"ticket_info\":" + ticketJson;
        return new Gson().fromJson("{\"live_id\":\"" + liveId + "\",\"room_type\":" + roomType + ticket + "}", LiveRoomInfo.class);
    }

    private static TicketEntity tracked(String liveId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (TicketEntity ticket : LiveTicketPanel.ticketEntities) {
                if (ticket.getLiveId().equals(liveId)) return ticket;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Before
    public void setUp() {
        LiveTicketPanel.ticketEntities.clear();
        LiveTicketPanel.Companion.setRefreshTimer(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        panel = new LiveTicketPanel(new FrameLayout(activity), activity);
    }

    @After
    public void tearDown() throws InterruptedException {
        // A new ticket starts the shared clock on a background coroutine: stop it once it is up.
        for (int i = 0; i < 10; i++) {
            Timer timer = LiveTicketPanel.Companion.getRefreshTimer();
            if (timer != null) timer.cancel();
            LiveTicketPanel.Companion.setRefreshTimer(null);
            Thread.sleep(20);
        }
        LiveTicketPanel.ticketEntities.clear();
    }

    @Test
    public void freePreviewTimeIsHandedToTheRoomAndTimedOnTheSharedClock() throws Exception {
        panel.roomViewModel.canSwitch = true;
        panel.onRoomInfoUpdated(room("live-1", 0,
            "{\"free_sec\":30,\"ticket_switch\":1,\"has_pay\":false,\"ticket_coins\":50,\"ticket_type\":\"auto\"}"));

        TicketEntity ticket = panel.roomViewModel.getTicket();
        assertNotNull("the room gets the free preview", ticket);
        assertEquals("seconds become milliseconds", 30_000, ticket.getFSec());
        assertEquals(50, ticket.getTicketCoin());
        assertTrue(ticket.isAuto());
        assertTrue(ticket.getHaveFree());
        assertTrue("timing runs", ticket.getSFlag());
        assertEquals("live-1", LiveTicketPanel.Companion.getCurrentLiveId());
        assertFalse("the pay panel is not up", panel.roomViewModel.canSwitch);

        assertSame("the ticket joins the shared list", ticket, tracked("live-1"));
        assertNotNull("the shared clock runs", LiveTicketPanel.Companion.getRefreshTimer());
    }

    @Test
    public void watchedTimeCarriesOnAndAVoidRecordStartsOver() {
        TicketEntity back = new TicketEntity("live-1", 30_000);
        back.setWSec(10_000);
        long before = System.currentTimeMillis();
        TicketEntity same = panel.prepareTicket("live-1", 30, back);
        assertSame("the room's record is reused", back, same);
        assertTrue(same.getHaveFree());
        long start = same.getLastStartTs();
        assertTrue("the start is backdated by the watched time",
            start >= before - 10_000 && start <= System.currentTimeMillis() - 10_000);

        TicketEntity voided = new TicketEntity("live-2", 30_000);
        voided.setWSec(40_000);
        voided.setInvalid(true);
        panel.prepareTicket("live-2", 30, voided);
        assertEquals("a void record starts over", 0, voided.getWSec());
        assertFalse(voided.isInvalid());
        assertTrue(voided.getHaveFree());
    }

    @Test
    public void aPaidRoomWithoutFreeTimeKeepsThePayPanelAndGivesNoPreview() throws Exception {
        TicketEntity used = new TicketEntity("live-3", 30_000);
        used.setWSec(31_000);
        LiveTicketPanel.ticketEntities.add(used);
        panel.roomViewModel.canSwitch = true;

        panel.onRoomInfoUpdated(room("live-3", 0,
            "{\"free_sec\":30,\"ticket_switch\":1,\"has_pay\":false,\"ticket_coins\":50}"));

        assertNull("no preview left", panel.roomViewModel.getTicket());
        assertFalse(used.getHaveFree());
        assertFalse("not timed", used.getSFlag());
        assertTrue("the panel is not dismissed", panel.roomViewModel.canSwitch);
        assertNull("no clock for a used-up ticket", LiveTicketPanel.Companion.getRefreshTimer());
    }

    @Test
    public void aRoomThatDropsItsTicketVoidsItsRecordAndOtherRoomKindsClearTheTicket() throws Exception {
        panel.onRoomInfoUpdated(room("live-4", 0, "{\"free_sec\":30,\"ticket_switch\":1}"));
        TicketEntity ticket = tracked("live-4");
        assertNotNull(ticket);

        panel.onRoomInfoUpdated(room("live-4", 0, null));
        assertTrue("the record kept for the room is void", ticket.isInvalid());
        assertNull(panel.roomViewModel.getTicket());

        panel.onRoomInfoUpdated(room("live-5", 0, "{\"free_sec\":30,\"ticket_switch\":1}"));
        assertNotNull(panel.roomViewModel.getTicket());
        assertNotNull(tracked("live-5"));
        panel.onRoomInfoUpdated(room("live-5", 2, "{\"free_sec\":30,\"ticket_switch\":1}"));
        assertNull("only rooms of kind 0 take tickets", panel.roomViewModel.getTicket());
    }
}
