package app.live.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import StringDecoder.StringDecoder;
import app.home.live.room.ui.LiveRoomActivity;
import app.live.gift2.GiftSendPresenter;
import app.live.model2.TimedEntry;

import com.google.gson.Gson;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.data.model.gift.Gift;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sending a gift in a live room: the gift dialog's send button hands the gift, its count, the
 * anchor and the room to the room's gift presenter, which records the gift's combo and starts the
 * send. The send then asks the app's API client for the gift service, whose charset name the code
 * keeps hidden (decoded nowhere), so the request to the server is not built: the job is checked up
 * to the presenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SendGiftTest {

    @Before
    public void setUp() {
        ScreenTestSupport.trackThisTestsApplication();
        ScreenTestSupport.stopStatsPipeline();
    }

    @Test
    public void theDialogsSendHandsTheGiftToTheRoomsGiftPresenter() {
        BaseRoomParams params = new BaseRoomParams("1001", "feed");
        params.setLiveId("live-7");
        params.setRoomType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(StringDecoder.decode("raomadot_"), params);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        GiftSendPresenter presenter = new GiftSendPresenter(room.rootView, room);

        GiftSendDialog dialog = new GiftSendDialog();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("ftreigef_"), new Gift(77L, "Rose", "rose.png", "normal", 10L, 1L));
        args.putSerializable(StringDecoder.decode("oenrw"),
                new Gson().fromJson("{\"anchor_uid\":\"1001\",\"nickname\":\"Ann\"}", AnchorInfo.class));
        args.putInt(StringDecoder.decode("reomytop_"), 3);
        args.putString(StringDecoder.decode("sucoer"), "live-7");
        dialog.setArguments(args);
        dialog.show(room.getSupportFragmentManager(), "gift");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.requireView().findViewById(R.id.hwp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("a send does not report a close", dialog.getSendable());
        assertFalse("the dialog closes", dialog.isAdded());
        assertEquals("the gift goes to the anchor", "1001", presenter.getTargetUid());
        TimedEntry combo = presenter.giftSendViewModel.getRecentGift();
        assertNotNull("the presenter took the send", combo);
        assertEquals("77", combo.getLabel());
        assertEquals(3, combo.getCount());
    }
}
