package com.prirerex.lite.vibe.app.live.liveroom.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.live.model2.ChatMessage;
import app.live.model2.LiveMode;
import app.settings4.UserStatus2;

import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live room's own rules: the room survives a parcel round trip (the room is handed between
 * screens that way), the chat history keeps the newest 200 messages, the room's message level gate
 * for live-show anchors, and the anchor status / live mode / mic seat look-ups the room screens
 * branch on.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomInfoTest {

    private static AnchorInfo anchor(String uid, int userStatus) {
        return new AnchorInfo(uid, "nick", null, null, null, null, 0, null, -1, 0, false,
                null, null, null, userStatus, null, null);
    }

    private static LiveRoomInfo room(SwitchConfig switchConfig) {
        return new LiveRoomInfo("room-7", null, null, null, 0, 0, switchConfig, null, null, 0,
                null, null, null, 0, null, false, null, null, null);
    }

    @Test
    public void parcelRoundTripKeepsEveryWrittenFieldInOrder() {
        LiveRoomInfo original = room(new SwitchConfig(1, true, null, 2, 5));
        original.setLiveId("live-42");
        original.setRoomType(2);
        original.setShowMicList(1);
        original.setAnchorInfo(anchor("1001", 4));
        original.setCurrentRole("manager");
        original.setMicApplicantCount(3);
        original.setRoomBackground("bg");
        original.setNewGameUser(true);
        List<LiveMicUserInfo> mics = new ArrayList<>();
        mics.add(new LiveMicUserInfo("501"));
        mics.add(new LiveMicUserInfo("502"));
        original.setMicList(mics);

        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LiveRoomInfo copy = LiveRoomInfo.CREATOR.createFromParcel(parcel);
        assertEquals("the reader consumed exactly what was written", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();

        // The mic seats come back as new objects with their uids, in order.
        assertEquals(2, copy.getMicList().size());
        assertEquals("501", copy.getMicList().get(0).getUid());
        assertEquals("502", copy.getMicList().get(1).getUid());
        // Every other constructor field is equal (equals covers them all).
        copy.setMicList(mics);
        assertEquals(original, copy);
        assertEquals(5, copy.getSwitchConfig().getRoomMsgLevel());
    }

    @Test
    public void chatHistoryDropsUntilInitialisedThenKeepsTheNewest200() {
        LiveRoomInfo info = room(null);
        info.addChatMessage(new ChatMessage("u", "l", "before init"));
        assertNull("no history until it is initialised", info.getChatMsgHistory());

        List<ChatMessage> history = new ArrayList<>();
        for (int i = 0; i < 250; i++) {
            history.add(new ChatMessage("u", "l", "m" + i));
        }
        info.initChatMsgHistory(history);
        assertEquals(200, info.getChatMsgHistory().size());
        assertEquals("m50", info.getChatMsgHistory().peekFirst().getMsg());

        info.addChatMessage(new ChatMessage("u", "l", "new"));
        assertEquals(200, info.getChatMsgHistory().size());
        assertEquals("the oldest one left", "m51", info.getChatMsgHistory().peekFirst().getMsg());
        assertEquals("new", info.getChatMsgHistory().peekLast().getMsg());

        info.setChatMsgHistory(null);
        assertEquals("a null history does not clear it", 200, info.getChatMsgHistory().size());
    }

    @Test
    public void messageLevelGateOnlyAppliesToLiveShowAnchors() {
        LiveRoomInfo info = room(new SwitchConfig(0, false, null, 0, 5));
        assertTrue("no anchor: everyone may write", info.isAllowedForLevel(0));

        AnchorInfo anchor = anchor("1", 4);
        info.setAnchorInfo(anchor);
        assertTrue("an ordinary anchor's room has no gate", info.isAllowedForLevel(0));

        anchor.setLiveShowAnchor(true);
        assertFalse(info.isAllowedForLevel(4));
        assertTrue("the level itself passes", info.isAllowedForLevel(5));

        LiveRoomInfo noConfig = room(null);
        noConfig.setAnchorInfo(anchor);
        assertTrue("without a switch config the gate is level 0", noConfig.isAllowedForLevel(0));
        assertFalse(noConfig.isAllowedForLevel(-1));
    }

    @Test
    public void anchorStatusLiveModeAndMicSeatLookUps() {
        LiveRoomInfo info = room(null);
        assertEquals(UserStatus2.Offline, info.getAnchorStatus());
        int[] codes = {1, 2, 3, 4, 5, 9};
        UserStatus2[] expected = {UserStatus2.Online, UserStatus2.Offline, UserStatus2.Busy,
                UserStatus2.Live, UserStatus2.Party, UserStatus2.Offline};
        for (int i = 0; i < codes.length; i++) {
            info.setAnchorInfo(anchor("1", codes[i]));
            assertEquals("status code " + codes[i], expected[i], info.getAnchorStatus());
        }
        info.setAnchorInfo(anchor("1", 4));
        assertTrue(info.isLiveStreaming());

        // liveModel defaults to solo (1); only the PK value makes a PK room.
        assertEquals(LiveMode.SOLO_LIVE, info.getLiveModelType());
        assertFalse(info.isPkLive());

        // Video mode counts only in a party room (roomType 2).
        assertFalse(info.isVideoModeRoom());

        LiveMicUserInfo seatA = new LiveMicUserInfo("7");
        LiveMicUserInfo seatB = new LiveMicUserInfo("8");
        List<LiveMicUserInfo> seats = new ArrayList<>();
        seats.add(seatA);
        seats.add(seatB);
        info.setMicList(seats);
        assertSame("a null list falls back to the room's seats", seatB, info.findMicUserInfo("8", null));
        assertNull("an empty uid finds nobody", info.findMicUserInfo("", seats));
        assertNull("a given list is searched instead of the room's", info.findMicUserInfo("8",
                Collections.singletonList(seatA)));
    }
}
