package app.game.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.api2.ApiResponse;
import app.device2.JsonUtils;
import app.service.ServiceLocator;
import app.splash.JumpType;
import app.splash.SplashScreen;
import app.splash.SplashScreenImgType;
import app.splash.SplashScreenList;
import app.splash2.SplashScreenView;
import app.ui12.KvStore;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import transport.api.AnsweringTransport;
import transport.api.Transport;

/**
 * The splash item: the launcher shows the item the app cached from the server's splash list, counts
 * its seconds down on the skip button, and a click follows the item's jump while the start goes on.
 * The list comes from the server (SplashService) through SplashScreenView and the app's splash client;
 * nothing in the tree creates SplashScreenView, so one test binds it to a screen and the others store
 * the list as it does. A room item with its switch on asks the live RPC that the application hands
 * out (app.live.rpc.ServiceFactory): SplashRoomJumpJobTest runs that jump.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SplashItemJobTest {

    /** The key SplashScreenView stores the server's splash list under (passed through as the app does). */
    private static final String CACHE_KEY = "scfsoeaie_hr_lpnsn";
    private static final String LOGIN = "app.country.ThirdLoginActivity";
    private static final String LINK = "vibe://web/page?id=9";

    private ActivityController<SplashActivity> screen;

    @Before
    public void setUp() {
        ShadowMMKV.reset();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.destroy();
        }
        ServiceLocator.unregister(Transport.class);
        ShadowMMKV.reset();
    }

    @Test
    public void cachedItemIsShownAndItsClickOpensItsLinkWhileTheStartGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cache(item(7, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 3, JumpType.SPLASH_SCREEN_JUMP_OBJECT_H5, LINK));
        // No screen of the manifest declares the app's links (its link screens are not in the
        // tree): one that takes this link stands in for them.
        ComponentName linkScreen = new ComponentName(app.getPackageName(), "app.test.LinkScreen");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("vibe");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(linkScreen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(linkScreen, filter);

        SplashActivity splash = launch();
        assertEquals(7L, splash.splashItem.getId());
        assertEquals(View.VISIBLE, splash.imageView.getVisibility());
        assertEquals(View.GONE, splash.iconView.getVisibility());
        assertTrue("the skip button counts the seconds down: " + splash.titleView.getText(),
                splash.titleView.getText().toString().endsWith("3)"));

        splash.imageView.performClick();
        List<Intent> started = startedWithin(Duration.ofSeconds(10));

        Intent link = find(started, Intent.ACTION_VIEW);
        assertNotNull("the item's link is opened: " + started, link);
        assertEquals(Uri.parse(LINK), link.getData());
        assertEquals(app.getPackageName(), link.getPackage());
        assertTrue("the countdown stops at the click", splash.loadJob.isCancelled());
        assertNotNull("the start goes on to the sign-in screen: " + started, findScreen(started, LOGIN));
        assertTrue("the click is reported with the item", reported(", 7, 0"));
    }

    // --- the countdown and the skip button ---

    @Test
    public void countdownEndRunsTheStartAndReportsTheWholeShow() throws Exception {
        cache(item(8, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_JPEG, 2, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, ""));
        SplashActivity splash = launch();
        assertTrue("nothing starts while the item shows", startedWithin(Duration.ofMillis(1500)).isEmpty());
        assertEquals(1, splash.retryCount);
        assertTrue(splash.titleView.getText().toString().endsWith("1)"));

        assertNotNull(findScreen(startedWithin(Duration.ofSeconds(10)), LOGIN));
        assertTrue("the show's end is reported with its seconds", reported(", 8, 2"));
    }

    @Test
    public void skipRunsTheStartAtOnceAndReportsTheSecondsShown() throws Exception {
        cache(item(9, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_GIF, 5, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, ""));
        SplashActivity splash = launch();
        idleFor(Duration.ofMillis(1200));

        splash.titleView.performClick();
        assertNotNull(findScreen(startedWithin(Duration.ofMillis(1000)), LOGIN));
        assertTrue("the skip is reported with the seconds shown", reported(", 9, 1"));
    }

    // --- which cached item shows, and what a click does without a link to follow ---

    @Test
    public void firstCachedImageItemWithShowTimeIsChosen() throws Exception {
        cache(item(1, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_MP4, 3, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, ""),
                item(2, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 0, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, ""),
                item(3, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 4, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, ""));
        assertEquals(3L, launch().splashItem.getId());
    }

    @Test
    public void withoutAnItemTheIconShowsAndTheStartRunsAtOnce() throws Exception {
        cache(item(2, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_SVGA, 3, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, ""));
        SplashActivity splash = launch();
        assertNull(splash.splashItem);
        assertEquals(View.VISIBLE, splash.iconView.getVisibility());
        assertNotNull(findScreen(startedWithin(Duration.ofMillis(1000)), LOGIN));
    }

    @Test
    public void clickOnAnItemWithoutJumpKeepsTheCountdown() throws Exception {
        cache(item(4, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 3, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, ""));
        SplashActivity splash = launch();
        splash.imageView.performClick();
        assertTrue(startedWithin(Duration.ofMillis(1500)).isEmpty());
        assertTrue(splash.loadJob.isActive());
        assertTrue("the click is still reported", reported(", 4, 0"));
    }

    @Test
    public void roomItemWithItsSwitchOffOpensItsLinkAtOnce() throws Exception {
        cache(item(5, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 3, JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM, LINK));
        SplashActivity splash = launch();
        splash.imageView.performClick();
        // No screen takes the link here: nothing opens, and the start goes on.
        assertTrue(splash.loadJob.isCancelled());
        List<Intent> started = startedWithin(Duration.ofMillis(1000));
        assertNull(find(started, Intent.ACTION_VIEW));
        assertNotNull(findScreen(started, LOGIN));
    }

    // --- the server's list ---

    @Test
    public void serverListFetchedThroughTheAppsClientIsStoredAndShownAtTheNextStart() throws Exception {
        byte[] list = SplashScreenList.ADAPTER.encode(new SplashScreenList(Arrays.asList(
                item(6, SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 3, JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, "")), ByteString.EMPTY));
        AnsweringTransport server = new AnsweringTransport(() -> new ApiResponse(200, null, 0L, null, null, list, null, null, 0L, 0L, 0));
        ServiceLocator.register(Transport.class, server.getTransport());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SplashScreenView(host.getWindow().getDecorView(), host, true);
        // The fetcher waits 5 s before it asks.
        for (long end = System.currentTimeMillis() + 15_000; !KvStore.INSTANCE.contains(CACHE_KEY) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }

        assertEquals("one request, the empty message", 0, server.getBodies().get(0).length);
        assertEquals(6L, launch().splashItem.getId());
    }

    @Test
    public void serverListCarriesTheJumpRuleAndKeepsJumpTargetsThisBuildDoesNotKnow() throws Exception {
        SplashScreen sent = new SplashScreen(5, "https://cdn.example/s.png", SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 3,
                JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM, new SplashScreen.JumpRule(LINK, "77", ByteString.EMPTY), 0L, 0L, ByteString.EMPTY);
        byte[] bytes = SplashScreenList.ADAPTER.encode(new SplashScreenList(Arrays.asList(sent), ByteString.EMPTY));
        SplashScreen got = SplashScreenList.ADAPTER.decode(bytes).getSplash_screen().get(0);
        assertEquals(LINK, got.getJumpRule().getDeeplink());
        assertEquals("77", got.getJumpRule().getUid());
        assertEquals(JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM, got.getJumpObject());
        assertEquals(3L, got.getShowTime());

        // Jump target 9 (field 5): no jump here, and the number is written back unchanged.
        byte[] later = {0x28, 0x09};
        SplashScreen unknown = SplashScreen.ADAPTER.decode(later);
        assertEquals(JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE, unknown.getJumpObject());
        assertArrayEquals(later, SplashScreen.ADAPTER.encode(unknown));
    }

    // --- helpers ---

    private static SplashScreen item(long id, SplashScreenImgType type, long showTime, JumpType jump, String link) {
        return new SplashScreen(id, "https://cdn.example/splash-" + id + ".png", type, showTime, jump,
                new SplashScreen.JumpRule(link, "", ByteString.EMPTY), 0L, 0L, ByteString.EMPTY);
    }

    /** Stores the splash list as SplashScreenView does when the server's list arrives. */
    private static void cache(SplashScreen... items) {
        KvStore.putValue(JsonUtils.toJson(Arrays.asList(items)), CACHE_KEY);
    }

    /** Starts the launcher entry of the manifest, as the phone does. */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        screen = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    private static void idleFor(Duration time) throws InterruptedException {
        for (long t = 0; t < time.toMillis(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Work handed to background threads gets a moment of real time as well.
            Thread.sleep(5);
        }
    }

    /** The screens started within [time] of looper time. */
    private static List<Intent> startedWithin(Duration time) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        for (long t = 0; t < time.toMillis(); t += 50) {
            idleFor(Duration.ofMillis(50));
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(next);
            }
        }
        return started;
    }

    private static Intent find(List<Intent> started, String action) {
        for (Intent intent : started) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private static Intent findScreen(List<Intent> started, String className) {
        for (Intent intent : started) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Whether the splash reported an event whose values end with [values]. */
    private static boolean reported(String values) {
        return ShadowLog.getLogsForTag("AnalyticsTracker").stream()
                .anyMatch(line -> line.msg.startsWith("sendTripleEighteen: ") && line.msg.endsWith(values));
    }
}
