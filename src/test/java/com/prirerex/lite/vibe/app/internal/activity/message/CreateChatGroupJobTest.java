package com.prirerex.lite.vibe.app.internal.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.chat.list.SelectionFragment;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The group chat job, as far as it runs: the create-group screen shows the member selection over the
 * IM's recent contacts (none in the IM stand-in, so its empty view), and its confirm does nothing while
 * no member is chosen. Creating the group then needs the group RPC service (UserHolder asks the
 * application for it; nothing in the tree provides it, and the RPC transport is not set up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CreateChatGroupJobTest {

    /** The page's own view of that id (the empty view it inflates holds the same ids). */
    private static View pageChild(SelectionFragment page, int id) {
        ViewGroup root = (ViewGroup) page.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id);
    }

    @Test
    public void createGroupShowsMemberSelection() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            CreateChatGroupActivity activity = Robolectric.buildActivity(CreateChatGroupActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            SelectionFragment page = (SelectionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dob);
            assertNotNull("the member selection is shown", page);
            assertEquals("the contact list builds without error", new ArrayList<Throwable>(), uncaught);
            assertEquals(0, page.adapter.getItemCount());
            assertEquals("no contacts: the list gives way to the empty view", View.GONE, pageChild(page, R.id.oue).getVisibility());

            pageChild(page, R.id.hin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("nothing chosen: the page stays", activity.isFinishing());
            assertTrue(page.isAdded());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }
}
