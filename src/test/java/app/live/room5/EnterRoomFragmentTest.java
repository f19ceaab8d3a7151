package app.live.room5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.liveroom.RoomViewModel;
import app.liveroom.UserInfoParamsBuilder;
import app.result2.Outcome;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room chat's joined state as the chat-room presenter's answers move it: the first entry and
 * a rejoin mark it joined, leaving counts only for this room, and a failed or timed-out entry
 * starts the join retries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EnterRoomFragmentTest {

    private static Outcome<RoomViewModel> outcome(int code, Integer extra) {
        Outcome<RoomViewModel> outcome = new Outcome<>();
        outcome.code = code;
        outcome.extra = extra;
        return outcome;
    }

    @Before
    public void setUp() {
        ScreenTestSupport.stopStatsPipeline();
    }

    private static LiveRoomChatFragment chatOfRoom(String roomId) {
        LiveRoomChatFragment chat = new LiveRoomChatFragment();
        chat.setJoinRequest(new UserInfoParamsBuilder(roomId));
        return chat;
    }

    @Test
    public void entryAndRejoinMarkTheRoomJoinedAndOnlyThisRoomsStatusUnjoinsIt() {
        LiveRoomChatFragment chat = chatOfRoom("room-1");

        chat.onMicStateChanged(outcome(1, null));
        assertTrue(chat.getJoined());

        chat.onUserLeft("room-2", false);
        assertTrue("another room's status is not this room's", chat.getJoined());

        chat.onUserLeft("room-1", false);
        assertFalse(chat.getJoined());

        chat.onMicStateChanged(outcome(7, null));
        assertTrue(chat.getJoined());
    }

    @Test
    public void aTimedOutEntryStartsTheJoinRetriesAnOtherFailureDoesNot() {
        LiveRoomChatFragment chat = chatOfRoom("room-1");
        chat.onMicStateChanged(outcome(1, null));

        chat.onConnected(outcome(2, 500));
        assertTrue(chat.getJoined());
        assertFalse(chat.getPollingActive());

        chat.onConnected(outcome(2, 408));
        assertFalse(chat.getJoined());
        assertTrue("the join is retried", chat.getPollingActive());
        chat.cancelHeartbeat();
    }
}
