/*
 * Moves a view by rewriting its right and top margins as the finger drags, keeping it inside
 * screen insets, and treats a near-stationary release as a tap. ACTION_DOWN stores the raw touch
 * point and the finger's offset from the local video container on the fragment. ACTION_MOVE reads
 * those values to place the view, and ACTION_UP compares the release against the stored point.
 * Every event is consumed.
 */
package app.call.video;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call2.CallViewModel;
import app.ui10.DisplayInfo;

/**
 * Touch listener for dragging a view within screen bounds.
 */
public final class DragTouchListener implements View.OnTouchListener {

    /**
     * Fragment whose fields carry the touch bookkeeping from one event to the next.
     */
    public final VideoCallFragment state;

    public DragTouchListener(VideoCallFragment state) {
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                state.callStateCode = x;
                state.faceDetectionCount = y;

                // Stays {0,0} if the container is null, so the offset then equals the raw point.
                int[] pos = new int[2];
                View localVideoContainerVal = state.getLocalVideoContainer();
                if (localVideoContainerVal != null) {
                    localVideoContainerVal.getLocationOnScreen(pos);
                }
                // Finger offset inside the container, subtracted on move so the view keeps its
                // grip point instead of jumping its corner under the finger.
                state.retryCount = x - pos[0];
                state.frameSize = y - pos[1];
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(state.callStateCode - x);
                int dy = Math.abs(state.faceDetectionCount - y);
                // Uses the larger axis distance: with dx 3 and dy 8 the drag counts as 8 and must
                // reach maxRetries before anything moves.
                if (Math.max(dx, dy) >= state.maxRetries) {
                    // Created once on first use; its four fields serve as left, top, right and
                    // bottom insets in pixels.
                    if (state.previewRect == null) {
                        state.previewRect = new Rect(DisplayInfo.dpToPx(10.0f), DisplayInfo.dpToPx(20.0f), DisplayInfo.dpToPx(10.0f), DisplayInfo.dpToPx(70.0f));
                    }
                    int left = x - state.retryCount;
                    Rect rect = state.previewRect;
                    int rectLeft = rect.left;
                    int rightMargin;
                    // Horizontal position becomes a right margin: one formula at or past the left
                    // inset, the free position in between, and the right inset once the view would
                    // cross it.
                    if (left <= rectLeft) {
                        rightMargin = DisplayInfo.screenWidth - rectLeft - rect.right - view.getWidth();
                    } else if (left + view.getWidth() < DisplayInfo.screenWidth - state.previewRect.right) {
                        rightMargin = DisplayInfo.screenWidth - (left + view.getWidth());
                    } else {
                        rightMargin = state.previewRect.right;
                    }
                    int top = y - state.frameSize;
                    int rectTop = state.previewRect.top;
                    // Keeps top between the top inset and screenHeight minus view height minus the
                    // bottom inset.
                    if (top > rectTop) {
                        if (top + view.getHeight() >= DisplayInfo.screenHeight - state.previewRect.bottom) {
                            top = DisplayInfo.screenHeight - view.getHeight() - state.previewRect.bottom;
                        }
                    } else {
                        top = rectTop;
                    }
                    // The cast needs ConstraintLayout params; setLayoutParams re-applies the new
                    // margins.
                    ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightMargin = rightMargin;
                    params.topMargin = top;
                    view.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                dx = Math.abs(state.callStateCode - x);
                dy = Math.abs(state.faceDetectionCount - y);
                // A release within 5 pixels of the down point on both axes is a tap, acted on only
                // when loading has started.
                if (Math.max(dx, dy) <= 5 && state.getLoadingStarted().get()) {
                    CallViewModel callManager = state.getCallManager();
                    if (callManager != null) {
                        callManager.releaseEngine();
                    }
                }
                break;
        }
        return true;
    }
}
