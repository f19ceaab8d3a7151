package com.prirerex.lite.vibe.app.live.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live wall's loading cover: a hide that comes right after a show waits out the cover's
 * minimum time and then hides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class BlurFrameLayoutTest {

    @Test
    public void anEarlyHideHidesTheCoverOnceItsTimeIsUp() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlurFrameLayout layout = new BlurFrameLayout(activity, null);
        activity.setContentView(layout);

        layout.setLoading(true, true);
        layout.setLoading(false, true);
        assertEquals(View.VISIBLE, layout.getIvHolder().getVisibility());

        // The cover's minimum time is measured on the wall clock, the deferred hide on the looper's.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, layout.getIvHolder().getVisibility());
    }
}
