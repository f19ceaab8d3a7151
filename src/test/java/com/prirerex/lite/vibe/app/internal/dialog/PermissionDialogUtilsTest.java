package com.prirerex.lite.vibe.app.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.prefs3.AppPrefs;
import app.ui14.RtlDialog;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;


import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The permission dialog's rules: a row shows only when every permission it stands for was asked
 * for and is enabled only when they are all granted; the basic check needs both permissions; the
 * dialog built for a list shows the rows of that list and, once the tips were shown and nothing may
 * be asked any more, its confirm button opens the settings under the request code the mask picks.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogUtilsTest {

    // The permission names exactly as the dialog's code passes them on (hidden strings, kept as given).
    private static final String FIRST = "apoAe.rsRmEidn.oMAndisiCr";
    private static final String SECOND = "apoDdmEIeROiRi.rnoOrD_isCU.dAsn";

    private Application app;

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void rowShowsOnlyForRequestedPermissionsAndIsEnabledWhenAllAreGranted() {
        TextView row = new TextView(app);
        PermissionDialogUtils.firePermission(row, new String[]{FIRST, SECOND}, Collections.singletonList(FIRST));
        assertEquals("one of the row's permissions was not asked for", View.GONE, row.getVisibility());

        PermissionDialogUtils.firePermission(row, new String[]{FIRST, SECOND}, Arrays.asList(SECOND, FIRST));
        assertEquals(View.VISIBLE, row.getVisibility());
        assertFalse("nothing granted yet", row.isEnabled());

        shadowOf(app).grantPermissions(FIRST);
        PermissionDialogUtils.firePermission(row, new String[]{FIRST, SECOND}, Arrays.asList(FIRST, SECOND));
        assertFalse("only one of the two granted", row.isEnabled());

        shadowOf(app).grantPermissions(SECOND);
        PermissionDialogUtils.firePermission(row, new String[]{FIRST, SECOND}, Arrays.asList(FIRST, SECOND));
        assertTrue(row.isEnabled());
    }

    @Test
    public void basicPermissionsNeedBoth() {
        shadowOf(app).grantPermissions(SECOND);
        assertFalse(PermissionDialogUtils.hasBasicPermissions());
        assertFalse(PermissionDialogUtils.hasVideoPermissions());
        shadowOf(app).grantPermissions(FIRST);
        assertTrue(PermissionDialogUtils.hasBasicPermissions());
    }

    @Test
    public void dialogForAListShowsItsRowsAndOpensSettingsUnderTheMaskCode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppPrefs.INSTANCE.setTipsShown();

        // Bit 8 of the mask: the default settings request code instead of 0.
        RtlDialog dialog = PermissionDialogUtils.showPermissionDialog$default(
                activity, new String[]{FIRST}, 55, "why", 8);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hsy).getVisibility());
        assertEquals("not asked for", View.GONE, dialog.findViewById(R.id.hsu).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.hsz).getVisibility());
        assertEquals("outside special mode the close button shows", View.VISIBLE,
                dialog.findViewById(R.id.o1c).getVisibility());

        dialog.findViewById(R.id.hv9).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the settings page is opened", started);
        assertEquals(1367, started.requestCode);
        assertEquals(activity.getPackageName(), started.intent.getData().getSchemeSpecificPart());
        assertFalse(dialog.isShowing());
    }
}
