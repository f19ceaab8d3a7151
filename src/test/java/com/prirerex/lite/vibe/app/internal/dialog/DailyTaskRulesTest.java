package com.prirerex.lite.vibe.app.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Which daily task answers open the task dialog, the done task's layout and its task rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DailyTaskRulesTest {

    private FragmentActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyTaskDialog.Companion.setAfterLiveArmed(false);
    }

    private Dialog show(String task, String source, boolean force) {
        ShadowDialog.reset();
        new DailyTaskDialogShower(DailyTaskJobTest.answer(task), source, force, home).show();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void whichTasksOpenTheDialog() {
        assertNull("no task", show("{\"status\":0,\"can_show\":true}", "home", true));
        assertNull("not to be shown", show("{\"status\":1,\"can_show\":false}", "home", true));
        assertNull("a taken reward only when asked for", show("{\"status\":3,\"can_show\":true}", "home", false));
        assertTrue(show("{\"status\":3,\"can_show\":true}", "home", true) instanceof DailyTaskDialog);

        // After a live, the armed check shows only a done task, and only once.
        DailyTaskDialog.Companion.setAfterLiveArmed(true);
        assertNull(show("{\"status\":1,\"can_show\":true}", "after_live", false));
        assertFalse(DailyTaskDialog.Companion.getAfterLiveArmed());
        assertTrue(show("{\"status\":1,\"can_show\":true}", "after_live", false) instanceof DailyTaskDialog);
        DailyTaskDialog.Companion.setAfterLiveArmed(true);
        assertTrue(show("{\"status\":2,\"can_show\":true}", "after_live", false) instanceof DailyTaskDialog);
    }

    @Test
    public void doneTaskHidesTheCountdownAndItsButtonCloses() {
        Dialog dialog = show("{\"status\":2,\"can_show\":true,\"refresh_second\":30,\"gift_times\":4}", "home", false);
        assertEquals(View.GONE, dialog.findViewById(R.id.hww).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.of9).getVisibility());
        assertEquals(home.getString(R.string.jts),
                ((android.widget.TextView) dialog.findViewById(R.id.hvq)).getText().toString());
        dialog.findViewById(R.id.hvq).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aReusedRowOfAStepWithoutTargetShowsNoProgress() {
        Dialog dialog = show("{\"status\":2,\"can_show\":true,\"items\":[{\"desc\":\"Watch\",\"collect\":2,\"target\":5},{\"desc\":\"Share\"}]}", "home", false);
        RecyclerView.Adapter adapter = ((RecyclerView) dialog.findViewById(R.id.ols)).getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(home), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("(2/5)", ((TextView) row.itemView.findViewById(R.id.hoj)).getText().toString());
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.hoj)).getText().toString());
    }
}
