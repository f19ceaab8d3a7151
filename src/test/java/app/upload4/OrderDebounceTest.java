package app.upload4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core4.UserConfigProvider;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order debounce (PurchaseViewModel.canCreateOrder): with the switch on, the same product and
 * tab within the interval is refused, another key is allowed and becomes the one remembered; with
 * the switch off every order is allowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OrderDebounceTest {

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** The user config as the config fetch stores it: the pay config's interval and switch. */
    private static void config(int isCreateOrder) throws Exception {
        UserConfigData.ClientPayConfig pay = new UserConfigData.ClientPayConfig();
        set(pay, "createOrderInterval", 30);
        set(pay, "isCreateOrder", isCreateOrder);
        UserConfigData data = new UserConfigData();
        set(data, "clientPayConfig", pay);
        UserConfigProvider.setConfig(data);
    }

    @After
    public void tearDown() {
        UserConfigProvider.setConfig(null);
    }

    @Test
    public void repeatOfSameProductAndTabWithinIntervalIsRefused() throws Exception {
        config(1);
        PurchaseViewModel viewModel = new PurchaseViewModel();

        assertTrue(viewModel.canCreateOrder("vip_month", "vip"));
        assertFalse(viewModel.canCreateOrder("vip_month", "vip"));
        assertTrue(viewModel.canCreateOrder("vip_week", "vip"));
        // The other key replaced the remembered one, so the first key is allowed again.
        assertTrue(viewModel.canCreateOrder("vip_month", "vip"));
    }

    @Test
    public void switchOffAllowsEveryOrder() throws Exception {
        config(0);
        PurchaseViewModel viewModel = new PurchaseViewModel();

        assertTrue(viewModel.canCreateOrder("vip_month", "vip"));
        assertTrue(viewModel.canCreateOrder("vip_month", "vip"));
    }
}
