package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.call.ui2.VideoChatActivity;
import app.live.notice.NotificationParser;
import app.settings4.CallScene;
import app.settings4.CallType;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The incoming (server) call job: a call notice from the IM layer, parsed as the custom-notification
 * observer parses it, is handed to the call launcher as the observer hands it on; a video call whose
 * video is ready opens the video call screen for the caller's channel.
 * (The observer's own step between the two, UserRepository2.completeUserInfo, needs the app database's
 * generated implementation, which the tree does not hold.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IncomingCallJobTest {

    @Test
    public void serverVideoCallOpensVideoCallScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // the command id under the key the parser reads (its hidden literal, handed back unchanged)
        // and under the one the command declares
        ServerCallCmd cmd = (ServerCallCmd) NotificationParser.parseCmd("{\"cdimd_\":2,\"cmd_id\":2,"
                + "\"channel_id\":\"ch-42\",\"is_video\":1,\"nickname\":\"Ann\",\"downloadStatus\":1,"
                + "\"videoFilePath\":\"/v.mp4\",\"video_duration\":15}");
        cmd.setUid("caller-7");
        CallExtraInfo info = new CallExtraInfo(CallType.VIDEO, CallScene.Normal, null, null, 0, null, "",
                "tag-1", false, false, null, 0, null, null, false, 0, null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowManager.INSTANCE.startServerCall(cmd, cmd.toUserInfo(), info, "caller-7", "ch-42", 30, true, cont));

        Intent started = shadowOf(application).getNextStartedActivity();
        assertNotNull("the call screen is started", started);
        assertEquals(VideoChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ch-42", started.getStringExtra("KN_IEAHN_YELCD"));
        assertEquals("caller-7", started.getStringExtra("KE_ITRAGUYE_TD"));
        assertEquals("/v.mp4", started.getStringExtra("KOVERUL_EDY_I"));
        assertEquals(15, started.getIntExtra("KOOEND_TUDI_AYERVI", 0));
        assertEquals(1800, started.getIntExtra("KE_TAYER", 0));
        assertTrue("an incoming call", started.getBooleanExtra("KNYM__GNESOCIII", false));
        assertEquals(info, started.getParcelableExtra("K_NLILOTCE_AF_XEYRA"));
    }
}
