package app.call.ui;

import app.call2.FollowHolder;
import app.ui10.DisplayInfo;

import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.CallControlPanel;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 小窗拖拽：位置钳制到可用区，用 margin 驱动。
 */
public final class DragTouchListener implements android.view.View.OnTouchListener {
    /**
     * The panel holds the drag state that must survive between touch events: the down point, the
     * finger-to-window offset and the lazily built clamp rect.
     */
    public final CallControlPanel callView;
    
    public DragTouchListener(CallControlPanel callView) {
        this.callView = callView;
    }
    
    /**
     * Handles the down (0), up (1) and move (2) actions using raw screen coordinates, so positions
     * stay stable while the view itself moves.
     */
    @java.lang.Override()
    public final boolean onTouch(View view, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        CallControlPanel panel = this.callView;
        if (action != 0) {
            // An up event after more than 5 px of travel does nothing, and moves under 10 px leave
            // the view where it is.
            if (action != 1) {
                // 移动超过 10px 才开始拖动
                if (action == 2 && Math.max(Math.abs(panel.touchDownX - rawX), Math.abs(panel.touchDownY - rawY)) >= 10) {
                    if (panel.touchRect == null) {
                        // Built once and kept on the panel; each side is a keep-out margin from
                        // that screen edge, not a corner coordinate.
                        panel.touchRect = new Rect(DisplayInfo.dpToPx(10.0F), DisplayInfo.dpToPx(20.0F), DisplayInfo.dpToPx(10.0F), DisplayInfo.dpToPx(70.0F));
                    }
                    int newLeft = rawX - panel.touchOffsetX;
                    Rect bounds = panel.touchRect;
                    int left = bounds.left;
                    int limit;
                    int width;
                    int rightMargin;
                    // At or past the left margin, rightMargin becomes screenWidth minus both side
                    // margins minus the view width.
                    if (newLeft <= left) {
                        limit = DisplayInfo.screenWidth - left - bounds.right;
                        width = view.getWidth();
                        rightMargin = limit - width;
                    } else {
                        int newRight = view.getWidth() + newLeft;
                        limit = DisplayInfo.screenWidth;
                        rightMargin = panel.touchRect.right;
                        // rightMargin defaults to the right keep-out, which pins the view there;
                        // otherwise it comes from the new right edge, e.g. on a 1080 px wide
                        // screen, newLeft 500 and width 300 give 1080 - 800 = 280.
                        if (newRight < limit - rightMargin) {
                            width = newRight;
                            rightMargin = limit - width;
                        }
                    }
                    int newTop = rawY - panel.touchOffsetY;
                    // If the new top is at or above the top margin, top stays at that margin.
                    int top = panel.touchRect.top;
                    if (newTop > top) {
                        int newBottom = view.getHeight() + newTop;
                        int screenHeight = DisplayInfo.screenHeight;
                        // E.g. screenHeight 1920, bottom margin 210, height 400 and newTop 1500
                        // give 1900 >= 1710, so top = 1310.
                        if (newBottom >= screenHeight - panel.touchRect.bottom) {
                            top = screenHeight - view.getHeight() - panel.touchRect.bottom;
                        } else {
                            top = rawY - panel.touchOffsetY;
                        }
                    }
                    // The cast requires the view's parent to be a ConstraintLayout; position is
                    // set only through the right and top margins.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.rightMargin = rightMargin;
                    layoutParams.topMargin = top;
                    view.setLayoutParams(layoutParams);
                }
            } else if (Math.max(Math.abs(panel.touchDownX - rawX), Math.abs(panel.touchDownY - rawY)) <= 5) {
                // 抬起时位移不超过 5px 视为点击
                FollowHolder controller = panel.getCallController();
                if (controller != null) {
                    controller.onWindowClicked();
                }
            }
        } else {
            panel.touchDownX = rawX;
            panel.touchDownY = rawY;
            int[] location = new int[2];
            // With no touch view, location stays 0,0 and the offsets equal the raw coordinates.
            View floatingView = panel.getCallTouchView();
            if (floatingView != null) {
                floatingView.getLocationOnScreen(location);
            }
            panel.touchOffsetX = rawX - location[0];
            panel.touchOffsetY = rawY - location[1];
        }
        // Consuming every event, even ignored ones, keeps later move and up events coming to this
        // listener.
        return true;
    }
}
