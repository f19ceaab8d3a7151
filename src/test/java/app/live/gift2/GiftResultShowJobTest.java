package app.live.gift2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import StringDecoder.StringDecoder;
import app.chat.attachment.GiftMsgAttachment;
import app.event.WantGiftEvent;
import app.event2.EventBus;
import app.home.live.room.ui.LiveRoomActivity;
import app.ui14.IntObjectPair;

import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A gift sent in a live room comes back from the server as a send result; the room's gift
 * presenter shows it through the gift display the app registers at start (GiftViewCallback),
 * whose send job builds the gift message and hands it to the room on the app's bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GiftResultShowJobTest {

    public static final class RoomBus {
        final CountDownLatch delivered = new CountDownLatch(2);
        volatile IntObjectPair gift;
        volatile WantGiftEvent notice;

        @Subscribe
        public void onGift(IntObjectPair pair) {
            gift = pair;
            delivered.countDown();
        }

        @Subscribe
        public void onNotice(WantGiftEvent event) {
            notice = event;
            delivered.countDown();
        }
    }

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        ScreenTestSupport.stopStatsPipeline();
    }

    @Test
    public void aLiveGiftResultIsHandedToTheRoomAsAGiftMessage() throws InterruptedException {
        BaseRoomParams params = new BaseRoomParams("1001", "feed");
        params.setLiveId("live-7");
        params.setRoomType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(StringDecoder.decode("raomadot_"), params);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        GiftSendPresenter presenter = new GiftSendPresenter(room.rootView, room);
        presenter.bind(new FrameLayout(room), "live", "feed", null, "live-7", 0);

        GiftInfo rose = new GiftInfo();
        rose.setGiftId("77");
        rose.setGiftName("Rose");
        rose.setCoins(10);
        rose.setIconUrl("rose.png");
        rose.setAnimationFileUrl("");
        rose.setExtAnimUrl("");
        rose.setAnimationFileType("");
        UserInfo anchor = new UserInfo();
        anchor.setUid("1001");
        anchor.setNickName("Ann");
        GiftResultInfo result = new GiftResultInfo();
        result.setSendResult("success");
        result.setGiftInfo(rose);
        result.setType("gift_normal");
        result.setTargetUser(anchor);
        result.setComboCount(2);

        RoomBus bus = new RoomBus();
        EventBus.bus.register(bus);
        try {
            presenter.giftSendViewModel.getResultLiveData().setValue(result);
            assertTrue("the send job hands the gift on", bus.delivered.await(10, TimeUnit.SECONDS));
        } finally {
            EventBus.bus.unregister(bus);
        }

        assertEquals(4104, bus.gift.first);
        GiftMsgAttachment message = (GiftMsgAttachment) bus.gift.second;
        assertEquals("77", message.getGiftId());
        assertEquals("Rose", message.getGiftName());
        assertEquals("gift_normal", message.getGiftType());
        assertEquals("the anchor receives it", "1001", message.getTargetUid());
        assertEquals("live-7", message.getLiveId());
        assertEquals("live", message.getScene());
        assertNotNull(bus.notice);
        assertEquals("1001", bus.notice.anchorUid);
        assertEquals("77", bus.notice.giftId);
        assertFalse("a send asks no want-gift refresh", bus.notice.refresh);
    }

    @Test
    public void aGiftPanelOpenedAgainShowsTheResultsOfItsSends() throws InterruptedException {
        BaseRoomParams params = new BaseRoomParams("1001", "feed");
        params.setLiveId("live-7");
        params.setRoomType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(StringDecoder.decode("raomadot_"), params);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();

        // The first panel sends a gift and is closed.
        Fragment firstPanel = new Fragment();
        room.getSupportFragmentManager().beginTransaction().add(firstPanel, "gift-1").commitNow();
        GiftSendPresenter first = new GiftSendPresenter(room.rootView, firstPanel);
        first.bind(new FrameLayout(room), "live", "feed", null, "live-7", 0);
        RoomBus firstBus = new RoomBus();
        EventBus.bus.register(firstBus);
        try {
            first.giftSendViewModel.getResultLiveData().setValue(sentResult("77", "Rose"));
            assertTrue("the first send is handed on", firstBus.delivered.await(10, TimeUnit.SECONDS));
        } finally {
            EventBus.bus.unregister(firstBus);
        }
        room.getSupportFragmentManager().beginTransaction().remove(firstPanel).commitNow();

        // The panel opened again shows the result of its own send.
        Fragment secondPanel = new Fragment();
        room.getSupportFragmentManager().beginTransaction().add(secondPanel, "gift-2").commitNow();
        GiftSendPresenter second = new GiftSendPresenter(room.rootView, secondPanel);
        second.bind(new FrameLayout(room), "live", "feed", null, "live-7", 0);
        RoomBus secondBus = new RoomBus();
        EventBus.bus.register(secondBus);
        try {
            second.giftSendViewModel.getResultLiveData().setValue(sentResult("78", "Tulip"));
            assertTrue("the second send is handed on", secondBus.delivered.await(10, TimeUnit.SECONDS));
        } finally {
            EventBus.bus.unregister(secondBus);
        }
        assertEquals("78", ((GiftMsgAttachment) secondBus.gift.second).getGiftId());
    }

    private static GiftResultInfo sentResult(String giftId, String giftName) {
        GiftInfo gift = new GiftInfo();
        gift.setGiftId(giftId);
        gift.setGiftName(giftName);
        gift.setCoins(10);
        gift.setIconUrl("rose.png");
        gift.setAnimationFileUrl("");
        gift.setExtAnimUrl("");
        gift.setAnimationFileType("");
        UserInfo anchor = new UserInfo();
        anchor.setUid("1001");
        anchor.setNickName("Ann");
        GiftResultInfo result = new GiftResultInfo();
        result.setSendResult("success");
        result.setGiftInfo(gift);
        result.setType("gift_normal");
        result.setTargetUser(anchor);
        result.setComboCount(2);
        return result;
    }
}
