package app.analytics3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.model.data.MsgBalanceNotEnough;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The coin check before a gift is sent: the gift's price times the count against the balance the
 * server last sent with the user; too few coins stop the gift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GiftSendHelperTest {

    /** Hears what the check tells the rest of the app. */
    public static final class Listener {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onBalanceNotEnough(MsgBalanceNotEnough event) {
            events.add(event);
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() throws InterruptedException {
        EventBus.getDefault().unregister(listener);
        ScreenTestSupport.signOut();
    }

    private static void signInWith(int coins, boolean interviewee) throws InterruptedException {
        UserInfo me = new UserInfo();
        me.setUid("2002");
        me.setToken("session-token");
        me.setCoins(coins);
        me.setInterviewee(interviewee);
        ScreenTestSupport.signIn(me);
    }

    /** A gift of 10 coins sent twice per tap, three taps: 60 coins. */
    private static boolean send(String scene) throws InterruptedException {
        GiftInfo gift = new GiftInfo();
        gift.setGiftId("77");
        gift.setDisplayCoins(10);
        Context context = RuntimeEnvironment.getApplication();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                GiftSendHelper.INSTANCE.checkAndSendGift(scene, gift, 2, 3, null, -1, null, "gift_panel", context, 0, null, cont));
    }

    @Test
    public void aBalanceThatCoversThePriceLetsTheGiftGo() throws Exception {
        signInWith(60, false);
        assertTrue(send("calling"));
        assertTrue(listener.events.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneCoinShortInACallStopsTheGiftAndTellsTheCall() throws Exception {
        signInWith(59, false);
        assertFalse(send("calling"));
        assertEquals(1, listener.events.size());
    }

    @Test
    public void anIntervieweeIsStoppedWithoutBeingSentToPay() throws Exception {
        signInWith(0, true);
        assertFalse(send("calling"));
        assertTrue(listener.events.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.prirerex.lite.vibe.app.R.string.qqp),
                ShadowToast.getTextOfLatestToast());
    }
}
