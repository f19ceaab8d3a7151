package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core4.GiftViewModel;
import app.home.HomeActivity;
import app.user3.UserManager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.TabConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The home tabs' rules: which tabs a config turns on and their order, the badge, the per-user saved config. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HomeTabsRulesTest {

    private static TabConfig config(String json) {
        return new Gson().fromJson(json, TabConfig.class);
    }

    private static List<GiftViewModel> tabs() {
        return HomeTabsController.Companion.getTabRegistry().getTabs();
    }

    @Test
    public void everyOptionalTabSitsBetweenPhotoWallAndMe() {
        HomeTabsController.Companion.applyFlags(config(
                "{\"game_tab\":1,\"video_upload_tab\":1,\"im_tab\":1,\"follow_tab\":1,\"default_tab\":3}"));
        HomeTabsController.Companion.rebuildTabs();
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.VideoRecordUpload.INSTANCE,
                GiftViewModel.Follow.INSTANCE, GiftViewModel.IxbeNia.INSTANCE, GiftViewModel.Message.INSTANCE,
                GiftViewModel.Me.INSTANCE), tabs());
        assertEquals(5, HomeTabsController.Companion.indexOfTab(GiftViewModel.Me.INSTANCE.key()));
        assertEquals(-1, HomeTabsController.Companion.indexOfTab(" "));
        assertEquals(3, HomeTabsController.Companion.getDefaultTab());

        // A value other than 1 does not show a tab; no config at all turns every optional tab off.
        HomeTabsController.Companion.applyFlags(config("{\"game_tab\":2,\"im_tab\":1}"));
        HomeTabsController.Companion.rebuildTabs();
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.Message.INSTANCE,
                GiftViewModel.Me.INSTANCE), tabs());
        HomeTabsController.Companion.applyFlags(null);
        HomeTabsController.Companion.rebuildTabs();
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.Me.INSTANCE), tabs());
        assertEquals(0, HomeTabsController.Companion.getDefaultTab());
        assertEquals(-1, HomeTabsController.Companion.indexOf(GiftViewModel.Message.INSTANCE));
    }

    @Test
    public void onlyTheMessageTabShowsACount() {
        HomeTabsController.Companion.applyFlags(config("{\"im_tab\":1}"));
        HomeTabsController.Companion.rebuildTabs();
        Context context = RuntimeEnvironment.getApplication();
        HomeTabsController.TabViewHolder holder = new HomeTabsController.TabViewHolder(new View(context),
                new LottieAnimationView(context), new TextView(context), new ImageView(context),
                new TextView(context), new View(context), new ImageView(context));
        holder.getBadge().setVisibility(View.GONE);

        HomeTabsController.Companion.bindBadge(holder, 1, 5);
        assertEquals(View.VISIBLE, holder.getBadge().getVisibility());
        assertEquals("5", holder.getBadge().getText().toString());
        assertEquals(View.GONE, holder.getIcon().getVisibility());
        HomeTabsController.Companion.bindBadge(holder, 1, 120);
        assertFalse("a count over 99 is capped", "120".equals(holder.getBadge().getText().toString()));
        HomeTabsController.Companion.bindBadge(holder, 1, 0);
        assertEquals(View.GONE, holder.getBadge().getVisibility());

        // The me tab (index 2) gets only the dot icon; its badge text stays hidden.
        HomeTabsController.Companion.bindBadge(holder, 2, 3);
        assertEquals(View.VISIBLE, holder.getIcon().getVisibility());
        assertEquals(View.GONE, holder.getBadge().getVisibility());
    }

    private static HomeActivity home(String uid) {
        if (open != null) {
            open.stop().destroy();
        }
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setToken("t-" + uid);
        UserManager.saveUser(user);
        open = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        return open.get();
    }

    private static ActivityController<HomeActivity> open;

    @After
    public void closeHome() {
        if (open != null) {
            open.stop().destroy();
            open = null;
        }
        HomeTabsController.Companion.applyFlags(null);
    }

    @Test
    public void aUsersTabConfigIsKeptForThatUser() {
        HomeTabsController.Companion.applyFlags(null);
        HomeActivity first = home("2001");
        assertEquals(2, first.tabManager.getTabLayout().getTabCount());
        receive(first, "{\"follow_tab\":1}");
        assertEquals(3, first.tabManager.getTabLayout().getTabCount());

        HomeActivity other = home("2002");
        receive(other, "{\"im_tab\":1}");
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.Message.INSTANCE,
                GiftViewModel.Me.INSTANCE), tabs());

        // The first user's next home screen shows that user's saved tabs before any config arrives.
        HomeActivity again = home("2001");
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.Follow.INSTANCE,
                GiftViewModel.Me.INSTANCE), tabs());
        assertEquals(3, again.tabManager.getTabLayout().getTabCount());
    }

    @Test
    public void aSavedConfigWithNoOptionalTabStillBuildsThatUsersTabs() {
        HomeTabsController.Companion.applyFlags(null);
        receive(home("2003"), "{\"default_tab\":1}");
        receive(home("2004"), "{\"im_tab\":1}");

        // The first user's saved config turns every optional tab off: the next home screen shows
        // only the fixed tabs, not the ones left from the other user.
        HomeActivity again = home("2003");
        assertEquals(Arrays.asList(GiftViewModel.SelnoRelMain.INSTANCE, GiftViewModel.Me.INSTANCE), tabs());
        assertEquals(2, again.tabManager.getTabLayout().getTabCount());
    }

    private static void receive(HomeActivity home, String tabConfig) {
        UserConfigData data = new UserConfigData();
        ReflectionHelpers.setField(data, "tabConfig", config(tabConfig));
        home.homeViewModel.userConfig.setValue(data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
