package com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;
import com.prirerex.lite.vibe.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTitleGroupViewTest {

    /**
     * The group chat's title inflates its layout (R.layout.sfn) through its own constructor and binds
     * the icon, badge, name and member-count views; shown on a screen, the name and count it is given
     * land in the views of that layout.
     */
    @Test
    public void groupTitleBindsItsLayoutsViewsAndShowsNameAndCount() {
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        screen.setTheme(R.style.AppTheme);
        ChatTitleGroupView title = new ChatTitleGroupView(screen, null);
        screen.setContentView(title);

        assertNotNull(title.iconView);
        assertNotNull(title.badgeView);
        assertSame(title.groupNameView, screen.findViewById(R.id.hew));
        assertSame(title.userNumView, screen.findViewById(R.id.hez));

        title.setGroupName("g");
        title.setUserNum(12);
        assertEquals("g", ((TextView) screen.findViewById(R.id.hew)).getText().toString());
        assertEquals("(12)", ((TextView) screen.findViewById(R.id.hez)).getText().toString());
    }
}
