/*
 * Handles the sidebar dialog's pay button according to the dialog's state field. In state 1 it
 * tracks an event and launches LoadAnchorCoroutine on the IO dispatcher in the view lifecycle
 * scope, and that coroutine can move the dialog to state 2. In state 2 it tracks an event, posts a
 * pay event for the anchor over the EventBus and closes the dialog.
 */
package app.live.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.event2.EventBus;
import StringDecoder.StringDecoder;
import app.live.ctrl.ValueBox;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import app.live.model2.EventSceneRef;

public final class PayButtonClickListener implements View.OnClickListener {
    public final LiveSidebarDialog fragment;
    public final View view;

    public PayButtonClickListener(TextView view, LiveSidebarDialog liveSidebarDialog) {
        this.view = view;
        this.fragment = liveSidebarDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.view.setClickable(false);
        int i = this.fragment.state;
        // Any state other than 1 or 2 only disables the button briefly, since the re-enable is
        // posted on every path.
        if (i != 1) {
            if (i == 2) {
                this.fragment.trackEvent(StringDecoder.decode("ues"), StringDecoder.decode(""));
                EventBus eventBus = EventBus.INSTANCE;
                EventBus.post(new ValueBox(4116, new EventSceneRef(EventScene.LiveRoomPay, ((AnchorInfo) this.fragment.anchorInfoProvider.getValue()).getAnchorUid())));
                this.fragment.dismissAllowingStateLoss();
            }
        } else {
            this.fragment.trackEvent(StringDecoder.decode("ciaml"), StringDecoder.decode(""));
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), Dispatchers.getIO(), null, new LoadAnchorCoroutine(this.fragment, null), 2);
        }
        this.view.postDelayed(new PayButtonReenabler(this.view), 600L);
    }
}
