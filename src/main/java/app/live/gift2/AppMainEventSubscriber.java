/*
 * Room presenter on the app event bus that reacts to one kind of AuthError and to nothing else.
 * When the code is 16385 it logs the Boolean value. If that value is true, it starts a request by
 * the current live id through LiveRepository and observes the request's success events with a
 * StatusResultCallback bound to this presenter. Its RoomPresenter hooks are all empty, so the
 * event handler is its only behaviour.
 */
package app.live.gift2;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

@app.event2.BindEventBus
public final class AppMainEventSubscriber extends app.live.base.RoomPresenter {
    @Override // app.live.base.RoomPresenter
    public final void onRelease() {
    }

    @Override // app.live.base.RoomPresenter
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfo) {
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so the observe and loadOn calls below
     * start from the UI thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAppMainEvent(app.model.data.AuthError authError) {
        // Precondition: for this code the value must be a non-null Boolean, because it is cast and
        // unboxed at once.
        if (authError.getCode() == 16385) {
            boolean booleanValue = ((Boolean) authError.getValue()).booleanValue();
            app.core4.Logger logger = app.core4.Logger.INSTANCE;
            String str = StringDecoder.StringDecoder.decode("RkorStmuealtoncClooeCshrt");
            // The flag is logged before the branch, so false events are recorded even though they
            // trigger nothing.
            app.text.LogChain.appendFlagAndLog("ntwsakrSuteto=", new StringBuilder(), booleanValue, logger, str);
            if (booleanValue) {
                BaseRoomParams baseRoomParams = this.roomParams;
                LiveChannelInfo liveChannelInfo;
                // Walks roomParams, then channel info, then live id, and yields null if either
                // link is missing.
                String liveId = (baseRoomParams == null || (liveChannelInfo = baseRoomParams.getLiveChannelInfo()) == null) ? null : liveChannelInfo.getLiveId();
                // A missing id is replaced by a decoded fallback, so fetchByLiveId never receives
                // null.
                if (liveId == null) {
                    liveId = StringDecoder.StringDecoder.decode("");
                }
                app.lifecycle6.FlowViewModel flowViewModel = requestkit.RequestFactory.wrap(app.repository.LiveRepository.getInstance().fetchByLiveId(liveId)).model;
                // The callback is registered before loadOn starts the request in the scope tied to
                // lifecycleOwner.
                flowViewModel.successEvents.observe(null, new StatusResultCallback(this));
                flowViewModel.loadOn(app.lifecycle.LifecycleScopes.of(this.lifecycleOwner), kotlinx.coroutines.CoroutineStart.DEFAULT);
            }
        }
    }

    @Override // app.live.base.RoomPresenter
    public final void onBind() {
    }

    @Override // app.live.base.RoomPresenter
    public final void bindView(View view) {
    }

    public AppMainEventSubscriber(View view, androidx.lifecycle.LifecycleOwner owner) {
        super(view, owner);
    }
}
