package com.prirerex.lite.vibe.app.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui14.RtlDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The promo dialog's button and dismiss rules: outside special mode the primary button shows only
 * while the overlay permission is still needed, the secondary one is hidden and the dialog can be
 * closed; blocking dismissal hides the close button and turns back-press and outside-touch cancel
 * off, and unblocking restores all three.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogButtonControllerTest {

    private static DialogButtonController controller(FragmentActivity activity) {
        DialogButtonController controller = new DialogButtonController();
        controller.dialog = new RtlDialog(activity, 0);
        controller.closeButton = new ImageView(activity);
        controller.primaryView = new TextView(activity);
        controller.secondaryView = new TextView(activity);
        return controller;
    }

    @Test
    public void outsideSpecialModePrimaryFollowsOverlayPermissionAndDialogStaysClosable() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogButtonController controller = controller(activity);
        assertFalse("no interview user or flavor here", controller.enabled);
        controller.closeButton.setVisibility(View.GONE);

        ShadowSettings.setCanDrawOverlays(false);
        controller.refresh();
        assertEquals("permission still needed", View.VISIBLE, controller.primaryView.getVisibility());
        assertEquals(View.GONE, controller.secondaryView.getVisibility());
        assertEquals(View.VISIBLE, controller.closeButton.getVisibility());
        ShadowDialog dialog = shadowOf(controller.dialog);
        assertTrue(dialog.isCancelable());
        assertTrue(dialog.isCancelableOnTouchOutside());

        ShadowSettings.setCanDrawOverlays(true);
        controller.refresh();
        assertEquals("permission granted", View.GONE, controller.primaryView.getVisibility());
    }

    @Test
    public void blockingDismissHidesCloseAndStopsCancelUnblockingRestoresThem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogButtonController controller = controller(activity);
        ShadowDialog dialog = shadowOf(controller.dialog);

        controller.applyDismissState(controller.closeButton, true);
        assertEquals(View.GONE, controller.closeButton.getVisibility());
        assertFalse(dialog.isCancelable());
        assertFalse(dialog.isCancelableOnTouchOutside());

        controller.applyDismissState(controller.closeButton, false);
        assertEquals(View.VISIBLE, controller.closeButton.getVisibility());
        assertTrue(dialog.isCancelable());
        assertTrue(dialog.isCancelableOnTouchOutside());
    }
}
