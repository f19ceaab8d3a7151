/*
 * Binds an anchor profile card in the live room: avatar, blurred avatar backdrop, nickname,
 * country, age and gender badge, and level icon, plus click handling for the card and a follow
 * button. bindView must run first because it looks up every view field the other methods use. The
 * static bindAnchorInfo fills the views from an AnchorInfo, and resetViews puts them back to a
 * placeholder state. A reset happens on each room info update and whenever an event-bus ValueBox
 * with code 4121 arrives on the main thread.
 */
package app.live.room2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.core4.LevelIcons;
import app.core4.Logger;
import app.event2.Subscribe;
import app.image5.ImageLoader;
import app.live.base.RoomPresenter;
import app.live.ctrl.ValueBox;
import app.live.gift2.ClickActionListener;
import app.avatar.AvatarLoader;
import app.service.ServiceRegistry;
import app.ui12.ActivityHelper;
import app.ui12.ViewAndNetUtil;
import live.audit.LiveRoomActions;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import bitmap.BlurTransformation;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Renders the anchor info area of the live room.
 */
@Subscribe
public final class AnchorCardHolder extends RoomPresenter {

    public static final String TAG = StringDecoder.StringDecoder.decode("d-q").concat(AnchorCardHolder.class.getSimpleName());
    public ConstraintLayout rootLayout;
    public ImageView avatarView;
    public ImageView backgroundView; // Blurred copy of the avatar
    public TextView nicknameView;
    public ImageView levelIcon;
    public TextView countryView;
    public TextView followButton;
    public TextView followLabel;

    public TextView ageView;

    public AnchorCardHolder(View itemView, LifecycleOwner lifecycleOwner) {
        super(itemView, lifecycleOwner);
    }

    @Override
    public final void onRelease() {

    }

    /**
     * Discards the incoming room info and only resets, so whatever was shown for the previous room
     * is cleared before new anchor data is bound.
     */
    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo roomInfo) {
        // Clear previous view
        resetViews();
    }

    /**
     * Restores the placeholder avatar and hides the whole card along with country, age and level.
     * The blurred backdrop, follow button and age badge styling are left as they were.
     */
    public final void resetViews() {
        // Clear previous view
        avatarView.setImageResource(R.mipmap.st_);
        rootLayout.setVisibility(View.GONE);
        nicknameView.setText(StringDecoder.StringDecoder.decode(""));
        countryView.setVisibility(View.GONE);
        ageView.setVisibility(View.GONE);
        levelIcon.setVisibility(View.GONE);

        Logger.i(StringDecoder.StringDecoder.decode("dq-live"), StringDecoder.StringDecoder.decode("l,ie-Usdnrteveei"));
    }


    /**
     * Static and takes the holder explicitly, so callers pass the instance to fill. Every view
     * field must already be set by bindView.
     */
    public static final void bindAnchorInfo(AnchorCardHolder holder, AnchorInfo anchorInfo) {
        // Both image loads are skipped when the host isn't active, while all text and visibility
        // updates below still run.
        if (ActivityHelper.isActive(holder.host)) {
            // The last argument is the default-value mask; the five values before it are placeholders
            ImageLoader.loadWithPlaceholder(holder.getContext(), holder.avatarView, anchorInfo.getAvatarUrl(), 0.0F, 0, 0, false, false, 248);

            Context c = holder.getContext();
            RequestBuilder<Drawable> requestBuilder = Glide.with(c)
                    .load(anchorInfo.getAvatarUrl());

            // A second Glide request fetches the same avatar URL and applies a blur transformation
            // before drawing into the backdrop view.
            BlurTransformation bTation = new BlurTransformation(25, 5);
            RequestBuilder<Drawable> r
                    = requestBuilder.apply(new RequestOptions().transform(bTation));
            r.into(holder.backgroundView);
        }
        holder.nicknameView.setText(anchorInfo.getNickname());
        holder.nicknameView.setVisibility(View.VISIBLE);
        // Country is shown only when it is non-null and non-empty. The text is still assigned
        // afterwards, so a hidden view may hold an empty or null value.
        if (anchorInfo.getCountry() != null && !anchorInfo.getCountry().isEmpty()) {
            holder.countryView.setVisibility(View.VISIBLE);
        } else {
            holder.countryView.setVisibility(View.GONE);
        }
        holder.countryView.setText(anchorInfo.getCountry());

        // A non-positive age yields empty text. The view is still shown when a gender flag is set;
        // for example, age 0 with isMale true shows a male badge with no number, while age 0 with
        // neither flag hides it.
        holder.ageView.setText(anchorInfo.getAge() > 0 ? String.valueOf(anchorInfo.getAge()) : StringDecoder.StringDecoder.decode(""));
        holder.ageView.setVisibility((anchorInfo.getAge() > 0 || anchorInfo.isMale() || anchorInfo.isFemale()) ? View.VISIBLE : View.GONE);

        // Male is checked before female, so if both flags are true the male styling wins. If the
        // icon drawable comes back null, the background and icon from the previous bind are kept.
        if (anchorInfo.isMale()) {
            Drawable maleDrawable = AvatarLoader.getDrawable(holder.getContext(), R.mipmap.l7x);
            if (maleDrawable != null) {
                holder.ageView.setBackgroundResource(R.drawable.bgu);
                holder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(maleDrawable, null, null, null);
            }
        } else if (anchorInfo.isFemale()) {
            Drawable femaleDrawable = AvatarLoader.getDrawable(holder.getContext(), R.mipmap.l7r);
            if (femaleDrawable != null) {
                holder.ageView.setBackgroundResource(R.drawable.bgz);
                holder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(femaleDrawable, null, null, null);
            }
        } else {
            holder.ageView.setBackgroundResource(0);
            holder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }


        // A level of 0 counts as valid and is shown; only negative levels hide the icon before the
        // loader is asked to fill it.
        ViewAndNetUtil.setVisibleOrGone(holder.levelIcon, anchorInfo.getAnchorLevel() >= 0);

        List<LevelConfig> levelConfigs = LevelIcons.primaryLevels;
        LevelIcons.loadLevelIcon(
                anchorInfo.getAnchorLevel(),
                holder.levelIcon,
                true
        );
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ValueBox event) {
        // Only code 4121 is handled; every other ValueBox event is ignored.
        if (event.getCode() == 4121) {
            Logger.i(TAG, StringDecoder.StringDecoder.decode("EOCi _OheOAlN_ TNeIeMd_vHEn EiVFNdGR"));
            resetViews();
        }
    }

    /**
     * Looks up every view field, so it must run before resetViews, bindAnchorInfo or any event
     * delivery touches those views.
     */
    @Override
    public final void bindView(View itemView) {
        rootLayout = itemView.findViewById(R.id.dnt);
        avatarView = itemView.findViewById(R.id.ohl);
        backgroundView = itemView.findViewById(R.id.ohz);
        nicknameView = itemView.findViewById(R.id.hsi);
        ageView = itemView.findViewById(R.id.hva);
        levelIcon = itemView.findViewById(R.id.oag);
        countryView = itemView.findViewById(R.id.hs7);
        followButton = itemView.findViewById(R.id.hlj);
        followLabel = itemView.findViewById(R.id.hli);

        // This handler and the next only make the clicked view unclickable for a short time and
        // take no other action.
        itemView.findViewById(R.id.m54).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setClickable(false);
                // Ignore further clicks for 600 ms
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });
        itemView.findViewById(R.id.m5_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setClickable(false);
                // Ignore further clicks for 600 ms
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });

        // A tap anywhere on the card is handed to a shared ClickActionListener, created with the
        // argument 1.
        rootLayout.setOnClickListener(new ClickActionListener(1));
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The button is disabled before the follow request and turned back on by the
                // timer, whatever the follow result is.
                view.setClickable(false);
                LiveRoomActions s = ServiceRegistry.getService(
                        LiveRoomActions.class);
                // Falls back to an empty uid when room params or the anchor uid are missing, so
                // follow always receives a non-null string.
                String anchorUid = roomParams == null ? null : roomParams.getAnchorUid();
                // Passes a ProfileFragment built around this holder as the last argument to the
                // follow call.
                s.follow(anchorUid == null ? StringDecoder.StringDecoder.decode("") : anchorUid, StringDecoder.StringDecoder.decode("l_o_evdepdppiu_une-gi"), new ProfileFragment(AnchorCardHolder.this));
                // Ignore further clicks for 600 ms
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });
    }

}
