package app.upload4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A VIP card order as the payment sheet creates it (PurchaseViewModel.createVipOrder). The order
 * call stops where the assets service is built (its response interceptor names its charset with a
 * hidden string), so the user gets the generic order error and no order to pay. (The card screen
 * itself stops at its first analytics event: the stats handler needs the client config that no
 * start step sets.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VipOrderJobTest {

    @Test
    public void vipOrderEndsInGenericErrorWithNoOrder() {
        PurchaseViewModel viewModel = new PurchaseViewModel();
        Product card = new Product();
        card.setProductId("vip_month");

        PurchaseViewModel.createVipOrder(viewModel, card, "target-7", "4.99", "sheet", "gp", "half",
                "tag-1", EventScene.UNKNOWN, "preset-acc");
        shadowOf(Looper.getMainLooper()).idle();

        Pair<Integer, String> status = viewModel.getOrderStatus().getValue();
        assertEquals(Integer.valueOf(-1), status.getFirst());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qxy), status.getSecond());
        assertNull(viewModel.getOrderInfo().getValue());
    }
}
