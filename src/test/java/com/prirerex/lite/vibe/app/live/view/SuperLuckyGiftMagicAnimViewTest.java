package com.prirerex.lite.vibe.app.live.view;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The super lucky gift's flying icon: a repeat without a start position is skipped, not a crash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SuperLuckyGiftMagicAnimViewTest {

    @Test
    public void aRunWithoutIconOrStartPositionDoesNotThrow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SuperLuckyGiftMagicAnimView view = new SuperLuckyGiftMagicAnimView(activity, null);

        view.startMagicAnim(0, null, new StreamerGift(), false);
    }
}
