/*
 * Supplies user cards to a SwipeCardLayout. createView inflates one card, sizes it to the screen,
 * stores a ViewHolder both as the view's tag and in the holder field, and attaches the click
 * listeners. bindView reads that tag back and fills the card from a UserInfo, or hides the card's
 * content when there is none. skip() uses the holder field to reach the card's parent SwipeLayout
 * and swipe the card out. The adapter and its base share one LinkedList.
 */
package app.contacts.list;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout;
import com.prirerex.lite.vibe.app.internal.widget.swipecard.SwipeLayout;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lib.images.LayoutInflaterProvider;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

import apputil.AppUtils;
import StringDecoder.StringDecoder;
import app.core4.ClickUtils;
import app.core4.DensityUtils;
import app.ui12.FeatureFlags;
import app.core4.Logger;
import app.skin.resources.StringResources;
import app.core4.ToastHelper;
import app.image5.ImageLoader;
import app.settings4.UserStatus2;
import app.prefs3.AppPrefs;
import app.util7.UiHelper;
import display.DisplayInfo;
import app.svga.CommonUtils;
import session.UserSession;

import app.dialog.internal.ViewUtils;

public final class SwipeCardAdapter2 extends SwipeCardLayout.Adapter<UserInfo> {
    /**
     * Replaced on every createView call, so it always points at the most recently created card,
     * and skip() acts on that card.
     */
    public ViewHolder holder;
    public OnItemClickListener<UserInfo> itemClickListener;
    public final Context context;
    public final LinkedList<UserInfo> data;

    public SwipeCardAdapter2(Context context) {
        this(context, new LinkedList<>());
    }

    // The same list is handed to the base adapter and kept here
    private SwipeCardAdapter2(Context context, LinkedList<UserInfo> list) {
        super(list);
        this.context = context;
        data = list;
    }

    // Shows either the follow button or the video animation, depending on the feature flag
    public static void bindFollowOrVideo(ViewHolder holder) {
        // When video is hidden, the animation is made invisible and keeps its space, while the
        // follow icon is shown. Otherwise the follow icon is removed from the layout altogether.
        // Each branch also sets its own label string.
        boolean videoHidden = FeatureFlags.isVideoHidden();
        TextView followText = holder.followText;
        ImageView followIcon = holder.followIcon;
        SVGAImageView videoAnim = holder.videoAnim;
        if (videoHidden) {
            ViewUtils.invisible(videoAnim);
            ViewUtils.visible(followIcon);
            followText.setText(StringResources.getString(R.string.j75));
        } else {
            ViewUtils.visible(videoAnim);
            ViewUtils.gone(followIcon);
            followText.setText(StringResources.getString(R.string.jx4));
        }
    }

    @Override
    public final void bindView(View view, int position, UserInfo info) {
        // The holder comes from the tag set in createView. A view without one is left untouched.
        ViewHolder holder = null;
        Object tag;
        if (view != null) {
            tag = view.getTag();
        } else {
            tag = null;
        }
        if (tag instanceof ViewHolder) {
            holder = (ViewHolder) tag;
        }
        if (holder != null) {
            // Starts as VISIBLE (0) and becomes GONE (8) only when the address is empty.
            int addressVisibility = 0;
            boolean hasInfo = info != null;
            View content = holder.content;
            // The content is shown only when there is a user, and the rest of the binding is
            // skipped for a null info.
            FeatureFlags.setShown(content, hasInfo);
            if (info != null) {
                bindFollowOrVideo(holder);
                int followRes = CommonUtils.isArrow(info.getFollowStatus()) ? R.mipmap.l8n : R.mipmap.l8g;
                holder.followIcon.setImageResource(followRes);
                ImageLoader.loadTransformed(this.context, holder.avatar, info.getAvatarUrl(), 24.0F, null, null, null, 240);
                // For example, nickname "Al" with age 25 gives "Al,25". An age of 0 or below shows
                // the nickname alone.
                String name = info.getAge() > 0 ? info.getNickName() + "," + info.getAge() : info.getNickName();
                holder.nameText.setText(name);
                UserStatus2 onlineStatus = info.getUserOnlineStatus();
                TextView statusText = holder.statusText;
                UiHelper.applyStatusToView(statusText, onlineStatus);
                statusText.setText(UiHelper.INSTANCE.getStatusText(info.getUserOnlineStatus()));
                int length = info.getAddressNew().length();
                TextView addressText = holder.addressText;
                if (length == 0) {
                    addressVisibility = 8;
                } else {
                    addressText.setText(info.getAddressNew());
                }
                addressText.setVisibility(addressVisibility);
                // The content view carries the bound user as its tag.
                content.setTag(info);
                boolean restricted = AppUtils.isRestrictedMode();
                // lis is the default and stays in restricted mode. Status 0 or 2 gives liw, and
                // status 1 keeps lis. Any other status gives liw only if the user is not VIP and
                // there is either no current user or one who is not a repurchaser. For example,
                // status 3 with a non-VIP user and no current user gives liw.
                int greetRes = R.mipmap.lis;
                if (!restricted) {
                    Logger.log(StringDecoder.decode("MladhealaAtctpWr"), StringDecoder.decode("uaeadth: Cpt") + info.getGreetingStatus());
                    int greetingStatus = info.getGreetingStatus();
                    if (greetingStatus != 0) {
                        if (greetingStatus != 1) {
                            if (greetingStatus != 2) {
                                if (!UserSession.isVip()) {
                                    UserInfo me = UserSession.currentUser();
                                    if (me == null || !me.isRepurchase()) {
                                        greetRes = R.mipmap.liw;
                                    }
                                }
                            } else {
                                greetRes = R.mipmap.liw;
                            }
                        }
                    } else {
                        greetRes = R.mipmap.liw;
                    }
                }
                holder.greetIcon.setImageResource(greetRes);
                // The guide is considered only while isPrivacyAccepted returns false.
                boolean guideClicked = AppPrefs.isPrivacyAccepted();
                View guideLayout = holder.guideLayout;
                // Only the first card can show the guide. Every other position hides the guide
                // layout and both guide icons.
                if (position == 0) {
                    if (!guideClicked) {
                        // The animator block below still runs when the guide is hidden here, so a
                        // hidden guide is animated too.
                        if (!AppPrefs.isGuideDisabled() && !FeatureFlags.isVideoHidden()) {
                            ViewUtils.visible(guideLayout);
                        } else {
                            ViewUtils.gone(guideLayout);
                        }
                        // The running animator is kept as the tag so it is started only once
                        if (guideLayout.getTag() == null) {
                            // Moves the guide 0 → 30 → 0 over 1000 ms on the decoded property.
                            // Repeat mode 2 is ValueAnimator.REVERSE and a count of -1 is
                            // INFINITE, so it bobs without end.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(guideLayout, StringDecoder.decode("tilnastYnaro"),
                                    new float[]{0.0F, 30.0F, 0.0F});
                            animator.setRepeatMode(2);
                            animator.setRepeatCount(-1);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setDuration(1000L);
                            animator.start();
                            guideLayout.setTag(animator);
                            // The animator runs only while the guide is attached to a window
                            guideLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                    // A detach cancels the animator, so a later attach restarts
                                    // it, but only if it is not already running.
                                    if (!animator.isStarted()) {
                                        animator.start();
                                    }
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    animator.cancel();
                                }
                            });
                        }
                    } else {
                        ViewUtils.gone(guideLayout);
                    }
                } else {
                    ViewUtils.gone(guideLayout);
                    ViewUtils.gone(holder.guideIcon);
                    ViewUtils.gone(holder.guideExtraIcon);
                }
                boolean real = info.isReal();
                // The badge is shown only for users marked real.
                FeatureFlags.setShown(holder.realBadge, real);
            }
        }
    }

    @Override
    public final View createView() {
        Context context = this.context;
        LayoutInflater inflater = LayoutInflaterProvider.get(context);
        ViewHolder viewHolder = null;
        View view = inflater.inflate(R.layout.s6i, null);
        View content = (ConstraintLayout) view.findViewById(R.id.d9z);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        // The card spans the screen width less 20dp. If dp2px turns 20dp into 60px, a 1080px
        // screen gives a width of 1020px.
        layoutParams.width = DisplayInfo.screenWidth - DensityUtils.dp2px(context, 20.0F);
        layoutParams.topMargin = DensityUtils.dp2px(context, 96.0F);
        WindowManager windowManager;
        // An Activity provides its own window manager. Any other context looks one up as a system
        // service.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
        } else {
            windowManager = (WindowManager) context.getSystemService(StringDecoder.decode("wnoiwd"));
        }
        Display defaultDisplay;
        if (windowManager != null) {
            defaultDisplay = windowManager.getDefaultDisplay();
        } else {
            defaultDisplay = null;
        }
        int defaultBarHeight = 0;
        int screenHeight;
        if (defaultDisplay == null) {
            screenHeight = 0;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics reports the full physical height, including system bars, which is why
            // a bar height is subtracted below.
            defaultDisplay.getRealMetrics(metrics);
            screenHeight = metrics.heightPixels;
        }
        Resources resources = context.getResources();
        // Looks up a dimension in the android package. An identifier of 0 means it was not found,
        // and then 0 is subtracted in its place.
        int identifier = resources.getIdentifier(StringDecoder.decode("noegrvaihitib__htagna"), StringDecoder.decode("demni"),
                StringDecoder.decode("android"));
        // Height = real height − bar − top margin − 68dp. For example, with 2400px, a 132px bar, a
        // 288px margin (96dp) and 204px (68dp), the height is 1776px.
        layoutParams.height = screenHeight - (identifier > 0 ? resources.getDimensionPixelSize(identifier) : defaultBarHeight)
                - layoutParams.topMargin - DensityUtils.dp2px(context, 68.0F);
        content.setLayoutParams(layoutParams);
        // The tag is what bindView reads back. The field is what skip() uses.
        view.setTag(this.holder = new ViewHolder(view));
        ViewHolder holder = this.holder;
        if (holder != null) {
            viewHolder = holder;
        }
        ClickUtils.setOnClick(viewHolder.followIcon, new FollowButtonClickAction(viewHolder));
        ConstraintLayout cardContent = viewHolder.content;
        cardContent.setOnClickListener(new CardContentClickListener(cardContent, this, viewHolder));
        ImageView greetIcon = viewHolder.greetIcon;
        greetIcon.setOnClickListener(new GreetClickListener(greetIcon, this, viewHolder));
        ImageView skipIcon = viewHolder.skipIcon;
        skipIcon.setOnClickListener(new SkipClickListener(skipIcon, this));
        SVGAImageView videoAnim = viewHolder.videoAnim;
        videoAnim.setOnClickListener(new VideoCallClickListener(videoAnim, this, viewHolder));
        GreetAnimationCallback callback = new GreetAnimationCallback(viewHolder);
        viewHolder.greetAnim.setCallback(callback);
        return view;
    }

    public final void skip() {
        // When the base adapter has no current item, a toast is shown and nothing is swiped.
        if (currentItem == null) {
            ToastHelper.show(context.getString(R.string.qxw));
            return;
        }
        ViewHolder holder = this.holder;
        ViewHolder none = null;
        // The swipe happens only when the newest card's root sits directly inside a SwipeLayout.
        if ((holder == null ? null : holder).root.getParent() instanceof SwipeLayout) {
            ViewHolder current = this.holder;
            ((SwipeLayout) (current != null ? current : none).root.getParent()).swipeOut();
        }
    }

    /**
     * Finds every child view once, when the card is built. content uses the same id that
     * createView sized.
     */
    public static final class ViewHolder {
        public final View root;
        public final ImageView avatar;
        public final ImageView followIcon;
        public final TextView followText;
        public final ImageView greetIcon;
        public final SVGAImageView greetAnim;
        public final ImageView skipIcon;
        public final TextView nameText;
        public final SVGAImageView videoAnim;
        public final TextView statusText;
        public final TextView addressText;
        public final ConstraintLayout content;
        public final LinearLayout guideLayout;
        public final ImageView guideExtraIcon;
        public final ImageView guideIcon;
        public final ImageView realBadge;

        public ViewHolder(View root) {
            this.root = root;
            avatar = (ImageView) root.findViewById(R.id.ohi);
            followIcon = (ImageView) root.findViewById(R.id.o8w);
            followText = (TextView) root.findViewById(R.id.heu);
            greetIcon = (ImageView) root.findViewById(R.id.ofi);
            greetAnim = (SVGAImageView) root.findViewById(R.id.h85);
            skipIcon = (ImageView) root.findViewById(R.id.o92);
            nameText = (TextView) root.findViewById(R.id.hsp);
            videoAnim = (SVGAImageView) root.findViewById(R.id.ohr);
            statusText = (TextView) root.findViewById(R.id.hsk);
            addressText = (TextView) root.findViewById(R.id.hsd);
            content = (ConstraintLayout) root.findViewById(R.id.d9z);
            guideLayout = (LinearLayout) root.findViewById(R.id.ojk);
            guideExtraIcon = (ImageView) root.findViewById(R.id.of5);
            guideIcon = (ImageView) root.findViewById(R.id.of1);
            realBadge = (ImageView) root.findViewById(R.id.odn);
        }
    }
}
