/*
 * Header of a fans ranking list that shows leading users in separate slots. The constructor
 * inflates the layout into this view and caches every child view in final fields. bindPrimary and
 * bindSecondary each fill one slot from a UserDetail: avatar with frame, nickname, a gender-styled
 * age badge, formatted coin count, level icon, rank icon and a click handler. The header item
 * click listener is only stored and returned here, while the click handlers receive this view
 * along with the user.
 */
package com.prirerex.lite.vibe.app.live.view;

import app.live.RankIconHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.RankTabClickListener;
import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import app.res.ResourceDrawables;

import app.util.value.ValueWrapper;

import java.util.List;

import app.live.model2.UserDetail;

import app.core4.Logger;
import app.core4.LevelIcons;

import app.banner4.ClickHandler;

import uiutil.UiUtils;

public final class FansRankHeaderView extends ConstraintLayoutWrapper {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_INDEX;
    public final ConstraintLayout firstContainer;
    public final TextView secondName;
    public final AvatarImageView thirdAvatar;
    public final ConstraintLayout headerLayout;
    public final AvatarImageView firstAvatar;
    public final TextView firstRankText;
    public final ImageView thirdBadge;
    public final ImageView secondBadge;
    public final ImageView firstBadge;
    public final AvatarImageView primaryAvatar;
    public final TextView primaryName;
    public final TextView primaryRankText;
    public final TextView primaryCountText;
    public final ImageView primaryLevelIcon;
    public final View primaryClickArea;
    public final ImageView primaryRankIcon;
    public final TextView secondaryName;
    public final TextView secondaryRankText;
    public final TextView secondaryCountText;
    public final ImageView secondaryLevelIcon;
    public final View secondaryClickArea;
    public final ImageView secondaryRankIcon;
    public final TextView firstName;
    public final TextView firstCount;
    public final TextView thirdCount;
    public final ImageView firstLevelIcon;
    public final View firstClickArea;
    public final ImageView thirdRankIcon;
    public final ConstraintLayout rootLayout;
    /**
     * Declared with ? super String so a listener taking any supertype of String can be set.
     * Callers get it back through the unchecked cast in the getter.
     */
    public Function1<? super String, Unit> headerItemClickListener;
    public static void bindAvatarWithFrame(AvatarImageView avatarImageView, String avatarUrl, BagResItem bagResItem) {
        // A null frame leaves both resource URL and type null, so the avatar is bound without
        // frame data.
        String rscUrl = bagResItem != null ? bagResItem.getRscUrl() : null;
        String rscType = bagResItem != null ? bagResItem.getRscType() : null;
        Integer placeholder = R.mipmap.st_;
        // The placeholder is wrapped in ValueWrapper for the bind call; the null argument and the
        // true flag are passed through as they are.
        AvatarImageView.bindAvatar(avatarImageView, avatarUrl, rscUrl, rscType, null, new ValueWrapper(placeholder), true);
    }

    public final Function1<String, Unit> getOnHeaderItemClickListener() {
        // Unchecked cast. The stored function accepts String or a supertype, so calling the result
        // with a String matches what was set.
        return (Function1<String, Unit>) this.headerItemClickListener;
    }

    /**
     * The age is shown as plain digits; the gender flag only chooses the background and the
     * leading icon.
     */
    public final void setRankText(int age, TextView textView, boolean female) {
        Drawable drawable2;
        // Female gets the R.drawable.bgz background with the R.mipmap.l2j icon; otherwise it is
        // R.drawable.bgu with R.mipmap.l2c.
        if (female) {
            textView.setBackgroundResource(R.drawable.bgz);
            Resources resources = this.getResources();
            ThreadLocal<TypedValue> typedValues = ResourceDrawables.tempTypedValue;
            drawable2 = ResourceDrawables.Impl.getDrawable(resources, R.mipmap.l2j, null);
        } else {
            textView.setBackgroundResource(R.drawable.bgu);
            Resources resources = this.getResources();
            ThreadLocal<TypedValue> typedValues = ResourceDrawables.tempTypedValue;
            drawable2 = ResourceDrawables.Impl.getDrawable(resources, R.mipmap.l2c, null);
        }
        // The icon is placed on the left side only, at its intrinsic size, and the other three
        // compound slots are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        textView.setText(String.valueOf(age));
    }

    public final void setOnHeaderItemClickListener(Function1<? super String, Unit> listener) {
        this.headerItemClickListener = listener;
    }

    public FansRankHeaderView(androidx.fragment.app.FragmentActivity host, AttributeSet attributeSet) {
        super(host, attributeSet);
        // With attachToRoot true, inflate returns this view itself, so lookups on inflate search
        // the newly added children.
        View inflate = LayoutInflaterProvider.getInflater(host).inflate(R.layout.sbb, this, true);
        // Logs the root view and the inflate result for debugging.
        Logger.ErrorLogger.d(StringDecoder.decode("dq-view"),
            StringDecoder.decode("Gel wgoofue=owtFVmoAttiiaranVeitLr") + this.getRootView() + StringDecoder.decode(",otr=o") + inflate);
        // Each id must exist in the inflated layout; a missing one would leave its field null.
        this.rootLayout = (ConstraintLayout) inflate.findViewById(R.id.o0i);
        this.headerLayout = (ConstraintLayout) inflate.findViewById(R.id.dci);
        this.firstAvatar = (AvatarImageView) inflate.findViewById(R.id.o5l);
        this.firstRankText = (TextView) inflate.findViewById(R.id.h9h);
        this.firstContainer = (ConstraintLayout) inflate.findViewById(R.id.dcn);
        this.thirdAvatar = (AvatarImageView) inflate.findViewById(R.id.o5e);
        this.secondName = (TextView) inflate.findViewById(R.id.h9a);
        this.thirdBadge = (ImageView) inflate.findViewById(R.id.dhj);
        this.secondBadge = (ImageView) inflate.findViewById(R.id.dhc);
        this.firstBadge = (ImageView) inflate.findViewById(R.id.dhp);
        this.primaryAvatar = (AvatarImageView) inflate.findViewById(R.id.o59);
        this.primaryName = (TextView) inflate.findViewById(R.id.hil);
        this.primaryRankText = (TextView) inflate.findViewById(R.id.hbp);
        this.primaryCountText = (TextView) inflate.findViewById(R.id.hac);
        this.primaryLevelIcon = (ImageView) inflate.findViewById(R.id.o8v);
        this.primaryClickArea = inflate.findViewById(R.id.hu3);
        this.primaryRankIcon = (ImageView) inflate.findViewById(R.id.odj);
        this.secondaryName = (TextView) inflate.findViewById(R.id.hie);
        this.secondaryRankText = (TextView) inflate.findViewById(R.id.hbi);
        this.secondaryCountText = (TextView) inflate.findViewById(R.id.hap);
        this.secondaryLevelIcon = (ImageView) inflate.findViewById(R.id.o8o);
        this.secondaryClickArea = inflate.findViewById(R.id.hud);
        this.secondaryRankIcon = (ImageView) inflate.findViewById(R.id.odc);
        this.firstName = (TextView) inflate.findViewById(R.id.hij);
        this.firstCount = (TextView) inflate.findViewById(R.id.hbn);
        this.thirdCount = (TextView) inflate.findViewById(R.id.hai);
        this.firstLevelIcon = (ImageView) inflate.findViewById(R.id.o8s);
        this.firstClickArea = inflate.findViewById(R.id.hu7);
        this.thirdRankIcon = (ImageView) inflate.findViewById(R.id.odp);
        ConstraintLayout layout = (ConstraintLayout) inflate.findViewById(R.id.dcp);
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Fills the primary slot. Each call overwrites every view of the slot, so rebinding with a new
     * user replaces the old one.
     */
    public final void bindPrimary(UserDetail user, boolean highlighted) {
        AvatarImageView avatarImageView = this.primaryAvatar;
        bindAvatarWithFrame(avatarImageView, user.getAvatarUrl(), user.getAvatarFrame());
        TextView textView = this.primaryName;
        textView.setText(user.getNickname());
        TextView textView2 = this.primaryRankText;
        boolean female = user.isFemale();
        int age = user.getAge();
        // The age badge's style is picked from the gender flag in setRankText.
        setRankText(age, textView2, female);
        TextView textView3 = this.primaryCountText;
        textView3.setText(app.ui12.ViewAndNetUtil.formatCountLarge(user.getDisplayCoins()));
        List<LevelConfig> levelConfigs = LevelIcons.primaryLevels;
        // Normal users show their cash level in the plain style; others show their specie level
        // with special set to true. Example: a non-normal user with specie level 5 loads level 5
        // in the special style.
        int level = user.isNormalUser() ? user.getCashLevel() : user.getSpecieLevel();
        boolean special = !user.isNormalUser();
        LevelIcons.loadLevelIcon(level, this.primaryLevelIcon, special);
        // Each bind replaces the slot's earlier click listener, so clicks go only to the user
        // bound last.
        this.primaryClickArea.setOnClickListener(new RankTabClickListener(2, user, this));
        // Rank icon for position 1, switched by the highlighted flag.
        this.primaryRankIcon.setImageResource(RankIconHelper.getRankIcon(1, highlighted));
    }

    /**
     * Same steps as bindPrimary for the second slot, except that clicks go to ClickHandler and the
     * rank icon uses position 2.
     */
    public final void bindSecondary(UserDetail user, boolean highlighted) {
        AvatarImageView avatarImageView = this.firstAvatar;
        bindAvatarWithFrame(avatarImageView, user.getAvatarUrl(), user.getAvatarFrame());
        TextView textView = this.secondaryName;
        textView.setText(user.getNickname());
        TextView textView2 = this.secondaryRankText;
        boolean female = user.isFemale();
        int age = user.getAge();
        setRankText(age, textView2, female);
        TextView textView3 = this.secondaryCountText;
        textView3.setText(app.ui12.ViewAndNetUtil.formatCountLarge(user.getDisplayCoins()));
        List<LevelConfig> levelConfigs = LevelIcons.primaryLevels;
        int level = user.isNormalUser() ? user.getCashLevel() : user.getSpecieLevel();
        boolean special = !user.isNormalUser();
        LevelIcons.loadLevelIcon(level, this.secondaryLevelIcon, special);
        // Replaces any earlier listener; code 0 and this view are passed along with the user.
        this.secondaryClickArea.setOnClickListener(new ClickHandler(this, 0, user));
        this.secondaryRankIcon.setImageResource(RankIconHelper.getRankIcon(2, highlighted));
    }

}
