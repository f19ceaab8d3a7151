package com.prirerex.lite.vibe.app.live.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import StringDecoder.StringDecoder;
import app.calltask.SessionManager;
import app.live.listeners.SessionTracker;
import app.service.ServiceLocator;

import com.google.gson.JsonParser;
import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import live.audit.EvnoTorState;
import live.audit.LiveRoomService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starting a broadcast through the app's room service (the anchor opens the own push room), and
 * the service's rules for when a room may be opened at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveRoomServiceTest {

    private Application app;
    private LiveRoomService service;

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        ShadowMMKV.reset();
        app = RuntimeEnvironment.getApplication();
        service = ServiceLocator.get(LiveRoomService.class);
    }

    @After
    public void tearDown() throws InterruptedException {
        SessionTracker.INSTANCE.setCallCount(0);
        SessionManager.getInstance().getLiveActive().set(false);
        ScreenTestSupport.signOut();
    }

    private static void signIn() throws InterruptedException {
        UserInfo me = new UserInfo();
        me.setUid("2002");
        me.setNickName("Me");
        me.setToken("session-token");
        ScreenTestSupport.signIn(me);
    }

    private static BaseRoomParams params(Intent started) {
        return started.getParcelableExtra(StringDecoder.decode("raomadot_"));
    }

    private Intent started() throws InterruptedException {
        return ScreenTestSupport.nextStarted();
    }

    private void startViewerRoom(String from, EvnoTorState audit) {
        UserInfo anchor = new UserInfo();
        anchor.setUid("1001");
        service.startLiveRoomActivity(app, anchor, from, 1, null, 0, "live-7", null, audit);
    }

    @Test
    public void theAnchorOpensTheOwnPushRoom() throws Exception {
        signIn();

        service.openLiveRoom(app, "feed", true, -1, 0);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the push room is started", started);
        assertEquals(app.live.room.LiveRoomActivity.class.getName(), started.getComponent().getClassName());
        assertTrue("started from outside a screen", (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        BaseRoomParams params = params(started);
        assertTrue(params.isPushRoom());
        assertEquals("2002", params.getAnchorUid());
        assertEquals("Me", params.getAnchorInfo().getNickname());
        assertTrue("the camera opens at once", params.isFastStart());
        assertEquals(-1, params.getPreviewRoomType());
    }

    @Test
    public void aUserWhoIsNotSignedInCannotBroadcast() {
        service.openLiveRoom(app, "feed", true, -1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void twoCallsInThisLiveBlockARoomUnlessItIsOpenedFromACallsEnd() throws Exception {
        signIn();
        SessionTracker.INSTANCE.setCallCount(2);

        service.openLiveRoom(app, "feed", false, -1, 0);
        assertNull(shadowOf(app).getNextStartedActivity());

        service.openLiveRoom(app, "from_call_live_end", false, -1, 0);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRunningVideoCallBlocksWatchingUnlessThePrivateCallJustEnded() throws Exception {
        SessionManager.getInstance().getLiveActive().set(true);

        startViewerRoom("from_call_live_end", new EvnoTorState());
        assertNull(started());

        startViewerRoom("from_private_call_end", new EvnoTorState());
        assertNotNull(started());
    }

    @Test
    public void theEntrysNotesTravelAsTheRoomsExtrasAndBadNotesAsNone() throws Exception {
        startViewerRoom("feed", audit("{\"tag\":\"top\",\"rank\":3}"));
        BaseRoomParams params = params(started());
        assertEquals("top", JsonParser.parseString(params.getExt()).getAsJsonObject().get("tag").getAsString());

        startViewerRoom("feed", audit("not json"));
        assertEquals(0, JsonParser.parseString(params(started()).getExt()).getAsJsonObject().size());
    }

    @Test
    public void theRoomsChannelCarriesTheAnchorsUid() throws Exception {
        UserInfo anchor = new UserInfo();
        anchor.setUid("1001");
        anchor.setLiveChannelInfo(new LiveChannelInfo("live-7", "room-7", "channel-token", 0));
        service.startLiveRoomActivity(app, anchor, "feed", 1, null, 0, "live-7", null, new EvnoTorState());

        assertEquals(1001, params(started()).getLiveChannelInfo().getAnchorUid());
    }

    private static EvnoTorState audit(String notes) {
        return new EvnoTorState(false, false, false, 0, null, null, notes, null, 0, null, false, false, null);
    }
}
