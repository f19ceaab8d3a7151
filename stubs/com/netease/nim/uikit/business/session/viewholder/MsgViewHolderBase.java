/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.ChatFrameRsc;

import android.graphics.drawable.Drawable;

/**
 * The kit's base of one message row. A subclass names its content layout
 * ({@link #getContentResId()}), finds its views ({@link #inflateContentView()}) and fills them
 * for {@link #message} ({@link #bindContentView()}); {@link #view}, {@link #context},
 * {@link #progressBar}, {@link #alertButton} and {@link #tvMessageItemTip} are the row's root, its
 * context, the row's sending progress and resend button, and the tip line under the message. The stand-in message list draws no kit rows, so nothing
 * here sets them up.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter<?, ?> adapter;
    protected View view;
    protected Context context;
    protected IMMessage message;
    protected ProgressBar progressBar;
    protected ImageView alertButton;
    protected TextView tvMessageItemTip;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Whether the content sits in the kit's bubble. */
    protected boolean isShowBubble() {
        return true;
    }

    /** Whether the sender's avatar is shown beside the content. */
    protected boolean isShowHeadImage() {
        return true;
    }

    /** True for a message another account sent to this one. */
    protected boolean isReceivedMessage() {
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    /** Shows the sender's avatar; the stand-in row has no avatar view, so there is nothing to load. */
    protected void setHeadImageView() {
    }

    protected MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    /** Puts the layout [layoutResId] into the row in place of a content layout (the gift row's way). */
    protected void setGiftView(int layoutResId) {
        if (view instanceof ViewGroup) {
            LayoutInflater.from(context).inflate(layoutResId, (ViewGroup) view, true);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Decorates the bubble [container] with the sender's chat [frame]: its background image and its
     * four corner images (upper left, upper right, lower left, lower right). Without a frame that
     * can be worn the bubble gets [defaultBackground] and the corners are hidden. [extra] is null
     * at every call.
     */
    protected void setChatFrameRsc(LinearLayout container, ImageView upperLeft, ImageView upperRight,
                                   ImageView lowerLeft, ImageView lowerRight, BagResItem frame,
                                   int defaultBackground, Object extra) {
        ChatFrameRsc rsc = frame != null ? frame.getChatFrame() : null;
        if (rsc == null) {
            if (container != null) {
                container.setBackgroundResource(defaultBackground);
            }
            hide(upperLeft);
            hide(upperRight);
            hide(lowerLeft);
            hide(lowerRight);
            return;
        }
        if (container != null) {
            if (rsc.getBgUrl() == null) {
                container.setBackgroundResource(defaultBackground);
            } else {
                Glide.with(container).load(rsc.getBgUrl()).into(new CustomViewTarget<LinearLayout, Drawable>(container) {
                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        getView().setBackgroundResource(defaultBackground);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        getView().setBackgroundResource(defaultBackground);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        getView().setBackground(resource);
                    }
                });
            }
        }
        corner(upperLeft, rsc.getUpperLeftUrl());
        corner(upperRight, rsc.getUpperRightUrl());
        corner(lowerLeft, rsc.getLowerLeftUrl());
        corner(lowerRight, rsc.getLowerRightUrl());
    }

    private static void hide(ImageView view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private static void corner(ImageView view, String url) {
        if (view == null) {
            return;
        }
        if (url == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        Glide.with(view).load(url).into(view);
    }
}
