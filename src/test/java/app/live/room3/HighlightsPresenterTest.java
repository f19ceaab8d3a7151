package app.live.room3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model6.FragmentHost;

import com.google.gson.Gson;
import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd;

import floatview.FloatView;
import floatwindow.FloatWindowManager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The highlights window of the live room: a highlights command for the room's live id opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HighlightsPresenterTest {

    @Before
    public void setUp() throws InterruptedException {
        // Windows that earlier tests left open would be counted too.
        FloatWindowManager.INSTANCE.getWindows().clear();
        ScreenTestSupport.trackThisTestsApplication();
        UserInfo anchor = new UserInfo();
        anchor.setUid("1001");
        anchor.setInterviewee(true);
        ScreenTestSupport.signIn(anchor);
        AppJoint.register(FragmentHost.class, new FragmentHost() {
            @Override public void attach() { }
            @Override public void refresh() { }
            @Override public Fragment getFragment() { return null; }
            @Override public void detach() { }
        });
    }

    @After
    public void tearDown() throws InterruptedException {
        for (FloatView window : new ArrayList<>(FloatWindowManager.INSTANCE.getWindows().values())) {
            window.cancel();
        }
        FloatWindowManager.INSTANCE.getWindows().clear();
        AppJoint.get().serviceCache().entries.remove(FragmentHost.class);
        ScreenTestSupport.signOut();
    }

    @Test
    public void aCommandForTheRoomsLiveIdOpensTheWindowWhenTheChatRoomIdDiffers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HighlightsPresenter presenter = new HighlightsPresenter(new FrameLayout(activity), activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        presenter.roomViewModel.roomInfo.setValue(new Gson().fromJson(
            "{\"live_id\":\"live-1\",\"chat_room_id\":\"chat-9\"}", LiveRoomInfo.class));

        LiveHighlightsCmd cmd = new LiveHighlightsCmd();
        cmd.setLiveId("live-1");
        presenter.liveHighlights(cmd);

        assertEquals("the window is opened", 1, FloatWindowManager.INSTANCE.getWindows().size());
    }
}
