/*
 * Binds rows of a top-idol ranking list from RankItemInfo items. Each row shows the nickname, an
 * avatar with an optional frame URL and frame type, and a level icon with an anchor flag. It also
 * sets a checked state on the level view and loads an optional extra icon with Glide. Every value
 * comes from the item's rank extend and its biz info, read through null-safe chains that fall back
 * to null, 0 or false when any link is missing. The avatar placeholder drawable is built once per
 * adapter on first use and shared by all rows.
 */
package app.contacts.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.BizInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.RankExtendInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.core4.LevelIcons;
import app.prefs3.AppPrefs;
import app.util.value.ValueWrapper;
import app.ui12.ViewAndNetUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.List;

public final class TopIdolRankAdapter extends ContentAdapterBase {
    public final Context hostContext;
    /**
     * AvatarPlaceholderProvider creates it on first use, and it is reused after that. NONE means
     * access is not synchronized, so it should be read from a single thread, such as the one that
     * binds rows.
     */
    public final Lazy placeholder;

    @Override
    public final void convert(ItemViewHolder itemViewHolder, Object obj) {
        RankItemInfo rankItemInfo = (RankItemInfo) obj;
        RankExtendInfo rankExtend = rankItemInfo.getRankExtend();
        String couIconUrl = null;
        itemViewHolder.setText(R.id.hir, rankExtend != null ? rankExtend.getNickName() : null);
        AvatarImageView avatarImageView = (AvatarImageView) itemViewHolder.getView(R.id.ivAvatar);
        RankExtendInfo rankExtend2 = rankItemInfo.getRankExtend();
        String avatarUrl = rankExtend2 != null ? rankExtend2.getAvatarUrl() : null;
        RankExtendInfo rankExtend3 = rankItemInfo.getRankExtend();
        BizInfo biz;
        BagResItem avatarFrame;
        String frameUrl;
        // The frame URL and frame type are set only when rank extend, biz and avatar frame are all
        // present; otherwise both are null.
        if (rankExtend3 != null && (biz = rankExtend3.getBiz()) != null && (avatarFrame = biz.getAvatarFrame()) != null) {
            frameUrl = avatarFrame.getRscUrl();
        } else {
            frameUrl = null;
        }
        RankExtendInfo rankExtend4 = rankItemInfo.getRankExtend();
        BizInfo biz2;
        BagResItem avatarFrame2;
        String frameType;
        if (rankExtend4 != null && (biz2 = rankExtend4.getBiz()) != null && (avatarFrame2 = biz2.getAvatarFrame()) != null) {
            frameType = avatarFrame2.getRscType();
        } else {
            frameType = null;
        }
        Drawable placeholderDrawable = (Drawable) this.placeholder.getValue();
        // The shared placeholder is wrapped in a ValueWrapper for bindAvatar, and the final
        // argument is true.
        AvatarImageView.bindAvatar(avatarImageView, avatarUrl, frameUrl, frameType, null, new ValueWrapper(placeholderDrawable), true);
        List<LevelConfig> list = LevelIcons.primaryLevels;
        RankExtendInfo rankExtend5 = rankItemInfo.getRankExtend();
        BizInfo biz3;
        int level;
        // A missing rank extend or biz gives level 0, which is still passed to loadLevelIcon.
        if (rankExtend5 != null && (biz3 = rankExtend5.getBiz()) != null) {
            level = biz3.getLevel();
        } else {
            level = 0;
        }
        RankExtendInfo rankExtend6 = rankItemInfo.getRankExtend();
        BizInfo biz4;
        boolean isAnchor;
        // Anchor is true only when biz exists and reports isAnchor.
        if (rankExtend6 != null && (biz4 = rankExtend6.getBiz()) != null && biz4.isAnchor()) {
            isAnchor = true;
        } else {
            isAnchor = false;
        }
        LevelIcons.loadLevelIcon(level, (ImageView) itemViewHolder.getView(R.id.o8q), isAnchor);
        RankExtendInfo rankExtend7 = rankItemInfo.getRankExtend();
        BizInfo biz5;
        int level2;
        if (rankExtend7 != null && (biz5 = rankExtend7.getBiz()) != null) {
            level2 = biz5.getLevel();
        } else {
            level2 = 0;
        }
        // Checked when the level reaches AppPrefs.getPlayCount(). For example, against a count of
        // 10, level 12 is checked, level 9 is not, and a missing biz counts as 0.
        itemViewHolder.setChecked(R.id.o8q, level2 >= AppPrefs.getPlayCount());
        ImageView couIconView = (ImageView) itemViewHolder.getView(R.id.o1z);
        RankExtendInfo rankExtend8 = rankItemInfo.getRankExtend();
        BizInfo biz6;
        String couIcon;
        if (rankExtend8 != null && (biz6 = rankExtend8.getBiz()) != null) {
            couIcon = biz6.getCouIcon();
        } else {
            couIcon = null;
        }
        // The icon view is hidden when the URL is null or empty, and shown otherwise.
        ViewAndNetUtil.setVisibleOrGone(couIconView, !(couIcon == null || couIcon.length() == 0));
        RequestManager with = Glide.with(this.context);
        RankExtendInfo rankExtend9 = rankItemInfo.getRankExtend();
        if (rankExtend9 != null) {
            BizInfo biz7 = rankExtend9.getBiz();
            if (biz7 != null) {
                couIconUrl = biz7.getCouIcon();
            }
        }
        // The Glide request is tied to this.context's lifecycle. The URL is passed as read, even
        // when it is null.
        with.load(couIconUrl).into(couIconView);
    }

    public TopIdolRankAdapter(UserTopIdolRankActivity topIdolRankActivity) {
        super(R.layout.sbv, null);
        this.hostContext = topIdolRankActivity;
        // The provider receives this adapter, and the drawable is not built until convert first
        // reads the placeholder.
        this.placeholder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarPlaceholderProvider(this));
    }
}
