package app.analytics3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.game.web.PayActivity;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Where a recharge opens (PaymentLauncher.launchPayment, as the coupon list and the coin dialogs
 * call it): from one of the app's screens the recharge screen is started with the scene and the
 * pay extras (the window type set from the user config); from no screen nothing is started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PaymentLaunchRulesTest {

    private static Object extraOfType(Intent intent, Class<?> type) {
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (type.isInstance(value)) return value;
        }
        return null;
    }

    @Test
    public void fromScreenStartsRechargeScreenWithSceneAndExtras() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayExtraInfo info = new PayExtraInfo();
        info.setWindowType(5);

        PaymentLauncher.launchPayment(screen, info, EventScene.EggCouponListAct, "coupon-list");

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        assertSame(EventScene.EggCouponListAct, extraOfType(started, EventScene.class));
        // No recharge activity is configured for this user: window type 0.
        assertEquals(0, info.getWindowType());
        assertEquals(info, extraOfType(started, PayExtraInfo.class));
    }

    @Test
    public void fromNoScreenStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();

        PaymentLauncher.launchPayment(app, new PayExtraInfo(), EventScene.EggCouponListAct, null);

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void suspendedLaunchFromFinishedScreenReturnsFalse() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.finish();
        Continuation<Boolean> caller = new Continuation<Boolean>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };

        Object paid = PaymentLauncher.startPaymentSuspend(screen, EventScene.EggCouponListAct, "coupon-list", new PayExtraInfo(), caller);

        assertEquals(Boolean.FALSE, paid);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
