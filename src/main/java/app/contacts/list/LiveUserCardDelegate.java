/*
 * Binds one live-game user card: avatar, name, level icon, country flag, game background and icon,
 * a coin or count figure, and an optional operation tag image. Each bind first cancels any tag
 * image load still pending on the reused view. It then starts a new Glide load and keeps its
 * Future in the view's tag, so the next bind can cancel it. Before the avatar load starts, it
 * records the user's room-entry parameters in the static cacheFlags map, and it gives the loader a
 * LiveCardAvatarLoadListener. Last, it preloads the picture of the row six positions ahead.
 */
package app.contacts.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.LiveGameInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.OperationTag;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.concurrent.Future;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.core4.AppResources;
import app.core4.LevelIcons;
import app.dialog.internal.ViewUtils;
import app.dispatch2.AppUtils;
import app.image5.ImageLoader;
import app.message2.AnalyticsTracker;
import app.room.RoomEntryParams;
import app.text.StringUtils;
import StringDecoder.StringDecoder;
import app.ui12.ActivityHelper;
import app.ui12.ViewAndNetUtil;
import request.GlideLoadListener;

public final class LiveUserCardDelegate extends ContentAdapterBase {

    public static final String cacheKey;
    /**
     * Static, so every instance shares it for the life of the process. Entries are added only
     * through putCacheEntry, and nothing in this class removes them.
     */
    public static final HashMap<RoomEntryParams, Boolean> cacheFlags;
    /**
     * Maps a tag image URL to the pixel width read back when a tag with that URL is bound. A URL
     * with no entry gives width 0.
     */
    public final HashMap<String, Integer> tagUrlIndex = new HashMap<>();

    static {
        cacheKey = StringDecoder.decode("GAmplereaaadWtl");
        cacheFlags = new HashMap<>();
    }

    public LiveUserCardDelegate() {
        super(R.layout.s6f, null);
    }

    /** The rows as the users they are. */
    @Override
    @SuppressWarnings("unchecked")
    public final java.util.List<UserInfo> getItems() {
        return (java.util.List<UserInfo>) (java.util.List<?>) data;
    }

    /**
     * Stores nothing when uid or picUrl is null or empty; for example, a uid of "" returns at
     * once. The key fixes -1, 0 and MODE_NONE for the fields this delegate does not know. Putting
     * a value under an equal key replaces the earlier flag.
     */
    public static void putCacheEntry(String uid, String picUrl, String gameId, String liveId, long reqId, boolean value) {
        if (uid == null || uid.length() == 0 || picUrl == null || picUrl.length() == 0) {
            return;
        }
        cacheFlags.put(new RoomEntryParams(uid, picUrl, gameId, -1, null, 0, reqId, liveId, com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType.MODE_NONE, null), Boolean.valueOf(value));
    }

    @Override
    public final void bindItem(ItemViewHolder itemViewHolder, Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        if (itemViewHolder == null || userInfo == null) {
            return;
        }
        ImageView imageView = (ImageView) itemViewHolder.getView(R.id.ivAvatar);
        View view = itemViewHolder.getView(R.id.olu);
        ImageView imageView2 = (ImageView) itemViewHolder.getView(R.id.dw_);
        TextView textView = (TextView) itemViewHolder.getView(R.id.hfq);
        LinearLayout linearLayout = (LinearLayout) itemViewHolder.getView(R.id.oe1);
        TextView textView2 = (TextView) itemViewHolder.getView(R.id.tvName);
        ImageView imageView3 = (ImageView) itemViewHolder.getView(R.id.o1z);
        ImageView imageView4 = (ImageView) itemViewHolder.getView(R.id.o8q);
        ImageView imageView5 = (ImageView) itemViewHolder.getView(R.id.o4c);
        OperationTag operationTag = userInfo.getOperationTag();
        ImageView imageView6 = (ImageView) itemViewHolder.getView(R.id.obn);
        // A reused view may still carry the Future of the previous user's tag load. Cancelling it
        // (with interrupt) keeps a late result from landing on this user's card. Any exception is
        // printed and ignored so the bind goes on.
        try {
            Object tag = imageView6.getTag();
            Future future = tag instanceof Future ? (Future) tag : null;
            if (future != null) {
                future.cancel(true);
            }
            imageView6.setTag(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no tag, the view is made 0 wide as well as gone.
        if (operationTag == null) {
            ViewUtils.setWidth(0, imageView6);
        }
        ViewAndNetUtil.setVisibleOrGone(imageView6, operationTag != null);
        imageView6.setImageDrawable(null);
        if (operationTag != null) {
            // Starts the view at the width stored for this tag URL, or at 0 when none is stored.
            Integer num = (Integer) tagUrlIndex.get(operationTag.getTagUrl());
            ViewUtils.setWidth(num != null ? num.intValue() : 0, imageView6);
            // Glide.with throws for a destroyed activity, so no event is sent and no load starts
            // then.
            if (!ActivityHelper.isDestroyed(context)) {
                AnalyticsTracker.trackEvent(StringDecoder.decode("shwo"), StringDecoder.decode("gaem"), userInfo.getLiveId());
                // Integer.MIN_VALUE for both sides is Glide's original-size value, so the tag
                // loads at its own size. The Future goes into the view tag for the next bind to
                // cancel.
                imageView6.setTag(Glide.with(context).load(operationTag.getTagUrl())
                        .listener(new GlideLoadListener<>(new TagLoadListener(imageView6, this, operationTag))).submit(Integer.MIN_VALUE, Integer.MIN_VALUE));
            }
        }
        textView2.setText(userInfo.getDisplayName());
        LevelIcons.loadLevelIcon(userInfo.getLiveLevel(), imageView4, true);
        String selnoRelPicUrl = userInfo.getSelnoRelPicUrl();
        String uid = userInfo.getUid();
        LiveGameInfo liveGameInfo = userInfo.getLiveGameInfo();
        String id = liveGameInfo != null ? liveGameInfo.getId() : null;
        long reqId = userInfo.getReqId();
        // The flag is stored as false before the avatar load begins, under the same uid, URL, game
        // id, live id and reqId given to the avatar listener.
        putCacheEntry(uid, selnoRelPicUrl, id, userInfo.getLiveId(), reqId, false);
        ImageLoader.loadTransformed(context, imageView, selnoRelPicUrl, 12.0f, R.mipmap.skp, null, new LiveCardAvatarLoadListener(uid, selnoRelPicUrl, this, id, userInfo), 96);
        String countryIcon = userInfo.getCountryIcon();
        if (countryIcon == null || StringUtils.isEmpty(countryIcon)) {
            ViewUtils.hide(imageView3);
        } else {
            ViewUtils.show(imageView3);
            ImageLoader.loadImageWithDefaults(imageView3.getContext(), imageView3, userInfo.getCountryIcon(), null, null, null, null, 120);
        }
        ViewUtils.hide(view);
        ViewUtils.show(imageView2);
        ViewUtils.show(imageView5);
        Context context2 = imageView2.getContext();
        LiveGameInfo liveGameInfo2 = userInfo.getLiveGameInfo();
        ImageLoader.loadImageWithDefaults(context2, imageView2, liveGameInfo2 != null ? liveGameInfo2.getBgUrl() : null, null, null, null, null, 120);
        Context context3 = imageView5.getContext();
        LiveGameInfo liveGameInfo3 = userInfo.getLiveGameInfo();
        ImageLoader.loadImageWithDefaults(context3, imageView5, liveGameInfo3 != null ? liveGameInfo3.getIcon() : null, null, null, null, null, 120);
        // Both the icon and the figure switch on the same check. When true, the row shows the
        // display-specie count; otherwise it shows the user's cost coins. Either one is formatted
        // by formatCountK.
        textView.setCompoundDrawablesWithIntrinsicBounds(AppUtils.isCurrentUserInterviewee() ? AppResources.getDrawable(R.mipmap.l84) : AppResources.getDrawable(R.mipmap.lcq), null, null, null);
        textView.setText(AppUtils.isCurrentUserInterviewee() ? app.game.AppUtils.formatCountK(Integer.valueOf(userInfo.getDisplaySpecie())) : app.game.AppUtils.formatCountK(Integer.valueOf(userInfo.getUserCostCoins())));
        ViewUtils.hide(linearLayout);
        ViewUtils.show(textView);
        // Preload the wall picture of the item six positions ahead
        if (getItems().size() > itemViewHolder.getLayoutPosition() + 6) {
            // Worked example: with 10 items, position 3 preloads item 9, while position 4 preloads
            // nothing because 10 > 10 is false.
            ImageLoader.preload(context, getItems().get(itemViewHolder.getLayoutPosition() + 6).getSelnoRelPicUrl());
        }
    }
}
