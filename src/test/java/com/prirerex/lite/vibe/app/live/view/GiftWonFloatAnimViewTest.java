package com.prirerex.lite.vibe.app.live.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.live.notice.LuckyGiftCmd;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room's lucky-gift win banner as the float controller binds it: a win that comes without a
 * background animation still sets the banner's alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GiftWonFloatAnimViewTest {

    @Test
    public void aWinWithoutBackgroundAnimationIsBound() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftWonFloatAnimView view = new GiftWonFloatAnimView(activity, null);
        view.alertText.setVisibility(View.VISIBLE);

        view.bind(new LuckyGiftCmd(), false, "live-1");

        assertEquals(View.GONE, view.alertText.getVisibility());
    }
}
