package com.prirerex.lite.vibe.app.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import app.live.model2.UserProfile6;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room's entry banner queue, fed as the rank presenter feeds it (add, then showNext): one
 * entering user plays at a time, and an entry with only a car lets the next one in once its
 * effect is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveRankEnterAnimViewTest {

    private LiveRankEnterAnimView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        view = new LiveRankEnterAnimView(activity, null);
        activity.setContentView(view, new FrameLayout.LayoutParams(-1, -2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserProfile6 entry(String uid, boolean car, boolean banner) {
        return new UserProfile6(uid, "user", "user " + uid, "", 1, 1, car, "car", "svga", "",
                banner, "banner", "svga", "", null, null, null, null);
    }

    private void enter(UserProfile6 user) {
        view.pendingQueue.add(user);
        view.showNext();
    }

    @Test
    public void bannerEntriesPlayOneAfterTheOther() {
        enter(entry("11", false, true));
        enter(entry("12", false, true));
        assertEquals("11", view.current.getUid());
        assertEquals(1, view.pendingQueue.size());

        // The first banner's slide ends after 1750 ms; then the second one plays.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("12", view.current.getUid());
        assertEquals(0, view.pendingQueue.size());
    }

    @Test
    public void anEntryWithOnlyACarLetsTheNextOneIn() {
        enter(entry("15", true, false));
        enter(entry("16", true, false));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertEquals("16", view.current.getUid());
        assertEquals(0, view.pendingQueue.size());
        assertFalse(view.animating);
    }
}
