/*
 * Presenter that turns vertical drags on the room container into sliding the content view of a
 * BlurFrameLayout between neighbouring items. bindView finds the container, creates the
 * LiveWallPresenter only when isGiftEnabled returns false, wraps the container in a
 * TouchGestureHandler and registers the listener. While pager is null the listener ignores every
 * gesture. A move gesture picks a neighbour, or asks for more items at either end, and drags the
 * view. An end gesture settles the view with animateSlide. onRelease detaches the listener from
 * listenerManager, which bindView sets, so bindView has to run first.
 */
package app.live.room2;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.core4.Logger;
import app.dialog.internal.ViewUtils;
import app.dispatch2.AppUtils;
import app.display.DisplayUtils;
import app.live.base.RoomPresenter;
import app.live.gift2.RoomEventCallback;
import app.live.gift2.TouchGestureHandler;
import app.live.model2.FloatCounter;
import app.log.format.LogFormat;
import app.log.util.LogUtil;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;

import java.util.ArrayList;
import java.util.Set;

public final class RoomInfoPanel extends RoomPresenter {
    public FrameLayout container;
    /**
     * Stays null when gifts are enabled, which turns onResult into a no-op.
     */
    public LiveWallPresenter pager;
    public TouchGestureHandler listenerManager;
    /**
     * A single final instance, so the contains check in bindView and the remove in onRelease act
     * on the same object.
     */
    public final RoomEventCallback listener = new RoomEventCallback() {
        // Drags the content view with the gesture and settles it when the gesture ends.
        @Override
        public final void onResult(FloatCounter floatCounter) {
            LiveWallPresenter wallPresenter = RoomInfoPanel.this.pager;
            if (wallPresenter != null) {
                BlurFrameLayout blurLayout = wallPresenter.blurLayout;
                if (blurLayout == null) {
                    blurLayout = null;
                }
                // While forbidScroll is set, both moves and gesture ends are ignored.
                if (!blurLayout.forbidScroll) {
                    int action = floatCounter.action;
                    ArrayList list = blurLayout.getData();
                    boolean withinThreshold = false;
                    // Action 1 takes the settle branch below and action 2 the drag branch; any
                    // other action does nothing.
                    if (action != 1) {
                        // A move does nothing while the item list is empty or the slide animator
                        // is still running.
                        if (action == 2 && !list.isEmpty()) {
                            Animator animator = blurLayout.slideAnimator;
                            if (animator == null || !animator.isRunning()) {
                                // A neighbour is chosen only when the view rests at 0 or has moved
                                // at least its full height. For example, with height 1000 and
                                // translation -400 no neighbour is picked and the view just keeps
                                // following the finger.
                                if (blurLayout.getIv().getTranslationY() == 0.0F
                                        || Math.abs(blurLayout.getIv().getTranslationY()) >= blurLayout.getIv().getMeasuredHeight()) {
                                    int direction = floatCounter.direction;
                                    // Direction 3 steps forward and parks the view one height
                                    // below; direction 4 steps back and parks it one height above;
                                    // any other direction only drags.
                                    if (direction != 3) {
                                        if (direction == 4) {
                                            // At index 0 a backward move asks for earlier items
                                            // and returns, so the view is not moved for this
                                            // event.
                                            if (blurLayout.getCurrentIndex() == 0) {
                                                blurLayout.loadMore(false);
                                                return;
                                            }
                                            blurLayout.direction = StringDecoder.decode("donw");
                                            blurLayout.switchModel(true);
                                            View contentView = blurLayout.getIv();
                                            contentView.setTranslationY(-(float) contentView.getMeasuredHeight());
                                        }
                                    } else {
                                        Logger logger = Logger.ErrorLogger;
                                        String tag = StringDecoder.decode("xFouyrtmBhaLu-arsel");
                                        LogFormat.appendIntAndLog(new StringBuilder().append(StringDecoder.decode("moepuv  ")), blurLayout.getCurrentIndex(), logger, tag);
                                        // At the last index loadMore(true) is called instead of
                                        // switchModel, but the view is still parked below and
                                        // dragged.
                                        if (blurLayout.getCurrentIndex() == list.size() - 1) {
                                            blurLayout.loadMore(true);
                                        } else {
                                            blurLayout.direction = StringDecoder.decode("up");
                                            blurLayout.switchModel(false);
                                        }
                                        View contentView = blurLayout.getIv();
                                        contentView.setTranslationY(contentView.getMeasuredHeight());
                                    }
                                }
                                // 4 is View.INVISIBLE; the view is shown before it is moved so the
                                // drag is visible.
                                if (blurLayout.getIv().getVisibility() == 4) {
                                    ViewUtils.makeVisible(blurLayout.getIv());
                                }
                                View contentView = blurLayout.getIv();
                                // The view moves opposite to deltaY. For example, parked at 1000
                                // with deltaY 30 it ends at 970, sliding up into place.
                                contentView.setTranslationY(contentView.getTranslationY() + -floatCounter.deltaY);
                            }
                        }
                    } else {
                        Logger logger = Logger.ErrorLogger;
                        // On gesture end the layout's direction is reset to the value logAndReturn
                        // returns.
                        blurLayout.direction = LogUtil.logAndReturn("leodomar ", logger, StringDecoder.decode("xFouyrtmBhaLu-arsel"), "reste");
                        // Settling happens only while the view is partway: translation non-zero
                        // and smaller in size than the view's height. With height 1000,
                        // translations 0 and -1000 skip it and -400 settles.
                        if (blurLayout.getIv().getTranslationY() != 0.0F
                                && !(Math.abs(blurLayout.getIv().getTranslationY()) >= blurLayout.getIv().getMeasuredHeight())) {
                            Animator animator = blurLayout.slideAnimator;
                            // Both isStarted and isRunning are checked, so an animator that is
                            // started but not yet running also blocks a second settle.
                            if (animator == null || !animator.isStarted()) {
                                Animator runningAnimator = blurLayout.slideAnimator;
                                if (runningAnimator == null || !runningAnimator.isRunning()) {
                                    // The threshold is 80 dp in pixels. A drag whose deltaY is at
                                    // most that in size counts as within threshold: on a screen
                                    // where 80 dp is 240 px, a deltaY of -200 is within and 300 is
                                    // not.
                                    float threshold = DisplayUtils.dpToPx(80.0F);
                                    if (Math.abs(floatCounter.deltaY) <= threshold) {
                                        withinThreshold = true;
                                    }
                                    logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"),
                                            StringDecoder.decode("aumsr ycoinPT:") + blurLayout.getCurrentIndex() + StringDecoder.decode(",ies:z") + list.size());
                                    String edge = StringDecoder.decode("");
                                    // Only a drag past the threshold changes the position. It
                                    // marks an edge when moving back from index 0 or forward from
                                    // the last index, and moves curPos to the model position
                                    // before animating. A short drag passes edge unchanged.
                                    if (!withinThreshold) {
                                        int direction = floatCounter.direction;
                                        if (direction != 3) {
                                            if (direction == 4 && blurLayout.getCurrentIndex() == 0) {
                                                edge = StringDecoder.decode("fsehr");
                                            }
                                        } else if (blurLayout.getCurrentIndex() == list.size() - 1) {
                                            edge = StringDecoder.decode("loda");
                                        }
                                        blurLayout.setCurPos(blurLayout.getModelPos());
                                    }
                                    // animateSlide gets the edge marker and whether the drag
                                    // stayed within the threshold.
                                    blurLayout.animateSlide(edge, withinThreshold);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void onClose() {
            androidx.fragment.app.FragmentActivity activity = RoomInfoPanel.this.host;
            if (activity == null) {
                activity = null;
            }
            // Hides the soft keyboard for the host activity when the gesture handler reports a
            // close.
            AppUtils.hideKeyboard(activity);
        }
    };

    public RoomInfoPanel(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override
    public final void onRelease() {
        // This relies on bindView having created listenerManager; it detaches the shared listener
        // instance from it.
        TouchGestureHandler touchGestureHandler = this.listenerManager;
        (touchGestureHandler != null ? touchGestureHandler : null).listeners.remove(this.listener);
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfo) {
    }

    @Override
    public final void bindView(View view) {
        this.container = (FrameLayout) view.findViewById(R.id.oyr);
        // With gifts enabled no LiveWallPresenter is made, and drags on the container are then
        // ignored.
        if (!isGiftEnabled()) {
            this.pager = new LiveWallPresenter(view, this.lifecycleOwner);
        }
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        FrameLayout frameLayout = this.container;
        if (frameLayout == null) {
            frameLayout = null;
        }
        // Each bindView call builds a new handler and replaces listenerManager, so onRelease only
        // detaches from the latest one.
        TouchGestureHandler touchGestureHandler = new TouchGestureHandler(frameLayout, lifecycleOwner);
        this.listenerManager = touchGestureHandler;
        Set set = touchGestureHandler.listeners;
        RoomEventCallback roomEventCallback = this.listener;
        if (!set.contains(roomEventCallback)) {
            set.add(roomEventCallback);
        }
    }
}
