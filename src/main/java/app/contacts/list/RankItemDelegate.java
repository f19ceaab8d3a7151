/*
 * Binds one leaderboard row from a RankItemInfo. It sets the nickname, rank, score and a rank
 * label shown only for higher ranks. It then sets a level icon, an optional extra icon and an
 * avatar with an optional frame, all read from the item's RankExtendInfo and its BizInfo. Every
 * nested value is reached through null checks, so a row without extend info still binds, with a
 * null nickname, level 0 and no frame.
 */
package app.contacts.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.BizInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.RankExtendInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import app.prefs3.AppPrefs;
import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.util.value.ValueWrapper;
import app.ui12.FeatureFlags;

import java.util.List;

public final class RankItemDelegate extends ContentAdapterBase {

    /**
     * Handed to the avatar binder, wrapped in a ValueWrapper, on every bind.
     */
    public final Drawable defaultAvatar;

    public RankItemDelegate(Drawable defaultAvatar) {
        super(R.layout.sbq, null);
        this.defaultAvatar = defaultAvatar;
    }

    @Override
    public final void bind(ItemViewHolder holder, Object obj) {
        RankItemInfo item = (RankItemInfo) obj;
        RankExtendInfo extendInfo = item.getRankExtend();
        // Missing extend info gives a null nickname rather than leaving the field untouched.
        holder.setText(R.id.hir, extendInfo != null ? extendInfo.getNickName() : null);
        holder.setText(R.id.hgt, String.valueOf(item.getRank()));
        holder.setText(R.id.hag, String.valueOf(item.getScore()));

        String str = StringDecoder.StringDecoder.decode("TO P");
        int rank = item.getRank();
        String str2 = StringDecoder.StringDecoder.decode(" Fna");
        // The label is a fixed prefix, the rank number and a fixed suffix. It is written for every
        // rank but visible only at rank 10 or lower: rank 10 shows it and rank 11 hides it.
        holder.setText(R.id.hl4, str + rank + str2);

        TextView rankLabel = (TextView) holder.getView(R.id.hl4);
        int rank2 = item.getRank();
        FeatureFlags.ViewAndNetUtil.setVisibleOrGone(rankLabel, rank2 <= 10);

        int playCount;
        RankExtendInfo extendInfo2 = item.getRankExtend();
        BizInfo bizInfo = extendInfo2 != null ? extendInfo2.getBiz() : null;
        int i = 0;
        if (bizInfo != null) {
            // The biz level, or 0 without biz info, is the value compared with the stored
            // threshold below.
            playCount = bizInfo.getLevel();
        } else {
            playCount = 0;
        }

        kotlin.Lazy lazyV = AppPrefs.prefsLazy;
        int playCount2 = AppPrefs.getPlayCount();
        // The level icon shows only when the level reaches the AppPrefs value. For example, with a
        // value of 5, level 5 shows the icon and level 4 hides it. Without biz info the level is
        // 0, so the icon shows only when that value is 0 or less.
        holder.setVisible(R.id.o8q, playCount >= playCount2);

        List<LevelConfig> levelConfigs = app.core4.LevelIcons.primaryLevels;
        int level;
        RankExtendInfo extendInfo3 = item.getRankExtend();
        BizInfo bizInfo3 = extendInfo3 != null ? extendInfo3.getBiz() : null;
        if (bizInfo3 != null) {
            level = bizInfo3.getLevel();
        } else {
            level = 0;
        }

        boolean anchorName;
        RankExtendInfo extendInfo4 = item.getRankExtend();
        BizInfo bizInfo2 = extendInfo4 != null ? extendInfo4.getBiz() : null;
        if (bizInfo2 != null && bizInfo2.isAnchor()) {
            anchorName = true;
        } else {
            anchorName = false;
        }

        ImageView imageView = (ImageView) holder.getView(R.id.o8q);
        // The level and the anchor flag pick the icon. A row without biz info counts as level 0
        // and not an anchor.
        app.core4.LevelIcons.loadLevelIcon(level, imageView, anchorName);

        ImageView imageView2 = (ImageView) holder.getView(R.id.o1z);

        String couIcon;
        RankExtendInfo extendInfo6 = item.getRankExtend();
        BizInfo biz2 = extendInfo6 != null ? extendInfo6.getBiz() : null;
        if (biz2 != null) {
            couIcon = biz2.getCouIcon();
        } else {
            couIcon = null;
        }
        // i becomes 1 only for a non-null, non-empty icon URL. The extra icon view is shown in
        // that case and gone otherwise.
        if (couIcon != null && couIcon.length() != 0) {
            i = 1;
        }
        FeatureFlags.ViewAndNetUtil.setVisibleOrGone(imageView2, i != 0);

        Context context = this.context;
        com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);

        String couIcon2;
        RankExtendInfo extendInfo8 = item.getRankExtend();
        BizInfo biz4 = extendInfo8 != null ? extendInfo8.getBiz() : null;
        if (biz4 != null) {
            couIcon2 = biz4.getCouIcon();
        } else {
            couIcon2 = null;
        }

        // The load runs even for a null URL, so the reused view's previous request is always
        // replaced.
        glide.load(couIcon2).into(imageView2);

        AvatarImageView avatarView = (AvatarImageView) holder.getView(R.id.ivAvatar);
        RankExtendInfo extendInfo9 = item.getRankExtend();
        String avatarUrl = extendInfo9 != null ? extendInfo9.getAvatarUrl() : null;
        RankExtendInfo extendInfo10 = item.getRankExtend();
        BizInfo biz5 = extendInfo10 != null ? extendInfo10.getBiz() : null;
        String rscUrl = null;
        if (biz5 != null) {
            BagResItem frame = biz5.getAvatarFrame();
            if (frame != null) {
                rscUrl = frame.getRscUrl();
            }
        }
        RankExtendInfo extendInfo11 = item.getRankExtend();
        String rscType = null;
        if (extendInfo11 != null) {
            BizInfo biz6 = extendInfo11.getBiz();
            if (biz6 != null) {
                BagResItem frame2 = biz6.getAvatarFrame();
                if (frame2 != null) {
                    rscType = frame2.getRscType();
                }
            }
        }
        // The frame URL and frame type are each null when any link from extend info to avatar
        // frame is missing. The final true is passed as given.
        AvatarImageView.bindAvatar(avatarView, avatarUrl, rscUrl, rscType, null, new ValueWrapper(this.defaultAvatar), true);
    }
}
