package com.prirerex.lite.vibe.app.internal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.config11.ClientConfig;
import app.game.web.NotificationRouterActivity;
import app.home.HomeActivity;
import app.identity3.DeviceInfo2;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Notifications: an anchor's home screen starts the resident notification service, which posts its
 * notification (id 1002); while no screen is resumed it carries a view whose tap opens the
 * notification router with the anchor-offline type, and the router sends the type back to the home
 * screen. (The home screen acts on that type only in the anchor build of the app, AppState.isAnchor;
 * a push message itself posts nothing: the messaging service's onMessageReceived only logs.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NotificationJobTest {

    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        // The stats client's settings, which the app's start builds too (as UpdateJobTest).
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
    }

    @After
    public void tearDown() throws InterruptedException {
        if (home != null) {
            home.stop().destroy();
        }
        ScreenTestSupport.signOut();
    }

    @Test
    public void anchorsResidentNotificationTapRoutesBackHomeWithItsType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfo anchor = new UserInfo();
        anchor.setUid("2001");
        anchor.setToken("t-2001");
        anchor.setUtype("t_noharc");
        ScreenTestSupport.signIn(anchor);

        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.createIntent(app, true)).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the home screen starts the notification service", start);
        assertEquals(NotifyService.class.getName(), start.getComponent().getClassName());

        ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class, start).create();
        assertFalse("onCreate asks for the notification service under a hidden name, so it makes no channel"
                + " and stops before its foreground start", NotifyService.isRunning());
        service.startCommand(0, 1);
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1002);
        assertNotNull("the resident notification is posted", posted);
        assertTrue("it stays", (posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        View view = posted.contentView.apply(app, new FrameLayout(app));
        view.findViewById(R.id.hh4).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens a screen", tap);
        assertEquals(NotificationRouterActivity.class.getName(), tap.getComponent().getClassName());

        NotificationRouterActivity router = Robolectric.buildActivity(NotificationRouterActivity.class, tap).setup().get();
        Intent back = shadowOf(router).getNextStartedActivity();
        assertNotNull("the router routes the anchor-offline type", back);
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("the home screen gets the type the tap carried",
                tap.getIntExtra("nxyitfear_ot", -1), back.getIntExtra("nxyitfear_ot", -2));
        assertTrue(router.isFinishing());
    }
}
