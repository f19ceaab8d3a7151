package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.analytics3.PaymentLauncher;
import app.call.ui2.CallActivity;
import app.call3.CallStartCheckKt;
import app.call3.CallState;
import app.call3.IncomingCallHandler;
import app.call4.CallPermissionChecker;
import app.calltask.AppConfig;
import app.calltask.SessionManager;
import app.core4.ActivityTracker;
import app.event.ServerCallLoader;
import app.model.data.MsgBalanceNotEnough;
import app.settings4.CallScene;
import app.settings4.CallType;
import app.user3.UserManager;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.CallData;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules 1:1 calls rest on: the incoming call check, the permission to start a call, the call notices' dispatch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CallRulesTest {

    /** Collects the events the observer posts on the app's bus. */
    public static class Events {
        public final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(MsgBalanceNotEnough event) {
            seen.add(event);
        }

        @Subscribe
        public void on(ServerCallLoader event) {
            seen.add(event);
        }
    }

    private final Events events = new Events();

    @After
    public void tearDown() {
        if (app.event2.EventBus.bus.isRegistered(events)) {
            app.event2.EventBus.bus.unregister(events);
        }
        AppConfig.blocked = false;
        PaymentLauncher.pendingFlag.set(false);
        SessionManager.Companion.getInstance().audioActive.set(false);
    }

    private static CallExtraInfo info(Transfer transfer) {
        return new CallExtraInfo(CallType.VIDEO, CallScene.Normal, null, null, 0, transfer, "", "tag-1",
                false, false, null, 0, null, null, false, 0, null);
    }

    private static CallData data(long servTime, Transfer transfer, boolean blocked) {
        return new CallData("ch-1", 60, 30, 30, null, null, null, "tok", servTime, transfer, blocked, 0, 2);
    }

    private static boolean check(CallData data, CallExtraInfo info, long startTime) throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                CallStartCheckKt.CallStartCheck(data, "call-1", info, startTime, cont));
    }

    private static void signIn() {
        UserInfo me = new UserInfo();
        me.setUid("me-1");
        me.setToken("token-1");
        UserManager.saveUser(me);
    }

    @Test
    public void incomingCallIsRejectedWithoutDataForAnotherAgentWhenBlockedLateOrSignedOut() throws Exception {
        signIn();
        Transfer agentA = new Transfer(null, "anchor-1", "agent-A", null, null);
        Transfer agentB = new Transfer(null, "anchor-1", "agent-B", null, null);
        assertFalse("no call data", check(null, info(null), 100));
        assertFalse("the call names another agent", check(data(100, agentA, false), info(agentB), 100));
        assertFalse("blocked", check(data(100, null, true), info(null), 100));
        assertFalse("the notice came more than 40 s before the server time", check(data(141, null, false), info(null), 100));
        UserInfo nobody = new UserInfo();
        nobody.setUid("");
        UserManager.saveUser(nobody);
        assertFalse("signed out", check(data(100, null, false), info(null), 100));
    }

    @Test
    public void incomingCallOfTheSameAgentInTimeProceedsAndRecordsTheTransfer() throws Exception {
        signIn();
        Transfer agent = new Transfer(null, "anchor-1", "agent-A", null, null);
        CallState.transfer = null;
        CallExtraInfo info = info(agent);
        assertTrue(check(data(140, new Transfer(null, "anchor-1", "agent-A", null, null), false), info, 100));
        assertSame("the call's transfer is the one the screens show", agent, CallState.transfer);
    }

    @Test
    public void aCallMayStartOnlyWhenNothingBlocksIt() {
        assertTrue(CallPermissionChecker.canStartCall());
        AppConfig.blocked = true;
        assertFalse("account blocked", CallPermissionChecker.canStartCall());
        AppConfig.blocked = false;
        PaymentLauncher.pendingFlag.set(true);
        assertFalse("a payment is pending", CallPermissionChecker.canStartCall());
        PaymentLauncher.pendingFlag.set(false);
        SessionManager.Companion.getInstance().audioActive.set(true);
        assertFalse("a call is running", CallPermissionChecker.canStartCall());
    }

    @Test
    public void aCallDroppedBesideAnOpenCallScreenLeavesNoCallRunning() throws Exception {
        signIn();
        CallActivity screen = Robolectric.buildActivity(CallActivity.class).get();
        ActivityTracker.activities.add(screen);
        try {
            CallExtraInfo info = new CallExtraInfo(CallType.VIDEO, CallScene.Normal, null, "tok", 0, null, "", "tag-1",
                    false, false, null, 0, null, null, false, 0, null);
            long now = System.currentTimeMillis() / 1000 + AppConfig.timeOffset / 1000;
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    IncomingCallHandler.INSTANCE.handleCall(now, info, "call-1",
                            new CallUser("peer-1", null, null, 0, null, 0, null), "peer-1", cont));
            assertFalse("the next incoming call is not taken as busy", SessionManager.Companion.getInstance().audioActive.get());
        } finally {
            ActivityTracker.activities.remove(screen);
        }
    }

    private static CustomNotification notice(String content) {
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount("server");
        notification.setContent(content);
        return notification;
    }

    @Test
    public void callNoticesReachTheirHandlers() {
        app.event2.EventBus.bus.register(events);
        CustomNotificationObserver observer = new CustomNotificationObserver();
        // command ids under the key the parser reads (its hidden literal, handed back unchanged)
        observer.onEvent(notice("{\"cdimd_\":3}"));
        assertEquals("a balance-not-enough notice reaches the call screen", 1, events.seen.size());
        assertTrue(events.seen.get(0) instanceof MsgBalanceNotEnough);

        observer.onEvent(notice("{\"cdimd_\":15,\"cmd_id\":15}"));
        assertEquals("a wait notice without a channel is dropped", 1, events.seen.size());
        observer.onEvent(notice("{\"cdimd_\":15,\"cmd_id\":15,\"channel_id\":\"ch-9\"}"));
        assertEquals(2, events.seen.size());
        assertEquals("ch-9", ((ServerCallLoader) events.seen.get(1)).channelId);
    }
}
