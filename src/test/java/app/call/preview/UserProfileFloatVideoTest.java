package app.call.preview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import api.ApiResponse;
import app.ui.UserPropertiesUpdater;
import app.util7.FloatVideoController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.Unit;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** User profile: a user-info answer that arrives while the float video plays updates its free card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class UserProfileFloatVideoTest {

    @Test
    public void userInfoUpdatesThePlayingFloatVideo() throws Exception {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).create().get();
        FloatVideoController floatVideo = activity.getFloatVideoController();
        floatVideo.getController().show();
        floatVideo.job = JobKt.Job(null);
        ApiResponse<UserInfo> response = new Gson().fromJson("{\"status\":1,\"data\":{\"can_experience_call\":false}}",
                new TypeToken<ApiResponse<UserInfo>>() {}.getType());

        new UserPropertiesUpdater(activity, response, null).invokeSuspend(Unit.INSTANCE);

        assertEquals("no free card for a user without an experience call", View.GONE, floatVideo.getFloatVideoView().freeCardIcon.getVisibility());
    }
}
