package app.lifecycle4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /** An activity created after the tracker registered is held until it is destroyed. */
    @Test
    public void holdsActivitiesFromCreateUntilDestroy() {
        ActivityTracker tracker = new ActivityTracker(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();

        assertTrue(held(tracker, activity));

        controller.destroy();

        assertFalse(held(tracker, activity));
    }

    private static boolean held(ActivityTracker tracker, Activity activity) {
        for (java.lang.ref.WeakReference<Activity> item : tracker.activities.items) {
            if (item.get() == activity) {
                return true;
            }
        }
        return false;
    }
}
