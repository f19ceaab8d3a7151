/*
 * Binds photo-wall user cards: avatar, name, age and gender badge, country flag, a live, party or
 * online status area, a real-person badge, and an optional operation tag image. At bind time it
 * puts a SizeValue stamped with the current time into the static cacheEntries map.
 * WallImageLoadListener later finds that entry when the avatar arrives and completes it. Each
 * card's Lottie view (o6i) plays only while scrolling is true, and only at some positions.
 * setScrolling walks the RecyclerView's attached children to start or stop them, and the attach,
 * detach and recycle callbacks keep each card in step. Tag image loads keep their Future in the
 * view tag so that a rebind can cancel the older load.
 */
package app.contacts.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.OperationTag;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.bumptech.glide.Glide;
import request.GlideLoadListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Future;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.core4.AppResources;
import app.core4.Logger;
import app.dialog.internal.ViewUtils;
import app.dispatch3.ErrorLog;
import app.dispatch.LogHelper;
import app.image5.ImageLoader;
import app.room.RoomEntryParams;
import app.room.SizeValue;
import app.text.StringUtils;
import StringDecoder.StringDecoder;
import app.ui12.ActivityHelper;
import app.ui12.ViewAndNetUtil;
import app.util7.UiHelper;

public final class LiveWallAdapter extends ContentAdapterBase {
    /**
     * Static and shared by every adapter instance. Entries are keyed by the user's RoomEntryParams
     * and hold the timing started in bindItem, which WallImageLoadListener finishes. No code here
     * removes entries.
     */
    public static final HashMap<RoomEntryParams, SizeValue> cacheEntries = new HashMap<>();
    /**
     * Read by updateAnimation. Change it through setScrolling so that cards already on screen are
     * refreshed too.
     */
    public boolean scrolling;
    /**
     * Called each time setScrolling needs the list. It may return null, in which case only the
     * flag changes.
     */
    public final kotlin.jvm.functions.Function0<RecyclerView> recyclerProvider;

    public LiveWallAdapter(int layoutResId, kotlin.jvm.functions.Function0<? extends RecyclerView> recyclerProvider) {
        super(layoutResId, null);
        this.recyclerProvider = (kotlin.jvm.functions.Function0<RecyclerView>) recyclerProvider;
    }

    /** The rows as the users they are. */
    @Override
    @SuppressWarnings("unchecked")
    public final java.util.List<UserInfo> getItems() {
        return (java.util.List<UserInfo>) (java.util.List<?>) data;
    }

    /** {@link #getItems} under the name the photo wall's removal collector reads (FlowObserverJob). */
    public final java.util.List<UserInfo> getUsers() {
        return getItems();
    }

    /**
     * Stops the animation and rewinds it to frame 0, so a card leaving the screen or being reused
     * does not keep a half-played frame. A card without this view is ignored.
     */
    public static void resetAnimation(ItemViewHolder itemViewHolder) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) itemViewHolder.getView(R.id.o6i);
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setFrame(0);
        }
    }

    public final void updateAnimation(ItemViewHolder itemViewHolder) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) itemViewHolder.getView(R.id.o6i);
        if (lottieAnimationView != null) {
            // Only the items at positions 1 and 4 of every six animate
            if (this.scrolling) {
                // Worked example: adapter position 0 gives (0+1)%6 = 1 and plays; position 3 gives
                // 4 and plays; position 5 gives 0 and is reset. So positions 0, 3, 6, 9 and so on
                // animate.
                int position = (itemViewHolder.getAdapterPosition() + 1) % 6;
                if (position == 1 || position == 4) {
                    lottieAnimationView.playAnimation();
                    return;
                }
            }
            // Reached when scrolling is false or the position is not chosen.
            resetAnimation(itemViewHolder);
        }
    }

    @Override
    public final void bindItem(ItemViewHolder itemViewHolder, Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // Nothing is bound unless both the user and the holder are non-null.
        if (userInfo != null) {
            if (itemViewHolder != null) {
                ImageView imageView = (ImageView) itemViewHolder.getView(R.id.ohx);
                ImageView imageView2 = (ImageView) itemViewHolder.getView(R.id.o1z);
                ImageView imageView3 = (ImageView) itemViewHolder.getView(R.id.ivAvatar);
                TextView textView = (TextView) itemViewHolder.getView(R.id.tvName);
                TextView textView2 = (TextView) itemViewHolder.getView(R.id.hbc);
                String countryIcon = userInfo.getCountryIcon();
                if (countryIcon == null || StringUtils.isEmpty(countryIcon)) {
                    ViewUtils.hide(imageView2);
                } else {
                    ViewUtils.show(imageView2);
                    ImageLoader.loadImageWithDefaults(imageView2.getContext(), imageView2, userInfo.getCountryIcon(), null, null, null, null, 120);
                }
                textView.setText(userInfo.getDisplayName());
                itemViewHolder.setText(R.id.tvName, userInfo.getDisplayName());
                textView2.setBackground(userInfo.isMale() ? AppResources.getDrawable(R.drawable.klv) : AppResources.getDrawable(R.drawable.klq));
                textView2.setText(String.valueOf(userInfo.getAge()));
                // 8 is View.GONE and 0 is View.VISIBLE. The badge is hidden only when the age is 0
                // or less and no gender is set, so a male user with age 0 still shows "0".
                int i = (userInfo.getAge() <= 0 && !userInfo.isMale() && !userInfo.isFemale()) ? 8 : 0;
                textView2.setVisibility(i);
                String selnoRelPicUrl = userInfo.getSelnoRelPicUrl();
                String uid = userInfo.getUid();
                // Each bind makes a new timing value, so a rebind that builds an equal key
                // replaces the older value and restarts the timing.
                SizeValue sizeValue = new SizeValue(System.currentTimeMillis(), 10);
                long reqId = userInfo.getReqId();
                int callRebateMinute = userInfo.getCallRebateMinute();
                // An entry is stored only for a non-empty uid and URL, the same test
                // WallImageLoadListener applies before its lookup. It uses the same constants that
                // listener uses to rebuild the key.
                if (!(uid == null || uid.length() == 0 || selnoRelPicUrl == null)) {
                    if (selnoRelPicUrl.length() != 0) {
                        cacheEntries.put(new RoomEntryParams(uid, selnoRelPicUrl, null, -1, null, callRebateMinute, reqId, StringDecoder.decode(""), com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType.MODE_NONE, null), sizeValue);
                    }
                }
                Logger logger = Logger.ErrorLogger;
                String tag = StringDecoder.decode("IlmdeealaAtgapWr");
                LogHelper.logAppended("bapgmroclUIe a nde=lgii", new StringBuilder(), selnoRelPicUrl, logger, tag);
                // WallImageLoadListener gets this user and URL so it can find the entry stored
                // above.
                ImageLoader.loadTransformed(context, imageView3, selnoRelPicUrl, 12.0f, R.mipmap.skp, null, new WallImageLoadListener(userInfo, selnoRelPicUrl), 96);
                // Preload the wall picture of the item six positions ahead
                if (getItems().size() > itemViewHolder.getLayoutPosition() + 6) {
                    // Worked example: with 10 items, position 3 preloads item 9, while position 4
                    // preloads nothing because 10 > 10 is false.
                    ImageLoader.preload(context, getItems().get(itemViewHolder.getLayoutPosition() + 6).getSelnoRelPicUrl());
                }
                TextView textView3 = (TextView) itemViewHolder.getView(R.id.hnn);
                LinearLayout linearLayout = (LinearLayout) itemViewHolder.getView(R.id.hcz);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) itemViewHolder.getView(R.id.oam);
                TextView textView4 = (TextView) itemViewHolder.getView(R.id.hnv);
                // The three states shut each other out. Living wins over party, and party wins
                // over the plain online status.
                if (userInfo.isLivingStatus()) {
                    ViewUtils.show(linearLayout);
                    ViewUtils.hide(textView3);
                    ViewUtils.hide(textView4);
                    lottieAnimationView.playAnimation();
                } else if (userInfo.isPartyStatus()) {
                    ViewUtils.show(textView4);
                    ViewUtils.hide(linearLayout);
                    ViewUtils.hide(textView3);
                } else {
                    ViewUtils.hide(linearLayout);
                    ViewUtils.hide(textView4);
                    ViewUtils.show(textView3);
                    lottieAnimationView.cancelAnimation();
                    UiHelper.applyStatusToView(textView3, userInfo.getUserOnlineStatus());
                }
                // The real-person badge is visible only when isReal is true.
                i = userInfo.isReal() ? 0 : 8;
                imageView.setVisibility(i);
                // These four overlays are hidden on every bind, whatever the user's data.
                itemViewHolder.setVisible(R.id.o47, false);
                itemViewHolder.setVisible(R.id.o2j, false);
                itemViewHolder.setVisible(R.id.o6i, false);
                itemViewHolder.setVisible(R.id.o34, false);
                OperationTag operationTag = userInfo.getOperationTag();
                ImageView imageView4 = (ImageView) itemViewHolder.getView(R.id.obn);
                // A reused view may still hold the previous user's pending tag load. Cancelling it
                // stops that image from landing on this card. A failure here is logged and the
                // bind goes on.
                try {
                    Object viewTag = imageView4.getTag();
                    Future future = viewTag instanceof Future ? (Future) viewTag : null;
                    if (future != null) {
                        future.cancel(true);
                    }
                    imageView4.setTag(null);
                } catch (Exception e) {
                    Logger.ErrorLogger.error(StringDecoder.decode("IlmdeealaAtgapWr"), StringDecoder.decode("crlcneero ar"));
                }
                // Starts from the width SetWallImageTask stored on this user after an earlier tag
                // load, so a rebound card gets its last measured width at once.
                ViewUtils.setWidth(userInfo.getTagWidth(), imageView4);
                ViewAndNetUtil.setVisibleOrGone(imageView4, operationTag != null);
                imageView4.setImageDrawable(null);
                if (operationTag != null) {
                    // Glide.with throws for a destroyed activity, so no load starts then.
                    if (!ActivityHelper.isDestroyed(context)) {
                        // Glide treats Integer.MIN_VALUE as original size.
                        // WallImageRequestListener posts a SetWallImageTask when the image is
                        // ready, and the Future stays in the tag for the next bind to cancel.
                        imageView4.setTag(Glide.with(context).load(operationTag.getTagUrl())
                                .listener(new GlideLoadListener<>(new WallImageRequestListener(imageView4, userInfo))).submit(Integer.MIN_VALUE, Integer.MIN_VALUE));
                    }
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(ItemViewHolder viewHolder) {
        // Detach and recycle both rewind the animation; attach decides again whether the card
        // should play.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        super.onViewDetachedFromWindow(itemViewHolder);
        resetAnimation(itemViewHolder);
    }

    @Override
    public final void onViewRecycled(ItemViewHolder viewHolder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        super.onViewRecycled(itemViewHolder);
        resetAnimation(itemViewHolder);
    }

    @Override
    public final void onViewAttachedToWindow(ItemViewHolder itemViewHolder) {
        super.onViewAttachedToWindow(itemViewHolder);
        updateAnimation(itemViewHolder);
    }

    /**
     * Does nothing when the value does not change. Otherwise it reapplies updateAnimation to every
     * child now attached to the RecyclerView. Any exception thrown during that walk is caught and
     * logged, not rethrown.
     */
    public final void setScrolling(boolean enabled) {
        if (scrolling != enabled) {
            scrolling = enabled;
            RecyclerView recyclerView = recyclerProvider.invoke();
            if (recyclerView != null) {
                Object result;
                try {
                    Iterator<View> it = androidx.core.view.ViewGroupKt.getChildren(recyclerView).iterator();
                    while (it.hasNext()) {
                        View view = it.next();
                        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
                        // Children whose holder is not an ItemViewHolder are skipped.
                        ItemViewHolder itemViewHolder = childViewHolder instanceof ItemViewHolder ? (ItemViewHolder) childViewHolder : null;
                        if (itemViewHolder != null) {
                            updateAnimation(itemViewHolder);
                        }
                    }
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = new kotlin.Result.Failure(throwable);
                }
                Throwable error = JBq.wN_2.h1(result);
                if (error != null) {
                    Logger logger = Logger.ErrorLogger;
                    String tag = StringDecoder.decode("IlmdeealaAtgapWr");
                    ErrorLog.logFailure("unra:mar  eirdpeto", new StringBuilder(), error, logger, tag);
                }
            }
        }
    }

    /** The card at this position, or null outside the list. */
    @Override
    public UserInfo getItem(int position) {
        Object item = super.getItem(position);
        // Items that are not UserInfo come back as null.
        return item instanceof UserInfo ? (UserInfo) item : null;
    }

    /** The cards animate only while the wall is on screen (see {@link #setScrolling}). */
    public final void setPageVisible(boolean visible) {
        setScrolling(visible);
    }
}
