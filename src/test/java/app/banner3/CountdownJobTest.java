package app.banner3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The banner round's countdown that BannerViewModel starts: one tick a second counts the
 * remaining seconds down, publishes the percentage (capped at 99 until the end) and the time as
 * "2m6s", and at zero marks the round finished (100 %, page state 2); no time left means no tick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownJobTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Job start(BannerViewModel vm, int total) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (Function2) new CountdownJob(vm, total, null));
    }

    @Test
    public void tickPublishesCappedPercentAndMinutesSeconds() throws InterruptedException {
        BannerViewModel vm = new BannerViewModel();
        vm.progress = 127;
        Job job = start(vm, 100000);
        // The first tick comes after a second; the job is stopped before the second one.
        for (int i = 0; i < 100 && vm.progress == 127; i++) Thread.sleep(20);
        Thread.sleep(200);
        job.cancel(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(126, vm.progress);
        assertEquals(Integer.valueOf(99), vm.progressState.getValue());
        assertEquals("2m6s", vm.errorEvent.getValue());
        assertNull(vm.getFinished().getValue());
    }

    @Test
    public void reachingZeroFinishesTheRound() throws InterruptedException {
        BannerViewModel vm = new BannerViewModel();
        vm.progress = 2;
        Job job = start(vm, 60);
        for (int i = 0; i < 50 && !job.isCompleted(); i++) Thread.sleep(100);
        assertTrue(job.isCompleted());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, vm.progress);
        assertEquals(Integer.valueOf(100), vm.progressState.getValue());
        assertEquals(Integer.valueOf(2), vm.pageState.getValue());
        assertEquals(Boolean.TRUE, vm.getFinished().getValue());
        assertEquals("0s", vm.errorEvent.getValue());
    }

    @Test
    public void noTimeLeftPublishesNothing() throws InterruptedException {
        BannerViewModel vm = new BannerViewModel();
        vm.progress = 0;
        Job job = start(vm, 60);
        for (int i = 0; i < 20 && !job.isCompleted(); i++) Thread.sleep(50);
        assertTrue(job.isCompleted());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.progressState.getValue());
        assertNull(vm.errorEvent.getValue());
    }
}
