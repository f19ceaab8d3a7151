package com.prirerex.lite.vibe.app.lib_commons.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host is made as a layout's inflater makes a view: from a context and its attributes. */
@RunWith(RobolectricTestRunner.class)
public class NestedScrollableHostTest {
    @Test
    public void aLayoutsInflaterCreatesTheHost() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View host = LayoutInflater.from(activity).createView(NestedScrollableHost.class.getName(), null,
                Robolectric.buildAttributeSet().build());
        assertTrue(host instanceof NestedScrollableHost);
    }
}
