package com.prirerex.lite.vibe.app.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.dialog.internal.CombinedAction;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.widget.TransferBeansToGemsItemView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The beans-to-gems transfer dialog as the startup guide shows it (GameGuideController builds its
 * Params from the server's offers; the guide's own fetch stops where the service is built, its
 * response interceptor naming its charset with a hidden string): the first three offers are listed
 * with a divider between rows, and confirming closes the dialog, which ends the guide step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TransferGuideJobTest {

    @Test
    public void transferDialogListsFirstThreeOffersAndConfirmCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransferBeansToGemsDialog dialog = new TransferBeansToGemsDialog();
        dialog.setParams(new TransferBeansToGemsDialog.Params(Arrays.asList(
                new TransferBeansToGemsDialog.TransferItem(100, 11),
                new TransferBeansToGemsDialog.TransferItem(200, 23),
                new TransferBeansToGemsDialog.TransferItem(500, 61),
                new TransferBeansToGemsDialog.TransferItem(900, 120))));
        boolean[] guideStepEnded = {false};
        dialog.show(activity.getSupportFragmentManager(), "transfer");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.setOnDismissCallback(new CombinedAction(dialog.getOnDismissCallback(), () -> {
            guideStepEnded[0] = true;
            return kotlin.Unit.INSTANCE;
        }));

        ViewGroup rows = dialog.requireView().findViewById(R.id.oj2);
        assertEquals(5, rows.getChildCount());
        TransferBeansToGemsItemView first = (TransferBeansToGemsItemView) rows.getChildAt(0);
        assertEquals(new HashSet<>(Arrays.asList("100", "11")), new HashSet<>(Arrays.asList(
                first.beansText.getText().toString(), first.gemsText.getText().toString())));
        assertFalse(guideStepEnded[0]);

        // Clicks are debounced app-wide: an earlier test's click must not swallow this one.
        app.core4.DebouncedClickListener.lastClickTime = 0L;
        dialog.requireView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(guideStepEnded[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void eachRowShowsItsBeansAndItsGemsInTheirOwnFields() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransferBeansToGemsDialog dialog = new TransferBeansToGemsDialog();
        dialog.setParams(new TransferBeansToGemsDialog.Params(Arrays.asList(
                new TransferBeansToGemsDialog.TransferItem(100, 11))));
        dialog.show(activity.getSupportFragmentManager(), "transfer");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rows = dialog.requireView().findViewById(R.id.oj2);
        TransferBeansToGemsItemView row = (TransferBeansToGemsItemView) rows.getChildAt(0);
        assertEquals("100", row.beansText.getText().toString());
        assertEquals("11", row.gemsText.getText().toString());
    }
}
