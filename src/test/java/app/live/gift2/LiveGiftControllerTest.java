package app.live.gift2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import StringDecoder.StringDecoder;
import androidx.lifecycle.ViewModelProvider;
import app.banner3.GiftSendViewModel;
import app.event2.EventBus;
import app.home.live.room.ui.LiveRoomActivity;
import app.live.ctrl.ValueBox;
import app.live.model2.TimedEntry;
import app.live.room5.GiftOverlayFragment;

import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.view.SuperLuckyGiftMagicAnimView;
import com.prirerex.lite.vibe.app.live.view.SuperLuckyWinAnimView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The room's gift controller is marked BindEventBus, the mark its base (ViewController) puts on the
 * app's bus: an event posted there reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveGiftControllerTest {

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        ScreenTestSupport.stopStatsPipeline();
    }

    @Test
    public void theRoomsGiftOverlayControllerStopsItsAnimationsOnTheRoomsEvent() {
        BaseRoomParams params = new BaseRoomParams("1001", "feed");
        params.setLiveId("live-7");
        params.setRoomType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(StringDecoder.decode("raomadot_"), params);
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        GiftOverlayFragment overlay = GiftOverlayFragment.Factory.newInstance(params);
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, overlay).commitNow();
        GiftSendViewModel gifts = new ViewModelProvider(room.get()).get(GiftSendViewModel.class);
        gifts.setRecentGift(new TimedEntry(1L, "77", "Rose", 3));

        EventBus.post(new ValueBox(4109, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("the combo of the last gift is dropped", gifts.getRecentGift());
        assertEquals(View.INVISIBLE, overlay.presenter.streamerLayout.getVisibility());
        room.destroy();
    }

    /** The win view's bottom panel is its own panel, apart from the top one. */
    @Test
    public void theRoomsSuperLuckyWinViewHasSeparateTopAndBottomPanels() {
        BaseRoomParams params = new BaseRoomParams("1001", "feed");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(StringDecoder.decode("raomadot_"), params);
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        GiftOverlayFragment overlay = GiftOverlayFragment.Factory.newInstance(params);
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, overlay).commitNow();
        SuperLuckyWinAnimView win = overlay.requireView().findViewById(R.id.super_lucky_win_anim_view);

        assertNotSame(win.topViews.getContainer(), win.bottomViews.getContainer());
        assertNotSame(win.topViews.getNumberText(), win.bottomViews.getNumberText());
        room.destroy();
    }

    /** The magic view's second image, the one a non-zero index moves, is not its first image. */
    @Test
    public void theRoomsSuperLuckyMagicViewHasTwoImages() {
        BaseRoomParams params = new BaseRoomParams("1001", "feed");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(StringDecoder.decode("raomadot_"), params);
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        GiftOverlayFragment overlay = GiftOverlayFragment.Factory.newInstance(params);
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, overlay).commitNow();
        SuperLuckyGiftMagicAnimView magic = overlay.requireView().findViewById(R.id.super_lucky_gift_magic_anim_view);

        assertNotSame(magic.firstImage, magic.secondImage);
        room.destroy();
    }

    /** Gifts without a combo id are separate gifts: a second one queues beside the first. */
    @Test
    public void giftsWithoutComboIdAreNotMergedInTheQueue() {
        LiveRoomGiftStreamerLayout layout = new LiveRoomGiftStreamerLayout(RuntimeEnvironment.getApplication(), null);
        StreamerGift first = new StreamerGift();
        first.setSenderUid("11");
        first.setComboId("");
        StreamerGift second = new StreamerGift();
        second.setSenderUid("12");
        second.setComboId("");

        layout.enqueueGift(first, false);
        layout.enqueueGift(second, false);

        assertEquals(2, layout.getMainGiftQueue().items.size());
    }
}
