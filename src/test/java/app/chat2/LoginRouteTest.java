package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.call3.ImStarts;
import app.call3.LoginManager;
import app.call3.NimChatBridge;
import app.config11.ClientConfig;
import app.dispatch2.ActivityHost;
import app.home.HomeActivity;
import app.identity3.DeviceInfo2;
import app.service.ServiceLocator;
import app.session.SessionService;
import app.user3.UserManager;

import com.netease.nim.base.common.NimSdkInitGate;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.PremiumIntroActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Where a login result leads: the route to the main screen for a signed-in user, and the IM login
 * that the route waits on (its result codes when it cannot start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LoginRouteTest {

    private ActivityHost screen;

    @Before
    public void setUp() throws Exception {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        // The IM SDK's set-up has run (the application's start would mark it).
        NimSdkInitGate.INSTANCE.markReady();
        screen = Robolectric.buildActivity(ActivityHost.class).setup().get();
        // No IM start may mark the UI kit initialized while a test runs a login on the main thread.
        ImStarts.settle();
    }

    private static UserInfo user(String token) {
        UserInfo user = new UserInfo();
        user.setUid("1001");
        user.setYXToken(token);
        user.setBaseInfoFinish(true);
        return user;
    }

    /** The IM login as the route runs it, off the main thread, whose looper delivers the SDK's answer. */
    private static int imLogin(UserInfo user) throws Exception {
        java.util.concurrent.FutureTask<Object> login = new java.util.concurrent.FutureTask<>(() ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new LoginManager().doLogin(user, true, cont)));
        new Thread(login).start();
        for (int i = 0; i < 500 && !login.isDone(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (Integer) login.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void signedInUserGoesToTheHomeScreen() {
        UserManager.saveUser(user("t"));
        UserManager.INSTANCE.setPremiumNotified(true);

        ActivityRouter.routeToMain(screen, true);

        Intent next = started();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void userWhoNeverPurchasedSeesThePremiumIntroFirst() {
        UserManager.saveUser(user("t"));
        UserManager.INSTANCE.setPremiumNotified(false);

        ActivityRouter.routeToMain(screen, false);

        assertEquals(PremiumIntroActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void imLoginCodesWhenItCannotStart() throws Exception {
        LoginManager manager = new LoginManager();
        int noToken = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.doLogin(user(null), true, cont));
        assertEquals(111, noToken);

        NimChatBridge.INSTANCE.setUikitInitialized(false);
        int noKit = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.doLogin(user("t"), true, cont));
        assertEquals(110, noKit);
    }

    @Test
    public void failedImLoginOfAShieldedUserCountsAsDoneAndIsRetriedLater() throws Exception {
        NimChatBridge.INSTANCE.setUikitInitialized(true);
        LoginManager.needsRelogin = false;
        int code = imLogin(user("t"));
        assertEquals(200, code);
        assertTrue("a relogin is due", LoginManager.needsRelogin);

        // A user who bought again is not shielded: the IM server's failure comes back as it is.
        LoginManager.needsRelogin = false;
        UserInfo buyer = user("t");
        buyer.setRepurchase(true);
        int failed = imLogin(buyer);
        assertTrue("the failure code: " + failed, failed != 200);
        assertFalse(LoginManager.needsRelogin);
        NimChatBridge.INSTANCE.setUikitInitialized(false);
    }

    @Test
    public void failedImLoginLeavesTheUserOnTheScreen() throws Exception {
        int[] told = {0};
        // No part of the app implements the session service: the test's own.
        ServiceLocator.register(SessionService.class, () -> told[0]++);
        UserInfo user = user("t");
        UserManager.saveUser(user);
        // Screens started by work left over from earlier tests are not this route's.
        ImStarts.settle();
        while (started() != null) {
        }
        NimChatBridge.INSTANCE.setUikitInitialized(false);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ActivityRouter.checkUserAndRoute(new ActivityRouter(), screen, false, user, cont));

        assertEquals(1, told[0]);
        assertNull(started());
        assertFalse(screen.isFinishing());
    }
}
