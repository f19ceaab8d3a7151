/*
 * Shows two PK scores with a guideline that splits the bar according to progress. Callers set
 * leftScore, rightScore and progress on the public fields, then call updateProgress. That method
 * writes the score texts and moves the guideline through the ConstraintSet cloned from the
 * inflated root. It plays the left Lottie animation when progress is at or below the lower bound,
 * and the right one at or above the upper bound.
 */
package com.prirerex.lite.vibe.app.live.view;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import app.prefs3.AppPrefs;

import app.core4.Logger;

import app.media.units.DebugLog;

import app.dialog.internal.ViewUtils;

public final class PKScoreProgressView  extends FrameLayoutWrapper {

  public int lastValue;
  public int leftScore ;
  public int rightScore ;
  public float progress = 0.5f; // 初始被分割线分为两个 50%的部分

  public final ConstraintLayout rootLayout;
  public final LottieAnimationView leftAnimation;
  public final LottieAnimationView rightAnimation;

  // 分割线
  public final ConstraintSet constraintSet = new ConstraintSet();


  // 显示分数
  public final TextView leftScoreView;
  public final TextView rightScoreView;


  public PKScoreProgressView(final Context context,
                             final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PKScoreProgressView(final Context context,
                             final AttributeSet attrs,
                             final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflaterProvider.from(context)
        .inflate(R.layout.sgd, this, true);

    rootLayout = findViewById(R.id.oy_);
    leftAnimation = findViewById(R.id.oqx);
    rightAnimation = findViewById(R.id.ov4);
    leftScoreView = findViewById(R.id.da5);
    rightScoreView = findViewById(R.id.os0);
    // Cloning once captures the inflated constraints, and each later applyTo reapplies them with
    // only the guide percent changed.
    constraintSet.clone(rootLayout);
  }

  public void updateProgress() {
    // Logging of progress, lastValue and both scores runs only when AppPrefs.isAutoPlay() is true,
    // and it does not change the display.
    if(AppPrefs.isAutoPlay()){
      String tag = StringDecoder.decode("PrieVPwroKssecgoSer");
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode("beeeuPc=trln"));
      builder.append(progress);
      builder.append(StringDecoder.decode(" oltoac=eStr"));
      BuilderAppender.append(builder, lastValue, " er=ecSrod");
      BuilderAppender.append(builder, rightScore, " rcSo=uleeb");
      DebugLog.logAppended(builder, leftScore, Logger.ErrorLogger, tag);
    }
    leftScoreView.setText(String.valueOf(leftScore));
    rightScoreView.setText(String.valueOf(rightScore));

    // 动态调整分割线位置
    float targetProgress = Math.min(0.833f, Math.max(0.167f, progress)); // 限制范围
    ConstraintSet.Constraint T = constraintSet.getConstraint(R.id.da2);
    T.layout.guidePercent = targetProgress; // 动态修改参考线位置
    constraintSet.applyTo(rootLayout); // 应用新约束

    // 动画逻辑
    if (progress <= 0.167f) {
      ViewUtils.show(leftAnimation);
      leftAnimation.playAnimation();
      ViewUtils.hide(rightAnimation);
    } else if (progress >= 0.833f) {
      ViewUtils.show(rightAnimation);
      rightAnimation.playAnimation();
      ViewUtils.hide(leftAnimation);
    } else {
      ViewUtils.hide(leftAnimation);
      ViewUtils.hide(rightAnimation);
    }
  }

}
