/*
 * Shows a three-place podium header for a ranking list. The constructor inflates the layout into
 * this view and caches each slot's badge, avatar, name, score, placeholder label, live animation
 * and click area. bindRankItems is the entry point: it records the layout type, hides all badges,
 * fills one slot per list entry through the per-rank setters, and switches the remaining slots to
 * a placeholder avatar and label. Each filled slot's click area and avatar get listeners built
 * from this view and that slot's item. The two Function1 listener fields are only stored and
 * returned here.
 */
package com.prirerex.lite.vibe.app.live.view;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.DismissOrRankClickListener;
import com.prirerex.lite.vibe.app.internal.dialog.CancelOrRankClickListener;
import com.prirerex.lite.vibe.app.internal.dialog.RankClickListener;
import com.prirerex.lite.vibe.app.internal.dialog.DispatchClickListener;
import com.prirerex.lite.vibe.app.lib_commons.model.BizInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.RankExtendInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;

import java.util.ArrayList;

import app.dialog.internal.ViewUtils;

import app.banner4.HourRankClickListener;

import app.image5.ImageLoader;

import app.ui12.ViewAndNetUtil;

import app.ui.binder.ActionClickListener;

public final class HourRankHeaderView extends ConstraintLayoutWrapper {
  public ConstraintLayout rankContainer;
  
  public ImageView rank1Badge;
  
  public ImageView rank2Badge;
  
  public ImageView rank3Badge;
  
  public TextView rank1ScoreText;
  
  public TextView rank1NameText;
  
  public ImageView rank1Avatar;
  
  public TextView rank1Label;
  
  public LottieAnimationView rank1LiveAnimation;
  
  public LottieAnimationView rank2LiveAnimation;
  
  public LottieAnimationView rank3LiveAnimation;
  
  public TextView rank2ScoreText;
  
  public TextView rank2NameText;
  
  public ImageView rank2Avatar;
  
  public TextView rank2Label;
  
  public TextView rank3ScoreText;
  
  public TextView rank3NameText;
  
  public ImageView rank3Avatar;
  
  public TextView rank3Label;
  
  public ImageView rank1ClickArea;
  
  public ImageView rank2ClickArea;
  
  public ImageView rank3ClickArea;
  
  public Function1<? super RankItemInfo, Unit> headerItemClickListener;
  
  public Function1<? super RankItemInfo, Unit> itemClickListener;
  
  public int layoutType;
  
  public HourRankHeaderView(FragmentActivity paramFragmentActivity, AttributeSet paramAttributeSet) {
    super(paramFragmentActivity, paramAttributeSet);
    LayoutInflaterProvider.from(paramFragmentActivity).inflate(R.layout.sbw, this, true);
    // During construction the view has no parent, so getRootView returns this view itself, and the
    // children inflated into it can be looked up by id.
    View view = getRootView();
    if (view != null) {
      this.rankContainer = view.findViewById(R.id.o0i);
      this.rank1Badge = view.findViewById(R.id.o_7);
      this.rank2Badge = view.findViewById(R.id.o_6);
      this.rank3Badge = view.findViewById(R.id.o_b);
      this.rank1ScoreText = view.findViewById(R.id.hae);
      this.rank1NameText = view.findViewById(R.id.hih);
      this.rank1Avatar = view.findViewById(R.id.o57);
      this.rank1Label = view.findViewById(R.id.h9f);
      this.rank1LiveAnimation = view.findViewById(R.id.h_c);
      this.rank2LiveAnimation = view.findViewById(R.id.h_i);
      this.rank3LiveAnimation = view.findViewById(R.id.h_p);
      this.rank2ScoreText = view.findViewById(R.id.han);
      this.rank2NameText = view.findViewById(R.id.hic);
      this.rank2Avatar = view.findViewById(R.id.o5j);
      this.rank2Label = view.findViewById(R.id.h9i);
      this.rank3ScoreText = view.findViewById(R.id.haj);
      this.rank3NameText = view.findViewById(R.id.hif);
      this.rank3Avatar = view.findViewById(R.id.o5f);
      this.rank3Label = view.findViewById(R.id.h9c);
      this.rank1ClickArea = view.findViewById(R.id.dhl);
      this.rank2ClickArea = view.findViewById(R.id.dhi);
      this.rank3ClickArea = view.findViewById(R.id.dhe);
      FrameLayout frameLayout1 = view.findViewById(R.id.dsb);
      FrameLayout frameLayout2 = view.findViewById(R.id.dsh);
      FrameLayout frameLayout3 = view.findViewById(R.id.ds6);
    } 
    // -1 stays until bindRankItems runs; setRankAnimation treats it like any value other than 2
    // and picks the smaller size.
    this.layoutType = -1;
  }
  
  /**
   * Type 2 gives a 45×22 dp view with one raw animation. Any other value, including -1, gives
   * 35×14 dp with the other. The size is set before the animation is loaded.
   */
  public static void setRankAnimation(LottieAnimationView paramLottieAnimationView, int paramInt) {
    int i;
    if (paramInt == 2) {
      ViewUtils.setSize(paramLottieAnimationView, (int)ViewAndNetUtil.dpToPxFloat(45), (int)ViewAndNetUtil.dpToPxFloat(22));
      i = R.raw.lqu;
    } else {
      ViewUtils.setSize(paramLottieAnimationView, (int)ViewAndNetUtil.dpToPxFloat(35), (int)ViewAndNetUtil.dpToPxFloat(14));
      i = R.raw.lqy;
    } 
    paramLottieAnimationView.setAnimation(i);
  }
  
  /**
   * Reverses the placeholder state that bindRankItems may have set on an earlier call (hidden name
   * and score, visible label), so a slot shown as empty before can be refilled.
   */
  private final void setTop1Data(RankItemInfo paramRankItemInfo) {
    ViewUtils.hide(this.rank1Label);
    ViewUtils.show(this.rank1NameText);
    ViewUtils.show(this.rank1ScoreText);
    ViewUtils.show(this.rank1Badge);
    Lazy lazyValue = ImageLoader.lazyValue;
    Context context = getContext();
    ImageLoader.loadResourceScaled(context, this.rank1Badge, R.mipmap.su5, 0, 52);
    loadAvatar(this.rank1Avatar, paramRankItemInfo);
    RankExtendInfo rankExtendInfo = paramRankItemInfo.getRankExtend();
    // The name is null when the item has no rank extension, which clears the text view.
    this.rank1NameText.setText((rankExtendInfo != null) ? rankExtendInfo.getNickName() : null);
    this.rank1ScoreText.setText(ViewAndNetUtil.formatCountLarge(paramRankItemInfo.getScore()));
    // The live animation shows only when the rank extension and its biz info both exist and report
    // being in live; otherwise it is set to gone.
    boolean inLive = false;
    RankExtendInfo rankExtendInfo1 = paramRankItemInfo.getRankExtend();
    if (rankExtendInfo1 != null) {
      BizInfo bizInfo = rankExtendInfo1.getBiz();
      if (bizInfo != null && bizInfo.getInLive())
        inLive = true; 
    } 
    ViewAndNetUtil.setVisibleOrGone(this.rank1LiveAnimation, inLive);
    // Sized from layoutType, so the type must be stored before this runs; bindRankItems stores it
    // first.
    setRankAnimation(this.rank1LiveAnimation, this.layoutType);
    // Each bind replaces both listeners with new ones that hold this view and the current item.
    this.rank1ClickArea.setOnClickListener(new HourRankClickListener(this, paramRankItemInfo));
    this.rank1Avatar.setOnClickListener(new CancelOrRankClickListener(1, this, paramRankItemInfo));
  }
  
  /**
   * Same steps as setTop1Data, using the second slot's views, badge image and listener classes.
   */
  private final void setTop2Data(RankItemInfo paramRankItemInfo) {
    ViewUtils.hide(this.rank2Label);
    ViewUtils.show(this.rank2NameText);
    ViewUtils.show(this.rank2ScoreText);
    ViewUtils.show(this.rank2Badge);
    Lazy lazyValue = ImageLoader.lazyValue;
    Context context = getContext();
    ImageLoader.loadResourceScaled(context, this.rank2Badge, R.mipmap.su_, 0, 52);
    loadAvatar(this.rank2Avatar, paramRankItemInfo);
    RankExtendInfo rankExtendInfo = paramRankItemInfo.getRankExtend();
    this.rank2NameText.setText((rankExtendInfo != null) ? rankExtendInfo.getNickName() : null);
    this.rank2ScoreText.setText(ViewAndNetUtil.formatCountLarge(paramRankItemInfo.getScore()));
    boolean inLive = false;
    RankExtendInfo rankExtendInfo1 = paramRankItemInfo.getRankExtend();
    if (rankExtendInfo1 != null) {
      BizInfo bizInfo = rankExtendInfo1.getBiz();
      if (bizInfo != null && bizInfo.getInLive())
        inLive = true; 
    } 
    ViewAndNetUtil.setVisibleOrGone(this.rank2LiveAnimation, inLive);
    setRankAnimation(this.rank2LiveAnimation, this.layoutType);
    this.rank2ClickArea.setOnClickListener(new RankClickListener(this, paramRankItemInfo, 1));
    this.rank2Avatar.setOnClickListener(new DismissOrRankClickListener(1, this, paramRankItemInfo));
  }
  
  /**
   * Same steps as setTop1Data, using the third slot's views, badge image and listener classes.
   */
  private final void setTop3Data(RankItemInfo paramRankItemInfo) {
    ViewUtils.hide(this.rank3Label);
    ViewUtils.show(this.rank3NameText);
    ViewUtils.show(this.rank3ScoreText);
    ViewUtils.show(this.rank3Badge);
    Lazy lazyValue = ImageLoader.lazyValue;
    Context context = getContext();
    ImageLoader.loadResourceScaled(context, this.rank3Badge, R.mipmap.su1, 0, 52);
    loadAvatar(this.rank3Avatar, paramRankItemInfo);
    RankExtendInfo rankExtendInfo = paramRankItemInfo.getRankExtend();
    this.rank3NameText.setText((rankExtendInfo != null) ? rankExtendInfo.getNickName() : null);
    this.rank3ScoreText.setText(ViewAndNetUtil.formatCountLarge(paramRankItemInfo.getScore()));
    boolean inLive = false;
    RankExtendInfo rankExtendInfo1 = paramRankItemInfo.getRankExtend();
    if (rankExtendInfo1 != null) {
      BizInfo bizInfo = rankExtendInfo1.getBiz();
      if (bizInfo != null && bizInfo.getInLive())
        inLive = true; 
    } 
    ViewAndNetUtil.setVisibleOrGone(this.rank3LiveAnimation, inLive);
    setRankAnimation(this.rank3LiveAnimation, this.layoutType);
    this.rank3ClickArea.setOnClickListener(new ActionClickListener(3, this, paramRankItemInfo));
    this.rank3Avatar.setOnClickListener(new DispatchClickListener(1, this, paramRankItemInfo));
  }
  
  public final void loadAvatar(ImageView paramImageView, RankItemInfo paramRankItemInfo) {
    Lazy lazyValue = ImageLoader.lazyValue;
    Context context = getContext();
    RankExtendInfo rankExtendInfo = paramRankItemInfo.getRankExtend();
    // The URL is null when the item has no rank extension; the loader is given the target view
    // together with fixed options.
    ImageLoader.loadWithPlaceholder(context, paramImageView, (rankExtendInfo != null) ? rankExtendInfo.getAvatarUrl() : null, 0.0F, 0, 0, false, false, 248);
  }
  
  /**
   * paramInt is the layout type that sizes the live animations. The list must not be null; with
   * three or more entries only the first three are shown.
   */
  public final void bindRankItems(int paramInt, ArrayList<RankItemInfo> paramArrayList) {
    ViewAndNetUtil.setVisibleOrGone(this.rankContainer, true);
    this.layoutType = paramInt;
    // Badges are hidden up front because the placeholder branches never touch them; each per-rank
    // setter shows the badge again only for a filled slot.
    ViewUtils.hide(this.rank1Badge);
    ViewUtils.hide(this.rank2Badge);
    ViewUtils.hide(this.rank3Badge);
    switch (paramArrayList.size()) {
      // Covers a size of three and up; sizes 0 to 2 have their own cases.
      default:
        setTop1Data(paramArrayList.get(0));
        setTop2Data(paramArrayList.get(1));
        setTop3Data(paramArrayList.get(2));
        break;
      // Two entries: slot 3 becomes a placeholder with the default avatar and label, and its live
      // animation is hidden.
      case 2:
        ViewUtils.hide(this.rank3ScoreText);
        ViewUtils.hide(this.rank3NameText);
        this.rank3Avatar.setImageResource(R.mipmap.smu);
        ViewUtils.show(this.rank3Label);
        ViewUtils.hide(this.rank3LiveAnimation);
        setTop1Data(paramArrayList.get(0));
        setTop2Data(paramArrayList.get(1));
        break;
      // One entry: slots 2 and 3 become placeholders and their live animations are hidden.
      case 1:
        ViewUtils.hide(this.rank2ScoreText);
        ViewUtils.hide(this.rank2NameText);
        this.rank2Avatar.setImageResource(R.mipmap.smu);
        ViewUtils.show(this.rank2Label);
        ViewUtils.hide(this.rank3ScoreText);
        ViewUtils.hide(this.rank3NameText);
        this.rank3Avatar.setImageResource(R.mipmap.smu);
        ViewUtils.show(this.rank3Label);
        ViewUtils.hide(this.rank2LiveAnimation);
        ViewUtils.hide(this.rank3LiveAnimation);
        setTop1Data(paramArrayList.get(0));
        break;
      // Empty list: all three slots show the default avatar and label, and every live animation is
      // hidden.
      case 0:
        ViewUtils.hide(this.rank1ScoreText);
        ViewUtils.hide(this.rank1NameText);
        this.rank1Avatar.setImageResource(R.mipmap.smu);
        ViewUtils.show(this.rank1Label);
        ViewUtils.hide(this.rank1LiveAnimation);
        ViewUtils.hide(this.rank2LiveAnimation);
        ViewUtils.hide(this.rank3LiveAnimation);
        ViewUtils.hide(this.rank2ScoreText);
        ViewUtils.hide(this.rank2NameText);
        this.rank2Avatar.setImageResource(R.mipmap.smu);
        ViewUtils.show(this.rank2Label);
        ViewUtils.hide(this.rank3ScoreText);
        ViewUtils.hide(this.rank3NameText);
        this.rank3Avatar.setImageResource(R.mipmap.smu);
        ViewUtils.show(this.rank3Label);
        break;
    } 
  }
  
  public final Function1<RankItemInfo, Unit> getOnHeaderItemClickListener() {
    // Returns the stored listener, which is null if it was never set; the cast only narrows the
    // wildcard type.
    return (Function1<RankItemInfo, Unit>)this.headerItemClickListener;
  }
  
  public final Function1<RankItemInfo, Unit> getOnItemClickListener() {
    return (Function1<RankItemInfo, Unit>)this.itemClickListener;
  }
  
  public final void setOnHeaderItemClickListener(Function1<? super RankItemInfo, Unit> paramFunction1) {
    this.headerItemClickListener = paramFunction1;
  }
  
  public final void setOnItemClickListener(Function1<? super RankItemInfo, Unit> paramFunction1) {
    this.itemClickListener = paramFunction1;
  }
}
