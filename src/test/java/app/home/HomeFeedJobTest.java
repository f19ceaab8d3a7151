package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import StringDecoder.StringDecoder;
import app.calendar.HomeTabsController;
import app.game.web.SuperWinActivity;
import app.core4.GiftViewModel;
import app.me.MeFragment;
import app.user3.UserManager;
import com.google.gson.Gson;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.TabConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import config.AppConfig;
import events.ProtocolEvent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Browse home feed: a signed-in user's home screen, started with the intent the start route builds,
 * shows the photo wall and me tabs; the user config the view model receives adds the follow and
 * message tabs, and a tap on the me tab turns the pager to the me page.
 * (The screen is created and started; its onResume builds the user API client, whose charset name
 * the code keeps hidden, so it is not resumed.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HomeFeedJobTest {

    private ActivityController<HomeActivity> open;

    /** Closes the home screen: the tab pages it built stay in the app's shared tab registry until it is destroyed. */
    @After
    public void closeHome() {
        if (open != null) {
            open.stop().destroy();
        }
    }

    @Test
    public void signedInUserSeesTabsAndSwitchesToMe() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUid("1001");
        user.setToken("t-1001");
        UserManager.saveUser(user);

        open = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.createIntent(context, true)).create().start();
        HomeActivity home = open.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a signed-in user stays on the home screen", home.isFinishing());
        HomeTabsController tabs = home.tabManager;
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.Me.INSTANCE),
                HomeTabsController.Companion.getTabRegistry().getTabs());
        assertEquals(2, tabs.getTabLayout().getTabCount());

        UserConfigData config = new UserConfigData();
        ReflectionHelpers.setField(config, "tabConfig",
                new Gson().fromJson("{\"follow_tab\":1,\"im_tab\":1}", TabConfig.class));
        home.homeViewModel.userConfig.setValue(config);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.Follow.INSTANCE, GiftViewModel.Message.INSTANCE, GiftViewModel.Me.INSTANCE),
                HomeTabsController.Companion.getTabRegistry().getTabs());
        assertEquals(4, tabs.getTabLayout().getTabCount());

        tabs.getTabLayout().getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = tabs.viewPager;
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, HomeTabsController.Companion.getCurrentIndex());
        HomeTabsController.TabPagerAdapter adapter = (HomeTabsController.TabPagerAdapter) pager.getAdapter();
        assertEquals(MeFragment.class, adapter.createFragment(pager.getCurrentItem()).getClass());
    }

    /** An app link that a page hands the home screen opens home again with the link to follow. */
    @Test
    public void appLinkFromAPageReopensHomeWithTheLink() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUid("1002");
        user.setToken("t-1002");
        UserManager.saveUser(user);

        open = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.createIntent(context, true)).create().start();
        HomeActivity home = open.get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the start opened
        }

        String link = context.getPackageName() + "://room?id=7";
        home.protocol(new ProtocolEvent(link));
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(link, again.getStringExtra(StringDecoder.decode("eetldrknx__paie")));
    }

    /** A web address that a page hands the home screen opens the web screen only when it is one of the app's pages. */
    @Test
    public void onlyTheAppsOwnWebPagesOpenInTheWebScreen() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUid("1003");
        user.setToken("t-1003");
        UserManager.saveUser(user);

        open = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.createIntent(context, true)).create().start();
        HomeActivity home = open.get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the start opened
        }

        String page = AppConfig.getH5BaseUrl() + "/rank";
        home.protocol(new ProtocolEvent(page));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(SuperWinActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra(StringDecoder.decode("sltru_art")));

        home.protocol(new ProtocolEvent("https://example.org/rank"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
