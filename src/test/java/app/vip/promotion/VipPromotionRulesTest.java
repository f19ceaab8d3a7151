package app.vip.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.vipdialog.VipCardDialog;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.ItemList;
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardPromotion;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The VIP promotion popup (VipPromotionShower shows VipCardDialog): only a promotion with cards is
 * shown; the coin item is left out of the reward grid and shown as the coin amount; the buy button
 * opens the VIP card screen for the promotion scene and closes the popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VipPromotionRulesTest {

    private static ItemList item(String type, int amount) {
        return new ItemList(amount, type, "", type, "", true);
    }

    private static VipCardDialog shownDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipCardDialog) return (VipCardDialog) f;
        }
        return null;
    }

    @Test
    public void promotionWithoutCardsShowsNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipPromotionShower shower = new VipPromotionShower(new AfterCallFollowFragment(new View(activity), activity, true));

        shower.invoke(new VipCardPromotion("month_card", 0, 50, Collections.emptyList(), 20));
        shower.invoke(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, shownDialog(activity));
    }

    @Test
    public void popupListsRewardsWithoutCoinAndBuyOpensVipScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipPromotionShower shower = new VipPromotionShower(new AfterCallFollowFragment(new View(activity), activity, true));
        shower.invoke(new VipCardPromotion("month_card", 0, 50, Arrays.asList(
                item("prop", 1), item("coin", 800), item("frame", 1), item("prop", 2), item("badge", 1)), 20));
        shadowOf(Looper.getMainLooper()).idle();

        VipCardDialog dialog = shownDialog(activity);
        assertNotNull(dialog);
        View root = dialog.requireView();
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.olv)).getAdapter().getItemCount());
        assertTrue(((TextView) root.findViewById(R.id.hfq)).getText().toString().startsWith("800"));
        assertEquals("50", ((TextView) root.findViewById(R.id.hjg)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ow4).getVisibility());

        // Clicks are debounced app-wide: an earlier test's click must not swallow this one.
        app.core4.DebouncedClickListener.lastClickTime = 0L;
        root.findViewById(R.id.hau).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipCardActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().keySet().stream()
                .anyMatch(k -> started.getExtras().get(k) == EventScene.VipPROMOTION));
        assertFalse(dialog.isAdded());
    }
}
