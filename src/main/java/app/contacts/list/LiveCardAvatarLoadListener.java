package app.contacts.list;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.image5.ImageLoader;

/**
 * The avatar load listener of LiveUserCardDelegate's card (its bind calls it AvatarLoadListener, a
 * name this package already gives the placeholder listener): once the avatar is shown, the card's
 * cache flag under the same uid, URL and game id (reset to false at bind) is set to true.
 */
public final class LiveCardAvatarLoadListener implements ImageLoader.ImageLoadListener {
    public final String uid;
    public final String picUrl;
    public final LiveUserCardDelegate delegate;
    public final String gameId;
    public final UserInfo userInfo;

    public LiveCardAvatarLoadListener(String uid, String picUrl, LiveUserCardDelegate delegate, String gameId, UserInfo userInfo) {
        this.uid = uid;
        this.picUrl = picUrl;
        this.delegate = delegate;
        this.gameId = gameId;
        this.userInfo = userInfo;
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onResourceReady2(Drawable drawable, DataSource dataSource) {
        LiveUserCardDelegate.putCacheEntry(uid, picUrl, gameId, userInfo.getLiveId(), userInfo.getReqId(), true);
    }

    /** A failed load leaves the flag false, as the bind set it. */
    @Override
    public final void onLoadError(GlideException glideException) {
    }
}
