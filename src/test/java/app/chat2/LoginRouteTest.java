package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
    public void setUp() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        // The IM SDK's set-up has run (the application's start would mark it).
        NimSdkInitGate.INSTANCE.markReady();
        screen = Robolectric.buildActivity(ActivityHost.class).setup().get();
    }

    private static UserInfo user(String token) {
        UserInfo user = new UserInfo();
        user.setUid("1001");
        user.setYXToken(token);
        user.setBaseInfoFinish(true);
        return user;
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
    public void failedImLoginLeavesTheUserOnTheScreen() throws Exception {
        int[] told = {0};
        // No part of the app implements the session service yet (see the report): the test's own.
        ServiceLocator.register(SessionService.class, () -> told[0]++);
        NimChatBridge.INSTANCE.setUikitInitialized(false);
        UserInfo user = user("t");
        UserManager.saveUser(user);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ActivityRouter.checkUserAndRoute(new ActivityRouter(), screen, false, user, cont));

        assertEquals(1, told[0]);
        assertNull(started());
        assertFalse(screen.isFinishing());
    }
}
