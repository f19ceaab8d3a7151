/*
 * Floating-view callback tied to one view and one room session. When the view is shown, it rejoins
 * the RTC channel of the pending presenter and, for room type 2, lays out the small room view.
 * onCreate, onDestroy and onViewCreated do nothing.
 */
package app.live;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.context5.AppContextHolder2;
import floatview.FloatViewCallback;
import app.image5.ImageLoader;
import app.live.room2.LiveRoomRtcPresenter;
import app.live.listeners.SessionTracker;
import app.display.DisplayUtils;
import app.core4.ClickUtils;
import app.core4.Logger;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

/**
 * Floating-view hooks. Showing rejoins the channel, and for room type 2 it sizes the avatar and
 * loads the cover. Show and hide report false and true to SessionTracker.reportIntervalTime.
 */
public final class RoomViewCallback implements FloatViewCallback {

    public final View view;
    public final RoomSession state;

    public RoomViewCallback(final View view, final RoomSession state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onShow() {
        final String tag = StringDecoder.decode("xairll-UoogFtshaAt");
        final String message = StringDecoder.decode("atctha");
        Logger.instance.d(tag, message);
        final LiveRoomRtcPresenter pendingRequest = LiveRoomManager.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.joinChannel();
        }
        // Only room type 2 gets the 70 dp avatar, the debounced click handler and the cover image;
        // other types only rejoin and report.
        if (this.state.roomType == 2) {
            final View findViewById = this.view.findViewById(R.id.d9y);
            final ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int)DisplayUtils.dpToPxFloat(70);
                layoutParams.height = (int)DisplayUtils.dpToPxFloat(70);
                // The resized params must be set back on the view for the new size to take effect.
                findViewById.setLayoutParams(layoutParams);
                ClickUtils.setDebouncedClick(this.view.findViewById(R.id.of7), RoomDebugClickHandler.INSTANCE);
                final LiveRoomInfo roomInfo = this.state.roomInfo;
                PartyProfileInfo profileInfo;
                String cover = null;
                // The cover stays null when room info or profile info is missing, and is passed to
                // the loader as null along with the st5 placeholder.
                if (roomInfo != null && (profileInfo = roomInfo.getProfileInfo()) != null) {
                    cover = profileInfo.getCover();
                }
                final Application instance = AppContextHolder2.application;
                ImageLoader.loadImageWithDefaults(instance != null ? instance : null, (ImageView)this.view.findViewById(R.id.oh7), cover, R.mipmap.st5, null, null, null, 112);
            } else {
                // A view with no layout params fails here with an explicit NullPointerException
                // instead of going on without the resize.
                throw new NullPointerException(StringDecoder.decode("nnaotrwouut uairtlenp.GPcsloeoatyeLlteVa nvyb wsn.m-uoda rnni  a. odicpl"));
            }
        }
        SessionTracker.INSTANCE.reportIntervalTime(false);
    }

    @Override
    public final void onHide() {
        final String tag = StringDecoder.decode("xairll-UoogFtshaAt");
        final String message = StringDecoder.decode("deaehtdc");
        Logger.instance.d(tag, message);
        SessionTracker.INSTANCE.reportIntervalTime(true);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onViewCreated(final View view) {
    }
}
