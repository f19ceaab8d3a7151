/*
 * Draws two stacked text rows on a canvas. Each row has a run of small bitmaps taken from a user
 * info object, then a length-capped text, a separator label and an optional rounded outline. In
 * game rooms the bitmap run is a single join icon; elsewhere it is the member icon, rank emojis,
 * level icon and relation badge. The caller sets the text, user info, baseline and highlight
 * fields; onMeasure records the view height, and onDraw paints the second row exactly that far
 * below the first. Local bitmaps are built on demand and cached, while URL loaders return null
 * until Glide delivers the image, caches the bitmap and invalidates, so a later draw picks it up.
 * A 0-to-1 animator of 1000 ms carries listeners built from this view, and detaching cancels it
 * and recycles the emoji bitmaps.
 */
package com.prirerex.lite.vibe.app.live.view;

import app.live.RankIconHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.util3.AppUtils;

import com.prirerex.lib.images.wrapper.ViewWrapper;
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils;
import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.bumptech.glide.Glide;

import app.target.ImageLoadTargetBase;

import com.bumptech.glide.request.transition.Transition;

import app.res.ResourceDrawables;

import app.core4.AppResources;
import app.core4.DensityUtils;
import app.core4.LevelIcons;

import app.ui10.DisplayInfo;

import androidx.core.graphics.drawable.DrawableKt;

import resource.IconResource;

import app.ui12.ActivityHelper;
import app.ui12.ViewAndNetUtil;

import value.ChatViewModel;

import app.banner4.ClickHandler;
import app.banner4.MarqueeAnimatorListener;
import app.banner4.VerticalMarqueeTextListener;
import app.banner4.VerticalMarqueeStartTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;

public final class VerticalMarqueeView extends ViewWrapper {
    /**
     * Added to every x position in onDraw; at 0 each row starts at horizontalPadding.
     */
    public static final int initialOffset = 0;
    /**
     * Used only as the scroll animator's duration in milliseconds.
     */
    private static final int updateInterval = 1000;

    /**
     * Pixel sizes are computed once per instance from dp, so they follow the density at
     * construction time. strokeWidth is both the outline stroke and the left inset of each
     * highlight rectangle, which keeps the half of the stroke left of the edge inside the view.
     */
    public final int strokeWidth = DisplayInfo.dpToPx(0.8f);
    /**
     * Gap added after each bitmap before the next item in a row.
     */
    public final int itemSpacing = DisplayInfo.dpToPx(2.0f);
    /**
     * Left padding before the first item of each row; it is also doubled into the highlight width
     * and halved, with integer division, into the highlight's bottom margin.
     */
    public final int horizontalPadding = DisplayInfo.dpToPx(8.0f);
    /**
     * Used as both the x and y corner radius of the highlight outline.
     */
    public final int cornerRadius = DisplayInfo.dpToPx(20.0f);
    /**
     * Target bitmap size for the join icon built in loadTextIcon.
     */
    public final int iconWidth = DisplayInfo.dpToPx(30.0f);
    public final int iconHeight = DisplayInfo.dpToPx(10.0f);
    /**
     * Fill paint for both row texts; every bitmap is also drawn with it.
     */
    public final Paint textPaint;
    /**
     * Captured once from textPaint; bottom minus top is the line height h used in every vertical
     * placement in onDraw.
     */
    public final Paint.FontMetrics fontMetrics;
    /**
     * Reused on every draw instead of being allocated per frame.
     */
    public final RectF firstRowRect = new RectF();
    public final RectF secondRowRect = new RectF();
    /**
     * Stroke-only paint for the rounded outlines.
     */
    public final Paint highlightPaint;
    /**
     * True when the screen is narrower than 390 dp; it lowers the text cap from 6 to 3 characters
     * when a join icon was drawn in that row.
     */
    public final boolean isSmallScreen;
    // 文字
    public String firstText = StringDecoder.decode("");
    /**
     * Second row text. Like firstText, onDraw may overwrite it with a shortened version, so the
     * caller must set it again to show the full text.
     */
    public String secondText = StringDecoder.decode("");

    /**
     * A space followed by a string resource, drawn after each row's text in separatorPaint.
     */
    public final String separatorText;
    public final Paint separatorPaint;
    /**
     * Measured once in the constructor; it widens each highlight rectangle.
     */
    public final float separatorWidth;
    public String subtitle;
    /**
     * When set and gameRoom is on, a user whose isNewGameUser is true gets the join icon in front
     * of the text.
     */
    public boolean showNewGamePlayerIcon;
    /**
     * Selects the row layout: only the join icon, or the member icon, emojis, level icon and
     * badge.
     */
    public boolean gameRoom;
    /**
     * User whose decorations lead the first row; when null the row shows only text with a
     * 6-character cap.
     */
    public NimChatUserInfo firstUserInfo;
    public NimChatUserInfo secondUserInfo;
    public final ArrayList pendingItems = new ArrayList();
    public final ArrayList scrollItems = new ArrayList();
    public final ArrayList cachedItems = new ArrayList();
    /**
     * X cursor of the second row. It is reset to 0 before that row is drawn and advanced by each
     * bitmap's width plus itemSpacing; the text begins at it.
     */
    public int currentXOffset;

    /**
     * Width of firstText in textPaint. The separator and outline appear only when it is above 0,
     * and onDraw updates it only when it truncates the text.
     */
    public float firstTextWidth;
    public float secondTextWidth;
    public final ValueAnimator scrollAnimator;
    /**
     * Draws an outline around the first row's content, provided firstTextWidth is also above 0.
     */
    public boolean firstRowHighlight;
    public boolean secondRowHighlight;
    /**
     * Baseline of the first row's text; the second row uses baselineY plus measuredHeight.
     */
    public float baselineY;
    /**
     * Height from the last height spec seen in onMeasure, used as the vertical offset of the
     * second row.
     */
    public int measuredHeight;
    /**
     * X cursor of the first row, reset at the start of each onDraw.
     */
    public int lastXOffset;

    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Caches of converted bitmaps. Level icons are keyed by level, with anchors and others kept
     * apart; emoji bitmaps are keyed by drawable id; URL icons are keyed by URL.
     */
    public final ChatViewModel<Integer> levelIconCache = new ChatViewModel<Integer>();
    public final ChatViewModel<Integer> anchorLevelIconCache = new ChatViewModel<Integer>();
    public final ChatViewModel<Integer> emojiCache = new ChatViewModel<Integer>();
    public final ChatViewModel<String> avatarCache = new ChatViewModel<String>();
    public final ChatViewModel<String> badgeCache = new ChatViewModel<String>();
    public final ChatViewModel<String> iconCache = new ChatViewModel<String>();

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StringDecoder.decode("VMiaVlwqieeeetraruc");
        // Separator label: a space prepended to this string resource.
        String levelTitle = AppResources.getString5(com.prirerex.lite.vibe.app.R.string.qp0);
        this.separatorText = " ".concat(levelTitle);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; all three paints use 13 sp fake-bold text.
        this.textPaint = new Paint(1);
        this.textPaint.setColor(Color.parseColor(StringDecoder.decode("#FFD22D")));
        this.textPaint.setTextSize(DensityUtils.spToPx(getContext(), 13.0f));
        this.textPaint.setFakeBoldText(true);
        // Font metrics are read once here, so later changes to textPaint's size would not reach
        // the vertical layout in onDraw.
        this.fontMetrics = this.textPaint.getFontMetrics();
        this.separatorPaint = new Paint(1);
        this.separatorPaint.setColor(Color.parseColor(StringDecoder.decode("#FFFFFF")));
        this.separatorPaint.setTextSize(DensityUtils.spToPx(getContext(), 13.0f));
        this.separatorPaint.setFakeBoldText(true);
        // Measured with separatorPaint, the same paint it is drawn with.
        this.separatorWidth = this.separatorPaint.measureText(this.separatorText);
        this.highlightPaint = new Paint(1);
        this.highlightPaint.setColor(Color.parseColor(StringDecoder.decode("#FFD22D")));
        this.highlightPaint.setTextSize(DensityUtils.spToPx(getContext(), 13.0f));
        this.highlightPaint.setFakeBoldText(true);
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeWidth(strokeWidth);
        // 获取屏幕宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float displayDensity = displayMetrics.density;
        float widthPx = displayMetrics.widthPixels;

        // Width in dp. For example, 1080 px at density 3.0 gives 360 dp, below 390, so
        // isSmallScreen is true; 1440 px at 3.5 gives about 411 dp, so it is false.
        float screenWidthDp = widthPx / displayDensity;
        this.isSmallScreen = screenWidthDp < 390f;
        // 创建动画
        this.scrollAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        if (this.scrollAnimator != null) {
            this.scrollAnimator.addUpdateListener(new VerticalMarqueeTextListener(this));
        }
        // 动画监听
        ValueAnimator animator = this.scrollAnimator;
        if (animator != null) {
            animator.addListener(new MarqueeAnimatorListener(this));
        }
        // 动画时长
        ValueAnimator animator2 = this.scrollAnimator;
        if (animator2 != null) {
            // Duration is the 1000 ms updateInterval.
            animator2.setDuration(updateInterval);
        }
    }

    /**
     * Returns the cached bitmap for url, or null while a Glide load runs; each call without a
     * cached entry and with a live activity starts a request. The loaded drawable is scaled to 12
     * by 12 dp and stored, and invalidate() triggers the redraw that finds it. When the host
     * activity is destroyed, no request is made and null is returned.
     */
    public final Bitmap loadAvatarIcon(String url) {
        Bitmap cached = avatarCache.get(url);
        // 优先使用缓存
        if (cached != null) {
            return cached;
        }
        if (!ActivityHelper.isActivityDestroyed(getContext())) {
            // 加载头像
            Glide.with(this)
                    .as(Drawable.class)
                    .load(url)
                    .into(new ImageLoadTargetBase() {
                        // Runs when Glide delivers the image; the cast holds because the request
                        // was built with as(Drawable.class).
                        @Override
                        public void onResourceReady(Object resource, Transition source) {
                            Drawable drawable = (Drawable) resource;
                            Bitmap bitmap = DrawableKt.toBitmap(
                                    drawable,
                                    ViewAndNetUtil.dpToPxInt(12),
                                    ViewAndNetUtil.dpToPxInt(12),
                                    null);
                            avatarCache.put(url, bitmap);
                            VerticalMarqueeView.this.invalidate();
                        }

                        // Drops the cache entry when Glide clears the target, so the next draw
                        // requests the image again.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            avatarCache.remove(url);
                        }
                    });
        }
        return null;
    }

    /**
     * Same flow as loadAvatarIcon but with a 25 by 12 dp bitmap. It returns null without caching
     * or loading when AppUtils.isSupportedDevice() is false.
     */
    public final Bitmap loadBadgeIcon(String url) {
        if (!AppUtils.isSupportedDevice()) {
            return null;
        }
        Bitmap cached = badgeCache.get(url);
        if (cached != null) {
            return cached;
        }
        if (!ActivityHelper.isActivityDestroyed(getContext())) {
            Glide.with(this).as(Drawable.class).load(url)
                    .into(new ImageLoadTargetBase() {
                        @Override
                        public void onResourceReady(Object resource, Transition dataSource) {
                            Drawable drawable = (Drawable) resource;
                            Bitmap bitmap = DrawableKt.toBitmap(
                                    drawable,
                                    ViewAndNetUtil.dpToPxInt(25),
                                    ViewAndNetUtil.dpToPxInt(12),
                                    null);
                            badgeCache.put(url, bitmap);
                            VerticalMarqueeView.this.invalidate();
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            badgeCache.remove(url);
                        }
                    });
        }
        return null;
    }

    /**
     * A null url, as when there is no join icon resource, returns null without touching the cache.
     * Otherwise it follows the loadAvatarIcon flow, sized to iconWidth by iconHeight (30 by 10
     * dp).
     */
    public final Bitmap loadTextIcon(String url) {
        if (url == null) {
            return null;
        }
        Bitmap cached = iconCache.get(url);
        if (cached != null) {
            return cached;
        }
        if (!ActivityHelper.isActivityDestroyed(getContext())) {
            Glide.with(this)
                    .as(Drawable.class)
                    .load(url)
                    .into(new ImageLoadTargetBase() {
                        @Override
                        public void onResourceReady(Object resource, Transition source) {
                            Drawable drawable = (Drawable) resource;
                            Bitmap bitmap = DrawableKt.toBitmap(
                                    drawable,
                                    iconWidth,
                                    iconHeight,
                                    null);
                            iconCache.put(url, bitmap);
                            VerticalMarqueeView.this.invalidate();
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            iconCache.remove(url);
                        }
                    });
        }
        return null;
    }

    /**
     * Builds level icons synchronously. The cache for the user's anchor flag is checked by level;
     * on a miss, LevelIcons supplies a drawable that is scaled to 32 by 12 dp, stored and
     * returned. If there is no drawable for that level, null is returned and nothing is cached, so
     * the lookup repeats on the next draw.
     */
    public final Bitmap loadLevelIcon(NimChatUserInfo userInfo) {
        int intLevel = userInfo.getLevel();
        boolean isAnchor = userInfo.isAnchor();

        ChatViewModel<Integer> cache =
                isAnchor ? anchorLevelIconCache : levelIconCache;
        Bitmap cached = isAnchor ? cache.get(intLevel) : cache.get(intLevel);

        if (cached == null) {
            Drawable drawable = LevelIcons.getLevelIcon(intLevel, isAnchor);
            if (drawable != null) {
                Bitmap bitmap = DrawableKt.toBitmap(drawable,
                        ViewAndNetUtil.dpToPxInt(32),
                        ViewAndNetUtil.dpToPxInt(12),
                        null);
                if (isAnchor) {
                    anchorLevelIconCache.put(intLevel, bitmap);
                } else {
                    levelIconCache.put(intLevel, bitmap);
                }
                return bitmap;
            }
        }
        return cached;
    }

    /**
     * Parses the uid into drawable resource ids via RankIconHelper and returns their bitmaps in
     * that order. Ids whose drawable is missing are left out, so the list may be shorter than the
     * id list.
     */
    public final ArrayList loadEmojiBitmaps(String uid) {
        ArrayList bitmaps = new ArrayList();
        ArrayList<Number> emojiIds = (ArrayList<Number>) RankIconHelper.parseRankIcons(uid);

        for (Number emojiId : emojiIds) {
            Integer key = emojiId.intValue();

            // Cache hit: reuses the bitmap already built for this id.
            if (emojiCache.get(key) != null) {
                Bitmap cached = emojiCache.get(key);
                if (cached != null) {
                    bitmaps.add(cached);
                }
            } else {
                Resources resources = getResources();
                ThreadLocal<TypedValue> typedValue = ResourceDrawables.TYPED_VALUE;
                Drawable drawable = ResourceDrawables.Loader.getDrawable(resources, key, null);
                if (drawable != null) {
                    // Scaled to 60% of intrinsic size and truncated to int. For example, a 40 by
                    // 21 px drawable becomes 24 by 12 px.
                    Bitmap bitmap = DrawableKt.toBitmap(drawable,
                            (int) (drawable.getIntrinsicWidth() * 0.6f),
                            (int) (drawable.getIntrinsicHeight() * 0.6f),
                            null);
                    bitmaps.add(bitmap);
                    emojiCache.put(key, bitmap);
                }
            }
        }
        return bitmaps;
    }

    /**
     * Stops the animator so no more frames reach its listeners for a detached view, then recycles
     * every emoji bitmap and empties the cache. Clearing matters because a later loadEmojiBitmaps
     * would otherwise hand recycled bitmaps to onDraw.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator animator = this.scrollAnimator;
        if (animator != null) {
            animator.cancel();
        }
        ChatViewModel<Integer> cacheX = this.emojiCache;
        // The cache's state picks the locking. None works on the map directly, Concurrent holds
        // the cache's monitor while recycling and clearing, and any other state throws.
        switch (cacheX.state) {
            case None:
                for (Bitmap bitmap : (Collection<Bitmap>) cacheX.storage.values()) {
                    bitmap.recycle();
                }
                this.emojiCache.storage.clear();
                return;
            case Concurrent:
                synchronized (cacheX) {
                    for (Bitmap bitmap2 : (Collection<Bitmap>) cacheX.storage.values()) {
                        bitmap2.recycle();
                    }
                    this.emojiCache.storage.clear();
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Paints the first row at baselineY and the second at baselineY plus measuredHeight, each from
     * left to right. Bitmaps advance an x cursor (lastXOffset, then currentXOffset) by width plus
     * itemSpacing, and the text, separator and outline follow at that cursor. A loader that
     * returns null leaves no gap.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        int truncateLength;
        boolean drewNewGameIcon;
        String badgeIconUrl;
        super.onDraw(canvas);
        this.lastXOffset = 0;
        NimChatUserInfo userInfo = this.firstUserInfo;
        // 如果有用户信息
        if (userInfo != null) {
            // In game rooms only the join icon can be drawn; drewNewGameIcon records whether it
            // was, since that decides the shorter text cap.
            if (this.gameRoom) {
                drewNewGameIcon = false;
                if (this.showNewGamePlayerIcon && userInfo.isNewGameUser()) {
                    IconResource joinIcon = AppResourceUtils.getGameRoomJoinIcon();
                    Bitmap icon = loadTextIcon(joinIcon != null ? joinIcon.url : null);
                    if (icon != null) {
                        float x = this.horizontalPadding + initialOffset + this.lastXOffset;
                        // Vertical placement is y = baselineY - h + 0.63 * icon height, with h =
                        // fontMetrics.bottom - fontMetrics.top. For example, h = 18 px and a 10 px
                        // icon give baselineY - 11.7, so the icon's top sits 11.7 px above the
                        // baseline.
                        float y = this.baselineY
                                - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                                - (icon.getHeight() * 0.63f) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2));

                        canvas.drawBitmap(icon, x, y, this.textPaint);
                        this.lastXOffset += icon.getWidth() + this.itemSpacing;
                        Unit unit1 = Unit.INSTANCE;
                        drewNewGameIcon = true;
                    }
                }
            } else {
                // Order in this branch is member icon, rank emojis, level icon, relation badge;
                // each item shifts the next by its width plus itemSpacing.
                FansInfo memberInfo = userInfo.getMemberInfo();
                if (memberInfo != null) {
                    String iconUrl = memberInfo.getMemberIcon();
                    if (iconUrl != null) {
                        Bitmap icon = loadAvatarIcon(iconUrl);
                        if (icon != null) {

                            float x = this.horizontalPadding + initialOffset + this.lastXOffset;
                            // Centered variant with factor 0.5: a 12 px icon with h = 18 px gives
                            // y = baselineY - 12.
                            float y = this.baselineY
                                    - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                                    - (icon.getHeight() * 0.5f) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2));

                            canvas.drawBitmap(icon, x, y, this.textPaint);
                            this.lastXOffset += icon.getWidth() + this.itemSpacing;
                            Unit unit2 = Unit.INSTANCE;
                        }
                    }
                }

                // Emoji bitmaps are fetched again on every draw, but cached ones cost only a
                // lookup.
                ArrayList<Bitmap> emojis = (ArrayList<Bitmap>) loadEmojiBitmaps(userInfo.getUid());
                for (Bitmap emoji : emojis) {
                    float x = this.horizontalPadding + initialOffset + this.lastXOffset;
                    float y = this.baselineY
                            - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                            - (emoji.getHeight() * 0.63f) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2));

                    canvas.drawBitmap(emoji, x, y, this.textPaint);
                    this.lastXOffset += emoji.getWidth() + this.itemSpacing;
                }

                Bitmap levelIcon = loadLevelIcon(userInfo);
                if (levelIcon == null) {
                } else {
                    // Uses the integer half of the icon height, so a 13 px icon counts as 6. With
                    // h = 18 px that gives y = baselineY - 12.
                    float x = this.horizontalPadding + initialOffset + this.lastXOffset;
                    float num20 = this.baselineY;
                    float y = (num20 - (((this.fontMetrics.bottom -
                            this.fontMetrics.top) / 2) - (levelIcon.getHeight() / 2)
                            + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2.0f)));

                    canvas.drawBitmap(levelIcon, x, y, this.textPaint);
                    this.lastXOffset += levelIcon.getWidth() + this.itemSpacing;
                    Unit unit3 = Unit.INSTANCE;
                }
                // The badge URL is used only when it is non-null and non-empty; an empty icon
                // string skips the badge.
                IntimacyRelationInfo nobleInfo = userInfo.getIntimacyRelationInfo();
                String nobleIconUrl = null;
                if (nobleInfo != null) {
                    String icon2 = nobleInfo.getIcon();
                    String icon3 = icon2;
                    if (icon3 != null && icon3.length() > 0) {
                        nobleIconUrl = icon2;
                    }
                }
                badgeIconUrl = nobleIconUrl;
                if (badgeIconUrl == null) {
                } else {
                    Bitmap icon4 = loadBadgeIcon(badgeIconUrl);
                    if (icon4 == null) {
                    } else {
                        float x = this.horizontalPadding + initialOffset + this.lastXOffset;
                        float num31 = this.baselineY;
                        float y = (num31 - (((this.fontMetrics.bottom -
                                this.fontMetrics.top) / 2) - (icon4.getHeight() * 0.5f)
                                + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2.0f)));

                        canvas.drawBitmap(icon4, x, y, this.textPaint);
                        this.lastXOffset += icon4.getWidth() + this.itemSpacing;
                        Unit unit4 = Unit.INSTANCE;
                    }
                }
                // Outside game rooms the short cap never applies.
                drewNewGameIcon = false;
            }
            Unit unit5 = Unit.INSTANCE;
            // The cap is 3 characters only on a small screen after the join icon was drawn;
            // otherwise it is 6.
            truncateLength = this.isSmallScreen && drewNewGameIcon ? 3 : 6;
        } else {
            truncateLength = 6;
        }
        // Text longer than the cap is cut to the cap and given a decoded suffix, and its width is
        // remeasured. The shortened string replaces firstText, so the full text is gone after the
        // first such draw. For example, with cap 6 an 8-character text keeps its first 6
        // characters.
        if (this.firstText.length() > truncateLength) {
            String substring = this.firstText.substring(0, truncateLength);
            this.firstText = substring + StringDecoder.decode("...");
            this.firstTextWidth = this.textPaint.measureText(this.firstText);
        }
        String firstText = this.firstText;
        // The text begins after all bitmaps of the row.
        float firstTextX = this.horizontalPadding + initialOffset + this.lastXOffset;
        float firstTextY = this.baselineY;
        canvas.drawText(firstText, firstTextX, firstTextY, this.textPaint);

        // The separator and outline depend on a positive width. A width that the caller left at 0
        // and that truncation did not set hides both.
        if (this.firstTextWidth > 0) {
            float separatorX = this.horizontalPadding + initialOffset
                    + this.lastXOffset + this.firstTextWidth;
            canvas.drawText(this.separatorText, separatorX, this.baselineY, separatorPaint);
            if (this.firstRowHighlight) {
                // The outline spans from strokeWidth to past the separator plus two paddings.
                // Vertically it runs from one line height above the baseline to fontMetrics.bottom
                // plus half the padding below it. For example, padding 16, lastXOffset 40, text 60
                // and separator 30 give right = 60 + 30 + 32 + 40 = 162.
                float highlightRadius = strokeWidth + 0.0f;
                firstRowRect.left = highlightRadius;
                firstRowRect.top = this.baselineY -
                        (this.fontMetrics.bottom - this.fontMetrics.top);

                firstRowRect.right = this.firstTextWidth + 0.0f
                        + this.separatorWidth + (this.horizontalPadding * 2) + lastXOffset;
                this.firstRowRect.bottom = this.baselineY +
                        this.fontMetrics.bottom + (horizontalPadding / 2);
                canvas.drawRoundRect(this.firstRowRect,
                        this.cornerRadius, this.cornerRadius, this.highlightPaint);
            }
        }
        // The second row uses its own cursor, starting again at 0.
        this.currentXOffset = 0;
        NimChatUserInfo userInfo2 = this.secondUserInfo;
        // Default cap of 6; only a drawn join icon on a small screen lowers it to 3.
        int truncateLength3 = 6;
        float x2;
        float y2;
        if (userInfo2 != null) {
            if (this.gameRoom) {
                if (this.showNewGamePlayerIcon && userInfo2.isNewGameUser()) {
                    IconResource joinIcon = AppResourceUtils.getGameRoomJoinIcon();
                    Bitmap icon5 = loadTextIcon(joinIcon != null ? joinIcon.url : null);
                    if (icon5 != null) {
                        float x = this.horizontalPadding + initialOffset + this.currentXOffset;
                        // Same placement as in the first row, moved down by measuredHeight.
                        float y = this.baselineY
                                - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                                - (icon5.getHeight() * 0.63f) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2)) + measuredHeight;

                        canvas.drawBitmap(icon5, x, y, this.textPaint);
                        this.currentXOffset += icon5.getWidth() + this.itemSpacing;
                        Unit unit6 = Unit.INSTANCE;
                        truncateLength3 = this.isSmallScreen ? 3 : 6;
                    }
                } else {
                    Unit unit7 = Unit.INSTANCE;
                }
            } else {
                // Same order as the first row (member icon, emojis, level icon, badge), with each
                // y shifted down by measuredHeight.
                FansInfo memberInfo = userInfo2.getMemberInfo();
                if (memberInfo != null) {
                    String memberIcon = memberInfo.getMemberIcon();
                    if (memberIcon != null) {
                        Bitmap icon2 = loadAvatarIcon(memberIcon);
                        if (icon2 != null) {
                            x2 = this.horizontalPadding + initialOffset + this.currentXOffset;
                            y2 = this.baselineY
                                    - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                                    - (icon2.getHeight() * 0.5f) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2)) + measuredHeight;
                            canvas.drawBitmap(icon2, x2, y2, this.textPaint);
                            this.currentXOffset += icon2.getWidth() + this.itemSpacing;
                            Unit unit8 = Unit.INSTANCE;
                        }
                    }
                }
                ArrayList<Bitmap> _emojis = (ArrayList<Bitmap>) loadEmojiBitmaps(userInfo2.getUid());
                Iterator<Bitmap> _iterator = _emojis.iterator();
                while (_iterator.hasNext()) {
                    Bitmap element = _iterator.next();
                    x2 = this.horizontalPadding + initialOffset + this.currentXOffset;
                    y2 = this.baselineY
                            - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                            - (element.getHeight() * 0.63f) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2)) + measuredHeight;
                    canvas.drawBitmap(element, x2, y2, this.textPaint);
                    this.currentXOffset += element.getWidth() + this.itemSpacing;
                }
                Bitmap levelIcon = loadLevelIcon(userInfo2);
                if (levelIcon == null) {
                } else {
                    x2 = this.horizontalPadding + initialOffset + this.currentXOffset;
                    y2 = this.baselineY
                            - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                            - (levelIcon.getHeight() / 2) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2.0f)) + measuredHeight;
                    canvas.drawBitmap(levelIcon, x2, y2, this.textPaint);
                    this.currentXOffset += levelIcon.getWidth() + this.itemSpacing;
                    Unit unit9 = Unit.INSTANCE;
                }
                IntimacyRelationInfo nobleInfo = userInfo2.getIntimacyRelationInfo();
                String nobleIconUrl = null;
                if (nobleInfo != null) {
                    String icon3 = nobleInfo.getIcon();
                    if (icon3 != null && icon3.length() > 0) {
                        nobleIconUrl = icon3;
                    }
                }
                badgeIconUrl = nobleIconUrl;
                if (badgeIconUrl == null) {
                    Unit unit11 = Unit.INSTANCE;
                } else {
                    Bitmap _icon = loadBadgeIcon(badgeIconUrl);
                    if (_icon == null) {
                    } else {
                        x2 = this.horizontalPadding + initialOffset + this.currentXOffset;
                        y2 = this.baselineY
                                - (((this.fontMetrics.bottom - this.fontMetrics.top) / 2)
                                - (_icon.getHeight() * 0.5f) + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2.0f)) + measuredHeight;
                        canvas.drawBitmap(_icon, x2, y2, this.textPaint);
                        this.currentXOffset += _icon.getWidth() + this.itemSpacing;
                        Unit unit10 = Unit.INSTANCE;
                    }
                }
                truncateLength3 = 6;
            }
        }
        // Same truncation as in the first row, overwriting secondText and secondTextWidth.
        if (this.secondText.length() > truncateLength3) {
            String substring2 = this.secondText.substring(0, truncateLength3);
            this.secondText = substring2 + StringDecoder.decode("...");
            this.secondTextWidth = this.textPaint.measureText(this.secondText);
        }
        String textToDraw2 = this.secondText;
        x2 = this.horizontalPadding + initialOffset + currentXOffset;
        // The text sits one measured height below the first row's baseline.
        y2 = this.baselineY + measuredHeight;
        canvas.drawText(textToDraw2, x2, y2, this.textPaint);
        if (this.secondTextWidth > 0) {
            x2 = this.horizontalPadding + initialOffset + currentXOffset + secondTextWidth;
            canvas.drawText(separatorText, x2, this.baselineY + measuredHeight, separatorPaint);
            if (this.secondRowHighlight) {
                // The outline is built like the first row's, shifted down by measuredHeight and
                // widened by currentXOffset.
                this.secondRowRect.left = 0.0f + strokeWidth;
                this.secondRowRect.top = (this.baselineY
                        + measuredHeight) - (fontMetrics.bottom - fontMetrics.top);
                this.secondRowRect.right = 0.0f + this.secondTextWidth
                        + this.separatorWidth + (horizontalPadding * 2) + currentXOffset;
                this.secondRowRect.bottom = (this.baselineY
                        + measuredHeight) + fontMetrics.bottom + (horizontalPadding / 2);
                canvas.drawRoundRect(this.secondRowRect, this.cornerRadius, this.cornerRadius, this.highlightPaint);
            }
        }
    }

    /**
     * The measured dimensions come from the superclass; the height size from the spec is kept as
     * the gap between the two row baselines.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Sets a ClickHandler, built from this view, 1 and the listener, as the view's click listener,
     * replacing any set earlier.
     */
    public final void setOnContentClickListener(Function1<? super String, Unit> listener) {
        this.setOnClickListener(new ClickHandler(this, 1, listener));
    }

    /**
     * Getter and Setter
     */
    public final int getCurrentXOffset() {
        // After a draw, holds the second row's total bitmap width including spacing.
        return this.currentXOffset;
    }

    /**
     * A value set here is replaced with 0 before the second row is next drawn.
     */
    public final void setCurrentXOffset(int value) {
        this.currentXOffset = value;
    }

    /**
     * After a draw, holds the first row's total bitmap width including spacing.
     */
    public final int getLastXOffset() {
        return this.lastXOffset;
    }

    /**
     * Reset to 0 at the start of every onDraw, so a value set here does not move the drawn row.
     */
    public final void setLastXOffset(int value) {
        this.lastXOffset = value;
    }

    public final boolean getShowNewGamePlayerIcon() {
        return this.showNewGamePlayerIcon;
    }

    /**
     * Read during onDraw, so the change shows at the next draw.
     */
    public final void setShowNewGamePlayerIcon(boolean value) {
        this.showNewGamePlayerIcon = value;
    }

    /**
     * Switches both rows between their two layouts at the next draw.
     */
    public final void setGameRoom(boolean value) {
        this.gameRoom = value;
    }

    /**
     * Starts the next scroll (VerticalMarqueeStartTask: the scroll animator, when it exists).
     */
    public final void startTask() {
        // run() is called directly, so the task executes at once on the calling thread rather than
        // being posted.
        new VerticalMarqueeStartTask(this).run();
    }

}
