/*
 * Room component that owns the intimacy badge. bindView finds the container and image views,
 * fetches the activity-scoped CallRecordViewModel, launches a CallStateUpdater for the current
 * peer, and launches an IntimacyBadgeCollector on the main dispatcher to keep the badge in step
 * with the view model's state. Separately, onIntimacyUpdate receives LevelBonusCmd events on the
 * main thread and loads their level icon into the same image. Clicks on the container go to an
 * IntimacyRuleClickListener.
 */
package app.intimacy;

import kotlin.Lazy;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.greenrobot.eventbus.Subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.annotations.RoomComponent;
import app.banner3.CallStateUpdater;
import app.banner3.CallRecordViewModel;
import app.banner3.PrivateRoomViewModel;
import app.chat.message.ContextHolder;
import app.core4.ClickUtils;
import app.image5.ImageLoader;
import app.live.base.RoomPresenter;
import app.live.notice.LevelBonusCmd;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

@RoomComponent
public final class IntimacyBadgeView extends RoomPresenter {
    /**
     * Null until bindView runs; onIntimacyUpdate skips its load while this is null.
     */
    public ImageView badgeImage;
    /**
     * Null until bindView runs; the binder leaves visibility alone while it is null.
     */
    public LinearLayout containerView;
    /**
     * Fetched through a provider on the host activity, so other components of the same activity
     * get this same instance and its state flow.
     */
    public CallRecordViewModel viewModel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIntimacyUpdate(LevelBonusCmd levelBonusCmd) {
        ImageView imageView = this.badgeImage;
        if (imageView != null) {
            Lazy loader = ImageLoader.lazyProvider;
            FragmentActivity owner = this.host;
            if (owner == null) {
                owner = null;
            }
            ImageLoader.loadImageWithDefaults(owner, imageView, levelBonusCmd.getLevelIcon(), null, null, null, null, 120);
        }
    }

    @Override
    public final void bindView(View view) {
        long peerUid;
        FragmentActivity owner = this.host;
        if (owner == null) {
            owner = null;
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider(owner);
        CallRecordViewModel stateViewModel2 = viewModelProvider.get(CallRecordViewModel.class);
        this.viewModel = stateViewModel2;
        this.containerView = (LinearLayout) view.findViewById(com.prirerex.lite.vibe.app.R.id.oei);
        this.badgeImage = (ImageView) view.findViewById(com.prirerex.lite.vibe.app.R.id.o8e);
        CallRecordViewModel stateViewModel22 = this.viewModel;
        if (stateViewModel22 != null) {
            // The peer uid comes from the PrivateRoomViewModel only when the host is a
            // PrivateRoomActivity; in any other host, or with no call info, it falls back to 0.
            PrivateRoomCallInfo privateRoomCallInfo = this.host instanceof PrivateRoomActivity ? new ViewModelProvider(this.host).get(PrivateRoomViewModel.class).getCallInfo() : null;
            if (privateRoomCallInfo != null) {
                peerUid = privateRoomCallInfo.getPeerUid();
            } else {
                peerUid = 0L;
            }
            // Runs CallStateUpdater in the view model's scope, so it is tied to the view model's
            // lifetime rather than to this component and is cancelled when the view model is
            // cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(stateViewModel22), null, null, new CallStateUpdater(peerUid, stateViewModel22, null), 3);
        }
        FragmentActivity owner2 = this.host;
        CoroutineScope lifecycleScope = ContextHolder.getScope(owner2 != null ? owner2 : null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Collection runs in the scope ContextHolder gives for the host, on the main dispatcher,
        // because the binder changes view visibility and images.
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, null, new IntimacyBadgeCollector(this, null), 2);
        ClickUtils.setDebouncedClick(this.containerView, new IntimacyRuleClickListener(this));
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfo) {
    }

    @Override
    public final void observeRoomInfo() {
    }

    public IntimacyBadgeView(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
