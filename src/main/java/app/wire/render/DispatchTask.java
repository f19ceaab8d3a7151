package app.wire.render;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.JsBridgeHandler;

import app.callback3.Callback2;

import app.camera.CameraSessionThread;


import app.dispatch4.ArgTaskRunnable;

import app.live.invite.LiveMicListHolder;

import java.util.concurrent.atomic.AtomicInteger;

import live.audit.LiveRoomActions;

/**
 * Runs one of several tasks on the given target, selected by type.
 */
public final class DispatchTask implements Runnable {

    public final int type;

    public final Object target;

    /**
     * type picks the branch in run, and target must be the class that branch casts to, or run
     * throws ClassCastException.
     */
    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Types 0 and 3 to 5 have their own branch; any other type does nothing here.
        switch (this.type) {
            case 0:
                ((Callback2) this.target).invoke();
                return;
            case 3:
                CameraSessionThread cameraEngine = (CameraSessionThread) this.target;
                // Each run flips the flag, so two runs restore the original value.
                cameraEngine.reverse = !cameraEngine.reverse;
                return;
            case 4:
                JsBridgeHandler jsBridgeHandler = (JsBridgeHandler) this.target;
                AtomicInteger requestCounter = JsBridgeHandler.requestCounter;
                LiveRoomActions appJoint = jsBridgeHandler.getAppJoint();
                // Nothing happens when no app joint is available.
                if (appJoint != null) {
                    appJoint.perform(jsBridgeHandler.getActivity(), jsBridgeHandler.getActivity(), jsBridgeHandler.uploadStatus);
                    return;
                }
                return;
            case 5:
                LiveMicListHolder liveMicListHolder = (LiveMicListHolder) this.target;
                RecyclerView recyclerView = liveMicListHolder.micList;
                View view = null;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Only adapter position 1 is used. If that item is not laid out, nothing
                        // is posted.
                        view = layoutManager.findViewByPosition(1);
                    }
                }
                View view2 = view;
                if (view2 != null) {
                    // Posting to the view defers the work to a later message on the view's thread.
                    view2.post(new ArgTaskRunnable(3, liveMicListHolder, view2));
                    return;
                }
                return;
            // Kinds 1, 2, 6 and 7 and the old default branch (no caller builds this task with
            // them: the tree posts kinds 3 and 4) are in DispatchTaskInternals, out of the build.
            default:
                return;
        }
    }
}
