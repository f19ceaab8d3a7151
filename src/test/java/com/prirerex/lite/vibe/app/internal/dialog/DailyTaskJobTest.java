package com.prirerex.lite.vibe.app.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import pay.net.MediaUtils;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tasks: the home screen's guide step fetches the user's daily task and shows it. The fetch asks the
 * user service, whose client needs a charset whose name the code keeps hidden, so it ends without a
 * dialog; the task answer it would hand on, shown as it hands it on, opens the task dialog with its
 * countdown to the next task, which ticks down and stops when the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DailyTaskJobTest {

    static ApiResponse<UserDailyTaskModel> answer(String task) {
        return new Gson().fromJson("{\"status\":200,\"data\":" + task + "}",
                new TypeToken<ApiResponse<UserDailyTaskModel>>() {}.getType());
    }

    @Test
    public void runningTaskShowsItsCountdown() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new DailyTaskDialogFetcher("home", false, home).fetch(cont));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the fetch stops at the service client", ShadowDialog.getLatestDialog());

        new DailyTaskDialogShower(answer("{\"status\":1,\"can_show\":true,\"refresh_second\":3,\"gift_times\":2}"),
                "home", false, home).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DailyTaskDialog && dialog.isShowing());
        TextView countdown = ((DailyTaskDialog) dialog).countdownView;
        assertEquals(MediaUtils.formatDurationClamped(3), countdown.getText().toString());
        assertEquals(String.format(home.getString(R.string.q7y), 2),
                ((TextView) dialog.findViewById(R.id.hws)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MediaUtils.formatDurationClamped(2), countdown.getText().toString());

        dialog.findViewById(R.id.ohs).performClick();
        assertFalse(dialog.isShowing());
        assertNull(DailyTaskDialog.Companion.getActiveDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("no tick after the dialog closed", MediaUtils.formatDurationClamped(2), countdown.getText().toString());
    }
}
