package app.ui11;

import app.core4.ClickUtils;
import app.core4.FragmentTracker;
import app.dispatch3.DispatchTask;
import app.display.DisplayUtils;
import app.monitor2.MessageMonitor.CallbackWrapper;
import app.home.refresh.ClearClickHandler;
import app.home.refresh.CloseClickHandler;
import app.home.refresh.EditorActionHandler;
import app.dialog5.ItemClickHandler;
import app.home.refresh.SearchFragment;
import app.home.refresh.UserListObserver;
import app.live.base.RoomPresenter;
import app.live.room3.ScreenSharePresenter;
import app.search.NewUserViewModel;
import app.adapter.UserListAdapter;
import app.support.SupportTask;
import app.ui14.RecyclerViewExtensions;
import app.dialog.internal.ViewUtils;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ZU;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.netease.nimlib.timesync.d;

import java.util.ArrayList;

/**
 * Kinds 1, 3, 4, 6, 8, 9 and the default of {@link MultiTaskRunnable#run} moved unchanged here:
 * the tree builds MultiTaskRunnable(target, kind) only as kind 7 (NativeBridge.onScale;
 * the other MultiTaskRunnable users are app.dispatch3.MultiTaskRunnable), and these branches
 * cannot compile: kind 1 names app.home.refresh.UserListObserver/CloseClickHandler/ClearClickHandler/
 * EditorActionHandler, app.ui14.RecyclerViewExtensions and the shrunk androidx.lifecycle.ZU (declared nowhere); kind 3
 * app.support.SupportTask (declared nowhere); kind 4 DispatchTask members it lacks (pending, getPayload, dispatch,
 * complete, channel); kind 6 app.core4.FragmentTracker (declared nowhere); kind 8 ExoPlayer's shrunk
 * DefaultAnalyticsCollector.jh; kind 9 PictureSelector's shrunk e2; default nimlib's shrunk timesync.d. The imports
 * only they used moved with them. This file stays out of the build.
 */
final class MultiTaskRunnableInternals {
    final int kind;
    final Object target;

    MultiTaskRunnableInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1: {
                SearchFragment fragment = (SearchFragment) obj;
                // Offset the search field below the top inset
                EditText input = fragment.searchInput;
                // The offset is the top inset plus 17 dp in pixels. For example, an inset of 24 px
                // with dpToPx(17) giving 34 px puts the field at 58 px.
                ViewUtils.applyTopOffset(input, fragment.getTopInset() + (int) DisplayUtils.dpToPx(17));
                RecyclerView list = fragment.recyclerView;
                list.setAdapter((UserListAdapter) fragment.getAdapter());
                ZU userList = ((NewUserViewModel) fragment.getViewModel()).userList;
                UserListObserver observer = new UserListObserver(fragment);
                // The observer is bound to the fragment as lifecycle owner, so list updates follow
                // the fragment's lifecycle.
                userList.oN(fragment, new CallbackWrapper(observer));
                TextView closeView = fragment.closeView;
                ClickUtils.onClick(closeView, new CloseClickHandler(fragment));
                RecyclerView itemList = fragment.recyclerView;
                RecyclerViewExtensions.addItemClickListener(itemList, true, new ItemClickHandler(fragment));
                ImageView clearView = fragment.clearView;
                ClickUtils.onClick(clearView, new ClearClickHandler(fragment));
                EditText editor = fragment.searchInput;
                // All click and editor handlers are created here with the fragment, so running
                // this branch twice registers them again.
                editor.setOnEditorActionListener(new EditorActionHandler(fragment));
                return;
            }

            case 3: {
                // SupportTask.execute()
                ((SupportTask) obj).execute();
                return;
            }

            case 4: {
                DispatchTask dispatchTask = (DispatchTask) obj;
                // The pending field is cleared first. dispatch and complete then run together, and
                // only if getPending() still returns non-null.
                dispatchTask.pending = null;
                if (dispatchTask.getPending() != null) {
                    String channel = dispatchTask.getPayload();
                    dispatchTask.dispatch(dispatchTask.channel, channel);
                    dispatchTask.complete();
                }

                return;
            }

            case 6: {
                // Registers the presenter's host fragment with FragmentTracker.
                RoomPresenter presenter = (ScreenSharePresenter) obj;
                ArrayList entries = FragmentTracker.ENTRIES;
                FragmentActivity hostFragment = presenter.hostFragment;
                FragmentTracker.track(hostFragment);
                return;
            }

            case 8: {
                DefaultAnalyticsCollector.jh((DefaultAnalyticsCollector) obj);
                return;
            }

            case 9: {
                PictureSelectorActivity.e2 task = (PictureSelectorActivity.e2) obj;
                task.this$0.bkp(task.p3);
                return;
            }

            // Handles every kind not listed above, including any negative or larger value.
            default: {
                ((d) obj).e();
                return;
            }

        }
    }
}
