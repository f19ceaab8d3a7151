package com.prirerex.lite.vibe.app.live.intimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import StringDecoder.StringDecoder;
import app.banner3.PrivateRoomViewModel;
import app.calltask.SessionManager;
import app.live.gift2.PrivateRoomCallPresenter;
import app.live.gift2.PrivateRoomStatusHandler;
import app.live.room.settle.SettleSceneActivity;
import app.live.rtc.RtcController;
import app.privateroom.PrivateRoomCall;
import app.proto2.PrivateRoomCallRole;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import privateroom.ChatPanelMode;

/**
 * The private (intimate) room: the call hands the room its call info through the room's
 * launcher, and the room reacts to the call's status events.
 *
 * The room screen's incoming calls (its call screen presenter) are tested in
 * app.callroom.PrivateRoomIncomingCallTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PrivateRoomTest {

    private Application app;

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        ShadowMMKV.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws InterruptedException {
        SessionManager.getInstance().audioActive.set(false);
        SessionManager.getInstance().getChatActive().set(false);
        ScreenTestSupport.signOut();
    }

    /** A call between caller 11 and callee 22, seen from the callee's side. */
    private static PrivateRoomCallInfo call(String roomCallId, long establishedAt) {
        return new PrivateRoomCallInfo(establishedAt, roomCallId, 555L, "chan-9", "rtc-token",
                PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLEE, 11L, 22L, 0L, null, null, null, null, null,
                0L, null, null, "", 0L, 0L, 0L, 0L, 0L);
    }

    @Test
    public void theCalleeIsTakenIntoTheRoomOfTheCall() {
        PrivateRoomActivity.start(app, call("call-9", 0L), true);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PrivateRoomActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(StringDecoder.decode("preircantd_eera_mt"), false));
        BaseRoomParams params = started.getParcelableExtra(StringDecoder.decode("raomadot_"));
        assertEquals("a private room", 3, params.getRoomType());
        assertFalse(params.isPushRoom());
        assertEquals("call-9", params.getLiveChannelInfo().getLiveId());
        assertEquals("chan-9", params.getLiveChannelInfo().getRoomId());
        assertEquals("rtc-token", params.getLiveChannelInfo().getToken());
        assertEquals(22, params.getLiveChannelInfo().getAnchorUid());
        PrivateRoomCallInfo handed = started.getParcelableExtra(StringDecoder.decode("prooi_evfnrtmoai_"));
        assertEquals("call-9", handed.getRoomCallId());
    }

    /** The room's call presenter on a screen whose view model holds the call "call-9". */
    private FragmentActivity screen;
    private PrivateRoomStatusHandler handler;

    private void roomOf(PrivateRoomCallInfo current) {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        screen.setContentView(root);
        PrivateRoomCallPresenter presenter = new PrivateRoomCallPresenter(new BaseRoomParams(), root, screen);
        presenter.attach();
        presenter.callViewModel.setCallInfo(current);
        handler = new PrivateRoomStatusHandler(presenter);
    }

    @Test
    public void anEventWithoutCallInfoChangesNothing() {
        roomOf(call("call-9", 0L));
        handler.invoke(new PrivateRoomCall(), true);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theEndOfThisRoomsCallClosesTheRoomAnotherCallsEndDoesNot() {
        roomOf(call("call-9", 0L));

        handler.invoke(new PrivateRoomCall(call("call-8", 0L), 1L), true);
        assertFalse(screen.isFinishing());

        handler.invoke(new PrivateRoomCall(call("call-9", 0L), 2L), true);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anIntervieweesEstablishedCallOpensTheSettlementUnlessAudioStillRuns() throws Exception {
        UserInfo me = new UserInfo();
        me.setUid("22");
        me.setToken("session-token");
        me.setInterviewee(true);
        ScreenTestSupport.signIn(me);
        roomOf(call("call-9", 0L));

        SessionManager.getInstance().audioActive.set(true);
        handler.invoke(new PrivateRoomCall(call("call-8", 1000L), 1L), true);
        assertTrue("with audio running only the chat is kept", SessionManager.getInstance().getChatActive().get());
        assertNull(shadowOf(app).getNextStartedActivity());

        SessionManager.getInstance().audioActive.set(false);
        handler.invoke(new PrivateRoomCall(call("call-8", 1000L), 2L), true);
        Intent settle = shadowOf(app).getNextStartedActivity();
        assertNotNull(settle);
        assertEquals(SettleSceneActivity.class.getName(), settle.getComponent().getClassName());
    }

    @Test
    public void aClosedVideoPanelLeavesTheRoomsRtcCallbacks() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        root.setId(View.generateViewId());
        screen.setContentView(root);
        ChatPanelMode panel = new ChatPanelMode();
        screen.getSupportFragmentManager().beginTransaction().add(root.getId(), panel).commitNow();
        RtcController rtc = new ViewModelProvider(screen).get(PrivateRoomViewModel.class).getStateLock();
        assertTrue(rtc.getCallbacks().contains(panel.getCallback()));

        screen.getSupportFragmentManager().beginTransaction().remove(panel).commitNow();

        assertFalse("the activity's view model outlives the panel", rtc.getCallbacks().contains(panel.getCallback()));
    }
}
