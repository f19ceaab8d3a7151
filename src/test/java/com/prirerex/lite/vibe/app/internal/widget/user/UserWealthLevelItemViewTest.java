/*
 * Builds the wealth-level item view from the application context with no attributes, and checks
 * that its constructor binds the icon, badge and level-text views, the text being the view found
 * under ID hqm in the view's own hierarchy.
 */
package com.prirerex.lite.vibe.app.internal.widget.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.prirerex.lite.vibe.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserWealthLevelItemViewTest {

    @Test
    public void inflatesItsLayoutAndFindsTheViewsItBinds() {
        Context context = RuntimeEnvironment.getApplication();
        UserWealthLevelItemView view = new UserWealthLevelItemView(context, null);
        assertNotNull(view.iconView);
        assertNotNull(view.badgeView);
        assertNotNull(view.levelText);
        assertSame(view.levelText, view.findViewById(R.id.hqm));
    }
}
