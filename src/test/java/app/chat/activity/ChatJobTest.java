package app.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import api.ApiResponse;
import app.call3.SdkReadyTask;
import app.chat.BannerCountdown;
import app.gift4.BannerInfo;
import app.chat.ChatFragment2;
import app.user.ApplyExperienceCall;
import app.util7.FloatVideoController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The 1:1 chat job, as far as it runs: the chat screen opened for a peer (as the app starts it, with
 * the peer's account) builds its page through the chat screen factory the app registers, once the IM
 * SDK is ready, for that peer as a P2P session. The page's message part (ChatFragment3) then needs the
 * user store (UserRepository2), whose database has no generated implementation in the tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ChatJobTest {

    @Test
    public void chatWithPeerBuildsItsPage() throws Exception {
        // The end of the IM SDK's start (SdkInitializer's last step): the SDK gate opens.
        new SdkReadyTask(false, null).invokeSuspend(Unit.INSTANCE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("account", "peer-1");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).create().get();

        ChatFragment2 page = activity.getPage();
        assertNotNull("the chat page is attached", page);
        assertEquals(R.id.ond, page.getContainerId());
        Bundle args = page.getArguments();
        assertEquals("peer-1", args.getString("account"));
        assertEquals(SessionTypeEnum.P2P, args.getSerializable("tyep"));
        // the screen type under the key the factory writes (its hidden literal, handed back unchanged)
        assertEquals(ChatScreenType.Default.INSTANCE, args.getParcelable("cehn_p_rceytatse"));
    }

    @Test(timeout = 20000)
    public void rewardBannerCountdownEndsWhenItsTimeIsUp() throws Exception {
        // The chat's reward banner with one second left, on a chat whose list is not shown yet.
        BannerInfo banner = new BannerInfo(true, 1L, 10L, "Reward", null);
        int[] expired = {0};
        BannerCountdown countdown = new BannerCountdown(() -> null, "peer-1", () -> {
            expired[0]++;
            return Unit.INSTANCE;
        }, null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> countdown.invoke(banner, cont));

        assertEquals("the banner expires once and the countdown ends", 1, expired[0]);
    }

    @Test
    public void userInfoUpdatesTheShowingFloatVideo() throws Exception {
        new SdkReadyTask(false, null).invokeSuspend(Unit.INSTANCE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("account", "peer-1");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).create().get();
        FloatVideoController floatVideo = activity.getViewModelInstance();
        floatVideo.getController().show();
        ApiResponse<UserInfo> response = new Gson().fromJson("{\"status\":1,\"data\":{\"can_experience_call\":false}}",
                new TypeToken<ApiResponse<UserInfo>>() {}.getType());

        new ApplyExperienceCall(activity, response, null).invokeSuspend(Unit.INSTANCE);

        assertEquals("no free card for a peer without an experience call", View.GONE, floatVideo.getFloatVideoView().freeCardIcon.getVisibility());
    }
}
