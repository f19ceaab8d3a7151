/*
 * Shows a floating video panel with a player view, a close button, a play-card view and, when the
 * styled attributes ask for it, an SVGA view with a tip text. On attach it clears the paused flag
 * and shows a loading spinner. The spinner comes from a ViewStub inflated on first use and spins
 * on an animator that is created once. On detach it cancels every pending main-thread task and
 * stops the spinner, saving its position so the next start resumes from there. Player events go to
 * a PlayerEventListener built with this view, and scheduleHide runs the hide task after a short
 * delay.
 */
package com.prirerex.lite.vibe.app.internal.widget.customlayout;

import StringDecoder.StringDecoder;

import app.dispatch3.DispatchTask;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.concurrent.ConcurrentSkipListSet;


import app.player4.IndexSelectListener;
import app.player4.InvokeComparator;
import app.player4.FloatVideoViewClickHandler;
import app.player4.FloatVideoViewTapHandler;
import app.player4.DebouncedClickListener;
import app.player4.KeyComparator;
import app.player4.RoundRectOutline;
import app.player4.PlayerEventListener;

import app.ui12.ViewAndNetUtil;

import app.dialog.internal.ViewUtils;

import logging.ErrorLogger;
import app.core4.ClickUtils;

import app.live.listeners.ChannelController;

public final class FloatVideoView extends FrameLayoutWrapper {
    public static final int DEFAULT_VALUE = 0;
    public final String url;
    public final PlayerEventListener controller;
    /**
     * False after attach and true after detach; callers can also set it through setMIsPaused.
     */
    public boolean mIsPaused;
    public final StyledPlayerView playerView;
    public SVGAImageView svgaView;
    public TextView tipText;
    public final ImageView closeButton;
    public final ImageView freeCardIcon;
    public final ImageView maskView;
    public ImageView loadingIcon;
    public View loadingView;
    public ViewStub loadingStub;
    public ObjectAnimator loadingAnimator;
    /**
     * Bound to the main looper so the delayed hide task runs on the UI thread. Detaching clears
     * everything posted to it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DispatchTask hideTask;
    /**
     * Holds the spinner's play time at detach and is applied on its next start; it is zero before
     * the first detach.
     */
    public long pausedPlayTime;
    public boolean shouldShow;
    public boolean isShowing;
    /** True from the first rendered frame until an error; PlayerEventListener sets and reads it. */
    public boolean dismissed;


    /**
     * Builds the animator only on the first call and reuses it afterwards. It turns the given icon
     * from 0 to 360 over 800 ms with a linear interpolator. A repeat count of -1 is
     * ValueAnimator.INFINITE, so it spins until it is cancelled.
     */
    private final void setLoadingAnimation(ImageView imageView) {
        if (this.loadingAnimator == null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode("roaoitnt"), new float[]{0.0F, 360.0F});
            this.loadingAnimator = objectAnimator;
            if (objectAnimator != null) {
                objectAnimator.setDuration(800L);
            }

            ValueAnimator valueAnimator = this.loadingAnimator;
            if (valueAnimator != null) {
                valueAnimator.setInterpolator(new LinearInterpolator());
            }

            valueAnimator = this.loadingAnimator;
            if (valueAnimator != null) {
                valueAnimator.setRepeatCount(-1);
            }
        }

        ValueAnimator animator = this.loadingAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.loadingAnimator;
        if (animator != null) {
            // Seeking after start makes the spinner resume where onDetachedFromWindow left it. For
            // example, a saved 400 ms starts it half a turn in.
            animator.setCurrentPlayTime(this.pausedPlayTime);
        }
    }

    /**
     * Reads the URL from the shared ChannelController player holder, not from this view's url
     * field.
     */
    public final String getPlayUrl() {
        return ChannelController.playerHolder.getCurrentUrl();
    }

    public final void setType(String type) {
    }

    public final void clearState() {
    }

    /**
     * Hides the SVGA view and tip text and shows the close button. Each view is null-checked
     * because the SVGA view and tip text exist only when the style attribute enabled them.
     */
    public final void releaseViews() {
        SVGAImageView svga = this.svgaView;
        if (svga != null) {
            ViewUtils.hide((View) svga);
        }

        svga = this.svgaView;
        if (svga != null) {
            svga.vz();
        }

        TextView tip = this.tipText;
        if (tip != null) {
            ViewUtils.hide((View) tip);
        }

        ImageView close = this.closeButton;
        if (close != null) {
            ViewUtils.show((View) close);
        }

    }

    /**
     * Returns early when the stub reports VISIBLE (0), so the spinner is not set up twice.
     */
    public final void showLoading() {
        View view = this.loadingStub;
        if (view != null) {
            if (view.getVisibility() == 0) {
                return;
            }
        }

        view = this.svgaView;
        boolean isVisible;
        if (view != null && view.getVisibility() == 0) {
            isVisible = true;
        } else {
            isVisible = false;
        }

        // A visible SVGA view or tip text is cleared before the spinner appears, so they never
        // show together.
        if (isVisible) {
            this.releaseViews();
        } else {
            view = this.tipText;
            if (view != null) {
                if (view.getVisibility() == 0) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }

                if (isVisible) {
                    this.releaseViews();
                }
            }
        }

        ViewStub stub = this.loadingStub;
        ImageView icon;
        // On the first call the stub is looked up and inflated, and the spinner icon is taken from
        // the inflated view. On later calls the existing stub is shown again instead.
        if (stub == null) {
            this.loadingStub = (ViewStub) this.findViewById(R.id.huq);
            stub = this.loadingStub;
            View inflated;
            if (stub != null) {
                inflated = stub.inflate();
            } else {
                inflated = null;
            }

            this.loadingView = inflated;
            if (inflated != null) {
                icon = (ImageView) inflated.findViewById(R.id.dzv);
            } else {
                icon = null;
            }

            this.loadingIcon = icon;
            if (this.loadingView != null) {
                ImageView hintIcon = (ImageView) inflated.findViewById(R.id.o2m);
            }
        } else {
            if (stub != null) {
                ViewUtils.show((View) stub);
            }
        }

        // The animation starts on every call, whether the loading view was just inflated or only
        // shown again.
        this.setLoadingAnimation(this.loadingIcon);
    }

    /**
     * Removing the pending task before posting keeps at most one hide pending, and each call
     * restarts the 600 ms wait.
     */
    public final void scheduleHide() {
        this.mainHandler.removeCallbacks(this.hideTask);
        this.mainHandler.postDelayed(this.hideTask, 600L);
    }

    public final void setChildClickListener(IndexSelectListener listener) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the flag before showLoading marks the view as active again after an earlier
        // detach.
        this.mIsPaused = false;
        ErrorLogger.instance.d(StringDecoder.decode("dVwi-oaFeiqoedlVt"), StringDecoder.decode("oeohwTtnocadiAnWtd"));
        this.showLoading();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ErrorLogger.instance.d(StringDecoder.decode("dVwi-oaFeiqoedlVt"), StringDecoder.decode("oenaWtihwodeDcrodFnm"));
        this.mIsPaused = true;
        // Passing null removes every callback and message, including a pending hideTask, so
        // nothing runs against a detached view.
        this.mainHandler.removeCallbacksAndMessages((Object) null);
        ObjectAnimator animator = this.loadingAnimator;
        if (animator != null) {
            // Saves the position before cancel so setLoadingAnimation can seek back to it later.
            this.pausedPlayTime = animator.getCurrentPlayTime();
            animator.cancel();
        }

    }

    /**
     * Shows the free-card icon only when isFree is true and the close button is currently VISIBLE;
     * otherwise the icon is set to GONE. For example, isFree true with a hidden close button gives
     * GONE, so call this after the close button's visibility is settled.
     */
    public final void setFreeCard(boolean isFree) {
        ImageView icon = this.freeCardIcon;
        if (icon != null) {
            View close;
            boolean show;
            if (isFree && (close = this.closeButton) != null && close.getVisibility() == 0) {
                show = true;
            } else {
                show = false;
            }
            ViewAndNetUtil.setVisibleOrGone((View) icon, show);
        }
    }

    public final void setMaskVisible(boolean visible) {
        View mask = this.maskView;
        if (mask != null) {
            // Uses 0 for VISIBLE and 8 for GONE, so a hidden mask takes no layout space.
            mask.setVisibility(visible ? 0 : 8);
        }
    }

    public FloatVideoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final boolean getMIsPaused() {
        return this.mIsPaused;
    }

    public final boolean getShouldShow() {
        return this.shouldShow;
    }

    public final void setMIsPaused(boolean flag) {
        this.mIsPaused = flag;
    }

    public final void setShouldShow(boolean flag) {
        this.shouldShow = flag;
    }

    public FloatVideoView(Context context, AttributeSet attributeSet, int i) {
        // The int argument is not used; the superclass always receives -1.
        super(context, attributeSet, -1);
        StringDecoder.decode("");
        KeyComparator keyComparator = KeyComparator.INSTANCE;
        InvokeComparator comparator = new InvokeComparator(keyComparator);
        new ConcurrentSkipListSet<>(comparator);
        // The listener is given this view, which lets it read and set fields such as dismissed.
        this.controller = new PlayerEventListener(this);
        this.url = StringDecoder.decode("");
        this.hideTask = new DispatchTask(this, 6);
        Resources.Theme theme = context.getTheme();
        TypedArray array;
        if (theme != null) {
            array = theme.obtainStyledAttributes(attributeSet, R.styleable.styleableAttrs57, -1, 0);
        } else {
            array = null;
        }

        TypedArray a = array;
        if (array != null) {
            array.getBoolean(0, false);
        }

        boolean isSvgaShow = false;
        if (a != null) {
            // Index 1 decides whether the SVGA view and tip text are looked up. When it is false
            // both stay null, and releaseViews and showLoading skip them.
            isSvgaShow = a.getBoolean(1, false);
        }

        boolean isPlayCardShow = false;
        if (a != null) {
            // Index 2 sets whether the play-card view below is visible or GONE.
            isPlayCardShow = a.getBoolean(2, false);
        }

        LayoutInflaterProvider.from(context).inflate(R.layout.sfw, this);
        if (a != null) {
            // The array is recycled only after all three values have been copied into locals, and
            // they are used only after that.
            a.recycle();
        }

        if (isSvgaShow) {
            this.svgaView = (SVGAImageView) this.findViewById(R.id.h87);
            this.tipText = (TextView) this.findViewById(R.id.hll);
        }

        this.closeButton = (ImageView) this.findViewById(R.id.ohr);
        this.playerView = (StyledPlayerView) this.findViewById(R.id.doz);
        FrameLayout video = (FrameLayout) this.findViewById(R.id.oe2);
        View text = this.findViewById(R.id.m52);
        ClickUtils.setDebouncedClick(text, new FloatVideoViewClickHandler(this));
        ViewAndNetUtil.setVisibleOrGone(text, isPlayCardShow);
        ImageView close = this.closeButton;
        if (close != null) {
            close.setOnClickListener(new DebouncedClickListener(close, this));
        }

        View img = this.findViewById(R.id.hub);
        ClickUtils.setDebouncedClick(img, new FloatVideoViewTapHandler(this));
        this.freeCardIcon = (ImageView) this.findViewById(R.id.oad);
        this.maskView = (ImageView) this.findViewById(R.id.o3_);
        // Nine dp are converted to pixels. The rounded outline and clipping are applied only when
        // the result is positive.
        float corner = ViewAndNetUtil.dpToPx(9.0F);
        if (!(corner <= 0.0F)) {
            this.setOutlineProvider(new RoundRectOutline(corner));
            this.setClipToOutline(true);
        }

    }

}
