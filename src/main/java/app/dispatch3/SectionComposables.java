/*
 * Runs one action on an untyped target, chosen by an integer code, with the target cast as each
 * code requires: releasing a Surface, refreshing the activity hook registry, invoking a callback,
 * repositioning mic game tip views, clearing a layout's scroll block, or advancing a media
 * preview.
 */
package app.dispatch3;

import android.view.Surface;

import androidx.lifecycle.Lifecycle;

import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;
import com.prirerex.lite.vibe.app.live.view.MicGameWonTipsView;

import kotlin.jvm.functions.Function0;
import app.live.invite.MicGameWonTipsController;
import app.monitor.ActivityHookRegistry;
import app.preview2.MediaPreviewHolder;
import app.ui12.ActivityHelper;
import StringDecoder.StringDecoder;

import java.util.Map;

public final class SectionComposables implements Runnable {

    /**
     * Selects the branch in run(); a code with no case, such as 1, makes run() do nothing.
     */
    public final int kind;
    public final Object target;

    public SectionComposables(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ((Surface) target).release();
                break;
            }
            case 2: {
                throw null;
            }
            case 3: {
                final ActivityHookRegistry registry = ActivityHookRegistry.instance;
                String key = StringDecoder.decode("");
                try {
                    // getClass() throws NullPointerException when instance is null; that error and
                    // any failure from update() are caught and ignored here, so they do not reach
                    // the caller.
                    ActivityHookRegistry.instance.getClass();
                    ActivityHookRegistry.update();
                } catch (Throwable ignored) {
                }
                break;
            }
            case 4: {
                ((Function0) target).invoke();
                break;
            }
            case 5: {
                MicGameWonTipsController self = (MicGameWonTipsController) target;
                // Tip views are repositioned only while the lifecycle is at least CREATED and the
                // host activity is not reported unavailable.
                if (self.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    androidx.fragment.app.FragmentActivity host2 = self.host;
                    if (!ActivityHelper.isUnavailable(host2)) {
                        for (Map.Entry<Integer, MicGameWonTipsView> entry : self.tipsViews.entrySet()) {
                            int position = entry.getKey();
                            MicGameWonTipsView value = entry.getValue();
                            int[] finalLocation = self.getSeatPosition(position);
                            // Seats with no position are skipped: with tipsViews {1→A, 3→B} and
                            // getSeatPosition(3) returning null, only A is placed.
                            if (finalLocation == null) {
                                continue;
                            }
                            self.placeTipsView(position, value, finalLocation);
                        }
                    }
                }
                break;
            }
            case 6: {
                final BlurFrameLayout layout = (BlurFrameLayout) target;
                // Clearing this flag lifts the layout's scroll block.
                layout.forbidScroll = false;
                break;
            }
            case 7: {
                ((MediaPreviewHolder) target).showNextPreview();
                break;
            }
        }
    }
}
