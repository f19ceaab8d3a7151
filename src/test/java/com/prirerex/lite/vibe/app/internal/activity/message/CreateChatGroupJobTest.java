package com.prirerex.lite.vibe.app.internal.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.chat.list.CreateGroupFragment;
import app.chat.list.SelectionFragment;
import app.core4.DebouncedClickListener;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The group chat job, as far as it runs: the create-group screen shows the member selection over the
 * IM's recent contacts (none in the IM stand-in, so its empty view), and its confirm does nothing while
 * no member is chosen. Creating the group sends the invitation through the group RPC client that
 * UserHolder gets from the application to the app's transport (ApiClient), which no server settings
 * have set up (device.DeviceInfo): it refuses the request, so no group is made and no chat opens.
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
    public void createGroupGoesFromTheMemberSelectionToTheTransportsRefusal() throws Exception {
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

            // Two contacts chosen (the IM stand-in lists none to tap): the confirm opens the naming page.
            page.adapter.selectedIds.addAll(Arrays.asList("7", "8"));
            DebouncedClickListener.lastClickTime = 0L;
            pageChild(page, R.id.hin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            CreateGroupFragment naming = (CreateGroupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dob);
            naming._edt_group_name.setText("Friday");
            DebouncedClickListener.lastClickTime = 0L;
            naming._tv_create.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The create job logs its failure: the group client's invitation, refused by ApiClient.
            assertTrue("the app's transport refuses the invitation", ShadowLog.getLogs().stream().anyMatch(log ->
                    log.msg != null && log.msg.contains("RpcClient$streamInvitation")
                            && log.msg.contains("at rpcclient.ApiClient.createRequest(")));
            assertNull("no group: no chat opens", shadowOf(activity.getApplication()).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }
}
