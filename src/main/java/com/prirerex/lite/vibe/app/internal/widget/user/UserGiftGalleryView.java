/*
 * Shows a four-column grid of a user's gift items under a title whose text and background depend
 * on whether the user is an anchor. The constructor inflates the layout, derives the grid spacing
 * from the screen width, installs a GiftItemBinder and attaches debounced click handlers to the
 * title and icon. setData decides visibility, stores userInfo, isAnchor and userId, fills the grid
 * and applies a title gradient once. openPrinoLia reads those stored fields to log an analytics
 * event and start UserPrinoLiaActivity. Before setData runs, userId is null, so openPrinoLia only
 * logs an error and returns.
 */
package com.prirerex.lite.vibe.app.internal.widget.user;

import StringUtils.StringSplitter;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.user.UserPrinoLiaActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserGiftItem;

import java.util.Collection;

import app.contacts.list.GiftItemBinder;

import app.analytics4.EventBuilder;

import app.core4.AppResources;
import app.core4.ClickUtils;
import app.core4.CodeMatcher;
import app.core4.Logger;

import app.device.util.AppUtils;

import app.media.units.DebugLog;

import app.ui10.DisplayInfo;

import app.ui12.ViewAndNetUtil;

import app.gift6.GiftGalleryAction;
import app.gift6.GiftGalleryCallback;

import griddecor.GridSpacingItemDecoration;

import app.util.text.TextBuilders;

import log.api.Analytics.EventDispatcher;

public final class UserGiftGalleryView extends ConstraintLayoutWrapper {
    public final ConstraintLayout backgroundLayout;
    public GiftItemBinder giftAdapter;
    public final RecyclerView giftList;
    /**
     * Set once the title gradient is installed, so later setData calls do not rebuild it.
     */
    public boolean gradientApplied;
    public final ImageView iconView;
    public boolean isAnchor;
    public final TextView titleView;
    public UserInfo userInfo;
    public String userId;

    public UserGiftGalleryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflaterProvider.from(context).inflate(R.layout.sgq, this, true);
        this.titleView = (TextView) findViewById(R.id.hec);
        this.backgroundLayout = (ConstraintLayout) findViewById(R.id.oyy);
        this.iconView = (ImageView) findViewById(R.id.d02);
        this.giftList = (RecyclerView) findViewById(R.id.d0_);
        RecyclerView recyclerView = this.giftList;
        // 4 spans, orientation 1 (vertical), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, 1, false));
        float screenWidth = DisplayInfo.screenWidth - (ViewAndNetUtil.dpToPxFloat(71) * 4.0f);
        float dpToPxFloat = (screenWidth - ViewAndNetUtil.dpToPxFloat(32)) - ViewAndNetUtil.dpToPxFloat(5);
        Logger logger = Logger.INSTANCE;
        String decode = StringDecoder.decode("UGifVtwlGsyrerlaeei");
        // Logs the computed spacing together with the screen width under one tag.
        DebugLog.logAppended(new StringBuilder().append(StringDecoder.decode("spcgna=i")).append(dpToPxFloat).append(StringDecoder.decode(" iesht=rWncde")), DisplayInfo.screenWidth, logger, decode);
        RecyclerView recyclerView2 = this.giftList;
        recyclerView2.addItemDecoration(new GridSpacingItemDecoration(true, (int) (dpToPxFloat / 5), false));
        // The adapter is stored before giftList.setAdapter reads it back through getAdapter, and
        // setData later depends on it being non-null.
        setAdapter(new GiftItemBinder());
        RecyclerView recyclerView3 = this.giftList;
        recyclerView3.setAdapter(getAdapter());
        TextView textView = this.titleView;
        // Both handlers are debounced and receive this view.
        ClickUtils.setDebouncedClick(textView, new GiftGalleryAction(this));
        ImageView imageView = this.iconView;
        ClickUtils.setDebouncedClick(imageView, new GiftGalleryCallback(this));
    }

    /**
     * A userId that is null or that StringSplitter.isBlank rejects stops here after an error log,
     * with no event or navigation. Otherwise one of two analytics events, picked by isAnchor, is
     * dispatched with the environment tag and the user's stat role. UserPrinoLiaActivity is then
     * started with a type extra, also picked by isAnchor, and the user id.
     */
    public static final void openPrinoLia(UserGiftGalleryView userGiftGalleryView) {
        String str;
        String str2;
        String str3;
        String str4 = userGiftGalleryView.userId;
        if (str4 == null || StringSplitter.isBlank(str4)) {
            Logger logger = Logger.INSTANCE;
            Logger.error(StringDecoder.decode("UGifVtwlGsyrerlaeei"), StringDecoder.decode("tdl r Ugluatsieni"));
            return;
        }
        if (userGiftGalleryView.isAnchor) {
            String decode = StringDecoder.decode("ccikl");
            String envTag = AppUtils.getEnvTag();
            UserInfo userInfo2 = userGiftGalleryView.userInfo;
            // When userInfo or its role is null, a decoded fallback is sent instead, so putParam
            // is never given null.
            String statUserRole = userInfo2 == null ? null : userInfo2.getStatUserRole();
            if (statUserRole == null) {
                str3 = StringDecoder.decode("");
            } else {
                str3 = statUserRole;
            }
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ppfv_trecerlegeisifagie_o_"));
            TextBuilders.setTwoEncoded("et_netcnoavi", eventBuilder, decode, "roel", envTag);
            eventBuilder.putParam(StringDecoder.decode("to_tregrlea"), str3);
            EventDispatcher.dispatch(eventBuilder, false, 3);
        } else {
            String decode2 = StringDecoder.decode("ccikl");
            String envTag2 = AppUtils.getEnvTag();
            UserInfo userInfo3 = userGiftGalleryView.userInfo;
            String statUserRole2 = userInfo3 == null ? null : userInfo3.getStatUserRole();
            if (statUserRole2 == null) {
                str2 = StringDecoder.decode("");
            } else {
                str2 = statUserRole2;
            }
            EventBuilder eventBuilder2 = new EventBuilder(StringDecoder.decode("ppfoee__esgrisliagdn_ft"));
            TextBuilders.setTwoEncoded("et_netcnoavi", eventBuilder2, decode2, "roel", envTag2);
            eventBuilder2.putParam(StringDecoder.decode("to_tregrlea"), str2);
            EventDispatcher.dispatch(eventBuilder2, false, 3);
        }
        Context context = userGiftGalleryView.getContext();
        String decode3 = StringDecoder.decode(userGiftGalleryView.isAnchor ? "gcteer_evfiisd" : "gnetf_sist");
        String str5 = userGiftGalleryView.userId;
        if (str5 == null) {
            str = StringDecoder.decode("");
        } else {
            str = str5;
        }
        // Started from the view's own context; the two extras carry the type and the user id.
        Intent intent = new Intent(context, UserPrinoLiaActivity.class);
        intent.putExtra(StringDecoder.decode("tyep"), decode3);
        intent.putExtra(StringDecoder.decode("tiudrtea_g"), str);
        context.startActivity(intent);
    }

    /**
     * Returns the stored adapter, which is null until setAdapter has been called.
     */
    public final GiftItemBinder getAdapter() {
        GiftItemBinder giftItemBinder = this.giftAdapter;
        if (giftItemBinder == null) {
            return null;
        }
        return giftItemBinder;
    }

    public final void setAdapter(GiftItemBinder giftItemBinder) {
        this.giftAdapter = giftItemBinder;
    }

    /**
     * Missing or empty gift items, or canUseHardware returning true, hide the whole view. In that
     * case the user fields stored by any earlier call stay unchanged.
     */
    public final void setData(UserInfo userInfo2) {
        Logger.INSTANCE.d(StringDecoder.decode("UGifVtwlGsyrerlaeei"), StringDecoder.decode("si=stcaDroetnAah ") + this.isAnchor);
        Collection<UserGiftItem> prinoLia = userInfo2.getPrinoLia();
        if (prinoLia == null || prinoLia.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        CodeMatcher codeMatcher = CodeMatcher.INSTANCE;
        if (CodeMatcher.canUseHardware()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.userInfo = userInfo2;
        // These fields are read by openPrinoLia when the title or icon is tapped.
        this.isAnchor = userInfo2.isAnchor();
        this.userId = userInfo2.getUid();
        ConstraintLayout constraintLayout = this.backgroundLayout;
        constraintLayout.setBackgroundResource(this.isAnchor ? R.mipmap.lpw : R.mipmap.lp0);
        TextView textView = this.titleView;
        textView.setText(AppResources.getString(this.isAnchor ? R.string.jrb : R.string.jr6));
        getAdapter().setItems(userInfo2.getPrinoLia());
        // Skipped in simple layout mode. The gradient width is measured from the title text just
        // set, and the gradient is built at most once per view, so a later title change keeps the
        // first width.
        if (!codeMatcher.isSimpleLayout() && !this.gradientApplied) {
            this.gradientApplied = true;
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, this.titleView.getPaint().measureText(this.titleView.getText().toString()), 0.0f, new int[]{AppResources.getResourceValue(R.color.cs9), AppResources.getResourceValue(R.color.csa)}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            TextView textView2 = this.titleView;
            TextPaint paint = textView2.getPaint();
            paint.setShader(linearGradient);
        }
    }
}
