package com.prirerex.lite.vibe.app.internal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import app.config11.ClientConfig;
import app.chat2.ActivityRouter;
import app.core4.ActivityTracker;
import app.dispatch2.ActivityHost;
import app.game.web.NotificationRouterActivity;
import app.game.web.SplashActivity;
import app.home.HomeActivity;
import app.identity3.DeviceInfo2;
import app.locale.DefaultPolicy;
import app.push.PushTokenManager;
import app.push.TokenUploadCoroutine;
import app.ui12.KvStore;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.NotificationHandleActivity;
import com.prirerex.lite.vibe.app.internal.receiver.NotifyReceiver;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
 * The rules the notification job rests on: who gets the resident notification and what its tap
 * opens, the router's routes by type, the tap handler's hand-over, the receiver's start, and when a
 * new push token is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NotificationRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
    }

    @After
    public void tearDown() throws InterruptedException {
        if (home != null) {
            home.stop().destroy();
        }
        PushTokenManager.token = "";
        ActivityTracker.resumedCount = 0;
        ScreenTestSupport.signOut();
    }

    private static void signIn(String uid, String utype) throws InterruptedException {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setToken("t-" + uid);
        user.setUtype(utype);
        ScreenTestSupport.signIn(user);
    }

    /** A user who is not an anchor gets the service only after opting in; an anchor always. */
    @Test
    public void residentServiceStartsForAnAnchorOrAnOptedInUser() throws InterruptedException {
        signIn("3001", "usre");
        assertFalse(NotifyService.ForegroundStarter.canStartForeground());
        NotifyService.start(app);
        assertNull("no start without the opt-in", shadowOf(app).getNextStartedService());

        KvStore.putBoolean("insfowo_i_sthy", true);
        assertTrue(NotifyService.ForegroundStarter.canStartForeground());

        KvStore.putBoolean("insfowo_i_sthy", false);
        signIn("3002", "t_noharc");
        assertTrue(NotifyService.ForegroundStarter.canStartForeground());
    }

    /**
     * A user's notification opens the splash screen full screen; an anchor's has a tap view only
     * while no screen is resumed, and otherwise a sub text instead.
     */
    @Test
    public void residentNotificationFollowsTheUserAndTheForeground() throws InterruptedException {
        NotifyService service = Robolectric.buildService(NotifyService.class).get();

        signIn("3001", "usre");
        Notification user = service.buildNotification();
        assertNotNull(user.fullScreenIntent);
        Intent opens = shadowOf(user.fullScreenIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((user.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        signIn("3002", "t_noharc");
        Notification background = service.buildNotification();
        assertNotNull("a tap view while in the background", background.contentView);
        assertNull(background.fullScreenIntent);

        ActivityTracker.resumedCount = 1;
        Notification foreground = service.buildNotification();
        assertNull("no tap view while a screen is resumed", foreground.contentView);
        assertNotNull(foreground.extras.getCharSequence(Notification.EXTRA_SUB_TEXT));
    }

    private NotificationRouterActivity route(int type) {
        Intent tap = new Intent(app, NotificationRouterActivity.class).putExtra("nxyitfear_ot", type);
        return Robolectric.buildActivity(NotificationRouterActivity.class, tap).setup().get();
    }

    /** The router: type 2 goes home with the type; a room type without its room and other types just close. */
    @Test
    public void routerRoutesByTheTypeOrdinal() {
        NotificationRouterActivity router = route(2);
        Intent home = shadowOf(router).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("nxyitfear_ot", -1));
        assertTrue(router.isFinishing());

        router = route(1);
        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue("a room type without the room id closes", router.isFinishing());

        router = route(7);
        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue("an unknown type just closes", router.isFinishing());
    }

    /**
     * The tap handler: with no home screen open the tap goes to the splash screen with its extras;
     * with one open the first handler that takes it ends the search, and one none takes goes to the
     * splash screen too.
     */
    @Test
    public void tapHandlerHandsTheTapOnAndFinishes() throws InterruptedException {
        Intent tap = new Intent(app, NotificationHandleActivity.class).putExtra("pushed", "x");
        NotificationHandleActivity handler = Robolectric.buildActivity(NotificationHandleActivity.class, tap).setup().get();
        Intent cold = shadowOf(handler).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), cold.getComponent().getClassName());
        assertEquals("x", cold.getStringExtra("pushed"));
        assertTrue(handler.isFinishing());

        signIn("3001", "usre");
        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.createIntent(app, true)).create().start();
        shadowOf(Looper.getMainLooper()).idle();

        Intent common = new Intent(app, NotificationHandleActivity.class).putExtra("paua_octa_ihstdn", "common_push");
        handler = Robolectric.buildActivity(NotificationHandleActivity.class, common).setup().get();
        assertNull("the common push handler takes it", shadowOf(handler).getNextStartedActivity());
        assertTrue(handler.isFinishing());

        handler = Robolectric.buildActivity(NotificationHandleActivity.class, tap).setup().get();
        Intent none = shadowOf(handler).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), none.getComponent().getClassName());
        assertTrue(handler.isFinishing());
    }

    /**
     * The resident notification's receiver (before API 31) asks for the activity service under a
     * hidden name, gets none, and so always starts the splash screen in a new task.
     */
    @Test
    public void receiverStartsTheSplashScreenInANewTask() {
        new NotifyReceiver().onReceive(app, new Intent(app, NotifyReceiver.class));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
    }

    /** The start route from a screen opened by a notification tap hands the tap's extras on to the home screen. */
    @Test
    public void routeFromTheSplashScreenHandsTheTapsExtrasHome() throws InterruptedException {
        signIn("3003", "usre");
        UserManager.INSTANCE.setPremiumNotified(true);
        new NotifyReceiver().onReceive(app, new Intent(app, NotifyReceiver.class));
        Intent tap = shadowOf(app).getNextStartedActivity();
        ActivityHost splash = Robolectric.buildActivity(ActivityHost.class, tap).setup().get();

        ActivityRouter.routeToMain(splash, true);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(tap.getStringExtra("egaxi_nristn_"), home.getStringExtra("egaxi_nristn_"));
        assertTrue("the route's own cold-start flag", home.getBooleanExtra("ieuwre_rrtgn__sesise", false));
    }

    /**
     * A new push token (the upload onNewToken starts) is kept, and sent, only once the device's
     * region is known.
     */
    @Test
    public void newTokenIsUploadedOnlyWithARegion() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenUploadCoroutine("tok-1", null));
        assertEquals("no region: nothing kept", "", PushTokenManager.token);

        DefaultPolicy.store.putValue("US", "end_tsaeidntnsr_i");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenUploadCoroutine("tok-2", null));
        assertEquals("tok-2", PushTokenManager.token);
    }
}
