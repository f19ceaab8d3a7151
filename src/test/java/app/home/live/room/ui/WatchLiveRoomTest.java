package app.home.live.room.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import StringDecoder.StringDecoder;
import app.calltask.SessionManager;
import app.live.ctrl.ValueBox;
import app.live.rtc.RtcManager;
import app.service.ServiceLocator;
import callevent.FlagEvent;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.LiveStatParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import live.audit.EvnoTorState;
import live.audit.LiveRoomService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Watching a live room: a room entry asks the app's room service to open the anchor's room, the
 * service starts the viewer room screen with the room's launch parameters, and the open room is
 * what the service then reports as the current room. Then the room's kick-out rules and its
 * RTC channel entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class WatchLiveRoomTest {

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        ShadowMMKV.reset();
    }

    @After
    public void tearDown() throws InterruptedException {
        SessionManager.getInstance().audioActive.set(false);
        ScreenTestSupport.signOut();
    }

    /** Opens the anchor's live room as the room entries do and builds the screen the service starts. */
    static Intent openRoom(String from) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        UserInfo anchor = new UserInfo();
        anchor.setUid("1001");
        anchor.setNickName("Ann");
        LiveRoomService service = ServiceLocator.get(LiveRoomService.class);
        service.startLiveRoomActivity(app, anchor, from, 1, null, 0, "live-7", null, new EvnoTorState());
        return ScreenTestSupport.nextStarted();
    }

    private static LiveRoomActivity room() throws InterruptedException {
        return Robolectric.buildActivity(LiveRoomActivity.class, openRoom("feed")).setup().get();
    }

    @Test
    public void theRoomServiceOpensTheAnchorsRoomForTheViewer() throws Exception {
        Intent started = openRoom("feed");
        assertNotNull("the room service starts a screen", started);
        assertEquals(LiveRoomActivity.class.getName(), started.getComponent().getClassName());

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, started).setup().get();
        BaseRoomParams params = room.getRoomParams();
        assertEquals("1001", params.getAnchorUid());
        assertEquals("Ann", params.getAnchorInfo().getNickname());
        assertEquals("live-7", params.getLiveId());
        assertEquals(1, params.getRoomType());
        assertFalse("a viewer does not push", params.isPushRoom());
        assertEquals(Collections.singletonList("1001"), params.getUids());
        assertNotNull("the room's panels are built", room.getChatPanelView());

        LiveStatParamModel current = ServiceLocator.get(LiveRoomService.class).getLiveStatParam();
        assertEquals("live-7", current.getLiveId());
        assertEquals(1, current.getRoomType());
    }

    @Test
    public void aKickDuringACallIsHeldUntilTheCallEnds() throws Exception {
        LiveRoomActivity room = room();
        SessionManager.getInstance().audioActive.set(true);

        room.onRoomEvent(new ValueBox(4136, "removed by the host"));
        assertTrue(room.getRoomViewModel().isKickedOut());
        assertFalse("no leaving in the middle of a call", room.isFinishing());

        room.onPrivateCallingEvent(new FlagEvent(false));
        assertFalse("the call flag alone is not trusted", room.isFinishing());

        SessionManager.getInstance().audioActive.set(false);
        room.onPrivateCallingEvent(new FlagEvent(false));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aKickForAnotherLiveIsIgnoredAndOneForThisLiveLeaves() throws Exception {
        LiveRoomActivity room = room();

        room.onRoomEvent(new ValueBox(4136, new KickOutRoomCmd("bye", "another-live")));
        assertFalse(room.getRoomViewModel().isKickedOut());
        assertFalse(room.isFinishing());

        room.onRoomEvent(new ValueBox(4136, new KickOutRoomCmd("bye", room.getRoomViewModel().currentLiveId())));
        assertTrue(room.getRoomViewModel().isKickedOut());
        assertTrue(room.isFinishing());
    }

    @Test
    public void theRoomServiceFindsTheViewersSeatInTheOpenRoom() throws Exception {
        UserInfo me = new UserInfo();
        me.setUid("2002");
        me.setToken("session-token");
        ScreenTestSupport.signIn(me);
        LiveRoomActivity room = room();
        LiveRoomService service = ServiceLocator.get(LiveRoomService.class);

        LiveRoomInfo info = new LiveRoomInfo();
        info.setMicList(new ArrayList<>(Arrays.asList(seat("1001", 0), seat("2002", 3))));
        room.getRoomViewModel().roomInfo.setValue(info);
        assertEquals(3, service.getCurrentMicId());

        info.setMicList(new ArrayList<>(Arrays.asList(seat("1001", 0))));
        assertEquals("not on a mic", -1, service.getCurrentMicId());
    }

    @Test
    public void anRtcEntryRefusedForAMissingTokenIsNotLeftInProgress() {
        RtcManager.channelInfo = new LiveChannelInfo("live-7", "chan-7", "", 1);
        try {
            RtcManager.enteringRoom.set(false);
            RtcManager.INSTANCE.rtcEnterRoom("chan-7", null);
            assertFalse("the room presenter reads an entry in progress as entered",
                    RtcManager.enteringRoom.get());
        } finally {
            RtcManager.INSTANCE.rtcReset();
            RtcManager.channelInfo = null;
        }
    }

    private static LiveMicUserInfo seat(String uid, int micId) {
        LiveMicUserInfo seat = new LiveMicUserInfo(uid);
        seat.setMicId(micId);
        return seat;
    }

    private static Intent roomIntent(String anchorUid, String liveId) {
        BaseRoomParams params = new BaseRoomParams(anchorUid, "feed");
        params.setLiveId(liveId);
        params.setRoomType(1);
        return new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(StringDecoder.decode("raomadot_"), params);
    }

    @Test
    public void anotherLiveHandedToTheOpenRoomIsEnteredTheSameLiveIsNot() {
        ActivityController<LiveRoomActivity> controller =
                Robolectric.buildActivity(LiveRoomActivity.class, roomIntent("1001", "live-7")).setup();

        controller.newIntent(roomIntent("1001", "live-7"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.newIntent(roomIntent("1001", "live-8"));
        Intent entered = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(entered);
        BaseRoomParams params = entered.getParcelableExtra(StringDecoder.decode("raomadot_"));
        assertEquals("1001", params.getAnchorUid());
        assertEquals("live-8", params.getLiveId());
    }
}
