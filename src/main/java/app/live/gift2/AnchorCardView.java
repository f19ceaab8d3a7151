/*
 * Room presenter for an anchor entry card. bindView finds the container and count text, installs
 * the click listener and shows a count of 0. onBind takes the MessageViewModel from the host.
 * onRoomInfoUpdated sends an activity-entrance request for the room's anchor and hands the result
 * to AnchorResultObserver. PK state changes and room events of type 4125 change the container's
 * visibility, and both show it only while contentLink is non-null. onRoomInfoUpdated reads
 * messageViewModel, so it relies on onBind having run first.
 */
package app.live.gift2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

import app.event2.BindEventBus;
import app.live.model2.ContentLink;
import app.live.model2.PkRoomState;
import app.live.api.LiveApiService;
import api.gson.ServiceFactory;
import app.live.base.RoomPresenter;
import request.RequestWrapper;
import requestkit.RequestFactory;
import liveevents.LiveRoomEvent;
import StringDecoder.StringDecoder;
import app.banner3.MessageViewModel;
import viewmodel.RequestStateHandler;

@BindEventBus
public final class AnchorCardView extends RoomPresenter {
    public TextView countText;
    public ConstraintLayout container;
    /**
     * Read by the click listener when the card is tapped; null or empty means a tap only triggers
     * the debounce.
     */
    public String bannerUrl;
    /**
     * A non-null contentLink is required before onStateChanged or onRoomEvent will show the
     * container.
     */
    public ContentLink contentLink;
    public MessageViewModel messageViewModel;
    /**
     * Cached from the latest room info; when true, onRoomEvent never shows the container.
     */
    public boolean ownerRole;

    @Override
    public final void onRelease() {}

    @Override
    public final void onResumed() {}

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo info) {
        ownerRole = info.isOwnerRoleOne();
        AnchorInfo anchorInfo = info.getAnchorInfo();
        // A missing anchor or uid means no request is sent and the card keeps its current state.
        if (anchorInfo != null) {
            String anchorUid = anchorInfo.getAnchorUid();
            if (anchorUid != null) {
                int roomType = info.getRoomType();
                MessageViewModel viewModel = this.messageViewModel;
                String type = StringDecoder.decode("caarsrknh__rmat");
                // The request carries the decoded type, the anchor uid, the room type and a
                // trailing 1, and is wrapped so it can be launched and observed.
                RequestWrapper request = RequestFactory.wrap(ServiceFactory.create(LiveApiService.class, true, true).activityEntrance(type, anchorUid, roomType, 1));
                RequestStateHandler handler = new RequestStateHandler(viewModel);
                // compareAndSet installs the handler only if the wrapper has no callback yet, so
                // an existing callback is kept.
                request.callbackRef.compareAndSet(null, handler);
                // Launched in the view model's scope, so the request is cancelled when that view
                // model is cleared.
                request.launchIn(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.CoroutineStart.DEFAULT);
                AnchorResultObserver observer = new AnchorResultObserver(this);
                // The observer gets this presenter so it can apply the result to the card.
                request.observe(lifecycleOwner, observer);
            }
        }
    }

    public final void setOnlineCount(int count) {
        // The count is appended to the decoded prefix; the 0 from bindView shows as the prefix
        // followed by 0.
        countText.setText(StringDecoder.decode("N.O") + count);
    }

    @Override
    public final void onStateChanged(PkRoomState state) {
        // This path only shows the card and never hides it: outside a PK live with a content link,
        // the container becomes VISIBLE (0).
        if (!state.isPkLive() && contentLink != null) {
            container.setVisibility(0);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(LiveRoomEvent event) {
        // For this type the data is a Boolean. True hides the card (GONE, 8). False shows it only
        // for a non-owner with a content link.
        if (event.getType() == 4125) {
            boolean booleanValue = (Boolean) event.getData();
            if (booleanValue) {
                container.setVisibility(8);
            } else if (!ownerRole && contentLink != null) {
                container.setVisibility(0);
            }
        }
    }

    @Override
    public final void onBind() {
        // Scoped to the host, so every user of MessageViewModel on the same host shares this
        // instance.
        messageViewModel = new ViewModelProvider(host).get(MessageViewModel.class);
    }

    @Override
    public final void bindView(View view) {
        container = (ConstraintLayout) view.findViewById(com.prirerex.lite.vibe.app.R.id.dcx);
        countText = (TextView) view.findViewById(com.prirerex.lite.vibe.app.R.id.hgm);
        ConstraintLayout layout = container;
        // The listener keeps the layout and this presenter so it can read bannerUrl at tap time,
        // not at bind time.
        layout.setOnClickListener(new AnchorCardView$ClickListener(layout, this));
        setOnlineCount(0);
    }

    public AnchorCardView(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
