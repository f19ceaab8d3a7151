package app.live.room2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import api.ScriptedServer;

import app.core.CoroutineLauncher;
import app.core4.ActivityTracker;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.DailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.widget.CustomProgressView;

import java.time.Duration;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live room's daily watch task: only seconds spent in a group room count, the bar shows
 * counted minutes over the target minutes, and a task that has reached its target ends at the
 * first counted second with the task marked done and the panel in its done state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TaskProgressLoopTest {

    private ScriptedServer server;
    private FragmentActivity activity;
    private DailyTaskHolder panel;
    private UserDailyTaskModel task;

    @Before
    public void setUp() throws Exception {
        server = new ScriptedServer();
        for (int i = 0; i < 4; i++) server.reply("HTTP/1.1 500 Internal Server Error", "{}");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        panel = new DailyTaskHolder(new FrameLayout(activity), activity);
        shadowOf(Looper.getMainLooper()).idle();
        panel.progressView = new CustomProgressView(activity, null);
        panel.progressText = new TextView(activity);
        task = new UserDailyTaskModel();
        task.setStatus(1);
        panel.dailyTask = task;
    }

    @After
    public void tearDown() throws Exception {
        ActivityTracker.currentActivity = null;
        server.close();
    }

    private Job start(int collect, int target) {
        DailyTaskModel model = new DailyTaskModel();
        model.setCollect(collect);
        model.setTarget(target);
        return CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
            new TaskProgressLoop(model, panel, null), 3);
    }

    private static void seconds(int n) {
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void outsideAGroupRoomNoSecondCountsNotEvenForAReachedTarget() {
        ActivityTracker.currentActivity = activity;
        Job job = start(5, 5);
        seconds(3);

        assertTrue(job.isActive());
        assertEquals(1, task.getStatus());
        assertEquals(0f, panel.progressView.progress, 0f);
        job.cancel(null);
    }

    @Test
    public void inAGroupRoomTheBarShowsCountedMinutesOverTargetMinutes() {
        ActivityTracker.currentActivity = Robolectric.buildActivity(app.home.live.room.ui.LiveRoomActivity.class).get();
        Job job = start(3, 10);
        seconds(30);

        assertEquals("(3 * 60 + 30) / (10 * 60)", 0.35f, panel.progressView.progress, 1e-4f);
        assertTrue(job.isActive());
        assertEquals(1, task.getStatus());
        job.cancel(null);
    }

    @Test
    public void inAGroupRoomTheBarDrawsTheCountedShareOfItsOutline() {
        ActivityTracker.currentActivity = Robolectric.buildActivity(app.home.live.room.ui.LiveRoomActivity.class).get();
        Job job = start(3, 10);
        seconds(30);

        assertEquals(0.35f, panel.progressView.segmentRatio, 1e-4f);
        job.cancel(null);
    }

    @Test
    public void aTaskAtItsTargetEndsAtTheFirstCountedSecondAsDone() {
        ActivityTracker.currentActivity = Robolectric.buildActivity(app.home.live.room.ui.LiveRoomActivity.class).get();
        Job job = start(5, 5);
        seconds(1);

        assertFalse(job.isActive());
        assertEquals(2, task.getStatus());
        assertEquals(1f, panel.progressView.progress, 0f);
        assertEquals(activity.getString(R.string.qua), panel.progressText.getText().toString());
    }
}
