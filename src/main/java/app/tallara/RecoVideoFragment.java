/*
 * Plays one recommended video in a fragment. bindViews reads the video entity and an int position
 * from the fragment arguments, and setupVideo builds a PlayerManager on the inline player view,
 * picks the stream URL and starts playback. The cover image and loading animation stay up until
 * the player's callbacks report progress past the first frame. Playback events go to TallaRaLogger
 * under the entity's uid and the key from getItemKey. The one playerListener is detached in
 * pausePlayback (on onPause or a CallDelayCheckEvent) and re-attached in onResume, and several
 * boolean flags make some reports happen only once per fragment instance.
 */
package app.tallara;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import gif.GifDecodeOptions;

import StringUtils.StringContains;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.event2.BindEventBus;
import app.calltask.SessionConfig;
import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.selnorel.RecoVideoPageHolder;
import app.image5.ImageLoader;
import app.model.data.CallDelayCheckEvent;
import app.player5.PlayerManager;
import app.player6.MediaUtils;
import app.player6.PlayerController;
import app.player6.PlayerListener;
import app.ui12.ActivityHelper;
import app.ui12.ViewAndNetUtil;

import app.chat.filter.BaseFragment;

import com.prirerex.lib.images.ResourceLoader;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.opensource.svgaplayer.SVGAImageView;

import app.serialize.AppHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

import listeners.FragmentClickListener;

import logging.LogHelper;

import org.greenrobot.eventbus.ThreadMode;

import transform.CropTransformation;

import unnamed.ReflectionUtils;

/**
 * Plays one recommended video. A cover and loading overlay show until the first frame renders, and
 * play request, start, progress, end and failure are reported to TallaRaLogger.
 */
@BindEventBus
public final class RecoVideoFragment extends BaseFragment {
    /**
     * The view the player is attached to. setupVideo copies inlinePlayerView into it before
     * calling initPlayer, and initPlayer and onResume do nothing while it is null.
     */
    public StyledPlayerView playerView;
    public StyledPlayerView inlinePlayerView;
    public ImageView coverView;
    public RelativeLayout loadingLayout;
    public SVGAImageView svgaView;
    public ConstraintLayout rootLayout;
    public TextView priceView;
    public View footerView;

    /**
     * Set from the arguments in bindViews. getItemKey, setupVideo, setCoverVisible and the other
     * readers call its getters directly, so the arguments must carry it.
     */
    public RecoVideoEntity video;
    /**
     * Read from the arguments, with 0 when there are none; the shown code only logs it.
     */
    public int index;
    /**
     * Set once the near-end event has been reported, so onPositionChanged reports it at most once
     * per instance; nothing resets it.
     */
    public boolean progressReported;
    /**
     * Chosen in setupVideo; onResume restarts playback only while this has a nonzero length.
     */
    public String playUrl = StringDecoder.decode("");
    public String videoId = StringDecoder.decode("");
    /**
     * Set in setupVideo to one of two labels for the chosen stream kind. It is passed to
     * startPlaySession and logPlayEnd.
     */
    public String playType = StringDecoder.decode("");
    /**
     * Replaced by a new manager each time initPlayer runs, including the rebuild in onError.
     */
    public PlayerManager playerController;
    /**
     * Once true, pausePlayback and startPlayback no longer bring the cover back. Most onStatus and
     * onIsPlayingChanged branches act only after it is set, and nothing resets it.
     */
    public boolean firstFrameRendered;
    /**
     * Guards startPlaySession so a session is reported only on the first startPlayback, even
     * though onResume calls startPlayback again.
     */
    public boolean statsReported;
    /**
     * Set by onError and cleared by onRenderedFirstFrame and by one onStatus branch.
     */
    public boolean playFailed;

    @Override
    public final int getLayoutId() {
        return R.layout.s3p;
    }

    /**
     * Each findViewById yields null when contentView is null, so every view field may stay null,
     * and later code checks each one before use.
     */
    @Override
    public final void bindViews() {
        View parentView = this.contentView;
        this.inlinePlayerView = parentView != null ? (StyledPlayerView) parentView.findViewById(R.id.h_x) : null;
        View parentView2 = this.contentView;
        this.coverView = parentView2 != null ? (ImageView) parentView2.findViewById(R.id.o__) : null;
        View parentView3 = this.contentView;
        this.loadingLayout = parentView3 != null ? (RelativeLayout) parentView3.findViewById(R.id.hzh) : null;
        View parentView4 = this.contentView;
        this.svgaView = parentView4 != null ? (SVGAImageView) parentView4.findViewById(R.id.o8z) : null;
        View parentView5 = this.contentView;
        ConstraintLayout containerLayout = parentView5 != null ? (ConstraintLayout) parentView5.findViewById(R.id.m4b) : null;
        View parentView6 = this.contentView;
        ImageView closeButton = parentView6 != null ? (ImageView) parentView6.findViewById(R.id.o5c) : null;
        View parentView7 = this.contentView;
        ImageView advertiseIcon = parentView7 != null ? (ImageView) parentView7.findViewById(R.id.o39) : null;
        View parentView8 = this.contentView;
        this.rootLayout = parentView8 != null ? (ConstraintLayout) parentView8.findViewById(R.id.m41) : null;
        View parentView9 = this.contentView;
        this.footerView = parentView9 != null ? parentView9.findViewById(R.id.hzu) : null;
        View parentView10 = this.contentView;
        SVGAImageView videoCallHintSvgaView = parentView10 != null ? (SVGAImageView) parentView10.findViewById(R.id.h83) : null;
        View parentView11 = this.contentView;
        TextView tvLiveInfo = parentView11 != null ? (TextView) parentView11.findViewById(R.id.hhe) : null;
        View parentView12 = this.contentView;
        this.priceView = parentView12 != null ? (TextView) parentView12.findViewById(R.id.hhf) : null;
        // The serializable entity and the int position come from fixed argument keys. Without
        // arguments, video stays null and index becomes 0.
        Bundle arguments = getArguments();
        RecoVideoEntity videoEntity = arguments != null ? (RecoVideoEntity) arguments.getSerializable(StringDecoder.decode("ke_tayad")) : null;
        this.video = videoEntity;
        Bundle arguments2 = getArguments();
        this.index = arguments2 != null ? arguments2.getInt(StringDecoder.decode("kto_ypinosei")) : 0;
        String tag = StringDecoder.decode("dFr-weogemoqFidilgtnnVa");
        LogHelper.appendIntAndLog(new StringBuilder().append(StringDecoder.decode("mIndex=")), this.index, Logger.INSTANCE, tag);
        RecoVideoEntity entity = this.video;
        if (entity == null) {
            entity = null;
        }
        String videoUrl = entity.getVideoUrl();
        boolean isHttp = videoUrl != null && videoUrl.toLowerCase(Locale.ROOT).startsWith(StringDecoder.decode("htpt"));
        RecoVideoEntity videoEntity2 = this.video;
        if (videoEntity2 == null) {
            videoEntity2 = null;
        }
        // A null uid falls back to a fixed default. The result becomes videoId, which every
        // TallaRaLogger call in this class uses.
        String uid = videoEntity2.getUid();
        if (uid == null) {
            uid = StringDecoder.decode("");
        }
        this.videoId = uid;
        // Reports this item with the id and key as soon as the arguments are bound, before any
        // playback starts.
        TallaRaLogger.logItemEvent(this.videoId, getItemKey());
    }

    @Override
    public final void bindAuthor() {
        View container = this.contentView;
        if (container != null) {
            RecoVideoPageHolder videoViewHolder = new RecoVideoPageHolder(container, this, true);
            RecoVideoEntity videoEntity = this.video;
            videoViewHolder.video = videoEntity == null ? null : videoEntity;
            View view = videoViewHolder.itemView;
            TextView nameView = (TextView) (view == null ? null : view).findViewById(R.id.hbv);
            RecoVideoEntity author = videoViewHolder.video;
            String nickname;
            // A missing entity or a null nickname falls back to a fixed default text.
            if (author == null || (nickname = author.getNickname()) == null) {
                nickname = StringDecoder.decode("nikmacen");
            }
            nameView.setText(nickname);
            ImageLoader.loadWithPlaceholder(videoViewHolder.context != null ? videoViewHolder.context : null, (ImageView) videoViewHolder.itemView.findViewById(R.id.o2m), videoViewHolder.video != null ? videoViewHolder.video.getAvatarUrl() : null, 0.0f, 0, 0, false, false, 240);
        }
    }

    @Override
    public final void setupVideo() {
        // initPlayer reads playerView, so this assignment must come first or no player is built.
        this.playerView = this.inlinePlayerView;
        initPlayer();
        RecoVideoEntity entity = this.video;
        if (entity == null) {
            entity = null;
        }
        // Playback starts only when the plain video URL is non-empty, and then a non-empty HLS URL
        // wins. With both set, playUrl is getHls(); with HLS null or empty, it is getVideoUrl().
        // With an empty video URL a toast is shown instead, even if an HLS URL exists.
        if (entity.getVideoUrl() != null && entity.getVideoUrl().length() != 0) {
            if (entity.getHls() != null && entity.getHls().length() != 0) {
                this.playUrl = entity.getHls();
                this.playType = StringDecoder.decode("m38u");
            } else {
                this.playUrl = entity.getVideoUrl();
                this.playType = StringDecoder.decode("m4p");
            }
            startPlayback();
        } else {
            ToastHelper.show(getString(R.string.jtm));
        }
        RecoVideoEntity entity2 = this.video;
        // The cover is loaded whether or not playback started.
        loadCover((entity2 == null ? null : entity2).getCoverUrl());
        TextView textView = this.priceView;
        if (textView != null) {
            Object[] objArr = new Object[1];
            RecoVideoEntity entity3 = this.video;
            // The entity's video call price fills the single placeholder of a formatted string
            // resource.
            objArr[0] = (entity3 != null ? entity3 : null).getVideoCallPrice();
            textView.setText(AppResources.getFormattedString(R.string.q_5, objArr));
        }
        ConstraintLayout constraintLayout = this.rootLayout;
        if (constraintLayout != null) {
            // Clicks on the root layout go to a VideoFlowClickListener built from that layout and
            // this fragment.
            constraintLayout.setOnClickListener(new VideoFlowClickListener(constraintLayout, this));
        }
    }

    /**
     * Returns the entity's item id when it has one. Otherwise it takes the file name of the video
     * URL and strips a fixed suffix through StringContains.replace with its flag false. The key is
     * recomputed on every call, and every report calls it again.
     */
    public final String getItemKey() {
        RecoVideoEntity video_local = this.video;
        if (video_local == null) {
            video_local = null;
        }
        String itemId = video_local.getItemId();
        if (itemId == null) {
            RecoVideoEntity video_local2 = this.video;
            if (video_local2 == null) {
                video_local2 = null;
            }
            itemId = StringContains.replace(MediaUtils.getFileName(video_local2.getVideoUrl()), StringDecoder.decode(".m4p"), StringDecoder.decode(""), false);
        }
        return itemId;
    }

    /**
     * Builds a new PlayerManager and calls init before reading its player. Then it attaches
     * playerView, sets volume to 1.0, registers the fragment's playerListener and sets the view's
     * click listener. The steps that use manager.player are skipped while it is null. When
     * playerView is null nothing is built and playerController keeps its previous value.
     */
    public final void initPlayer() {
        StyledPlayerView view = this.playerView;
        if (view != null) {
            this.playerController = new PlayerManager();
            PlayerManager playerManager = this.playerController;
            if (playerManager == null) {
                playerManager = null;
            }
            playerManager.init();
            PlayerManager playerManager2 = this.playerController;
            if (playerManager2 == null) {
                playerManager2 = null;
            }
            playerManager2.playerView = view;
            PlayerController playerController = playerManager2.player;
            if (playerController != null) {
                playerController.setPlayerView(view, false);
            }
            PlayerManager playerManager3 = this.playerController;
            if (playerManager3 == null) {
                playerManager3 = null;
            }
            PlayerController playerController2 = playerManager3.player;
            if (playerController2 != null) {
                playerController2.setVolume(1.0f);
            }
            PlayerManager playerManager4 = this.playerController;
            if (playerManager4 == null) {
                playerManager4 = null;
            }
            playerManager4.listener = this.playerListener;
            PlayerController playerController3 = playerManager4.player;
            if (playerController3 != null) {
                playerController3.addListener(playerManager4.listener);
            }
            view.setOnClickListener(new FragmentClickListener(this, 4));
        }
    }

    /**
     * Used by onPause and onCallDelayCheckEvent. Before the first frame it brings back the cover
     * and loading layout so a paused, blank player is hidden.
     */
    public final void pausePlayback() {
        if (!this.firstFrameRendered) {
            setCoverVisible(true);
        }
        Logger.INSTANCE.d(StringDecoder.decode("dFr-weogemoqFidilgtnnVa"), StringDecoder.decode("oPansuelrePay"));
        String str = this.videoId;
        String itemKey = getItemKey();
        PlayerManager playerManager = this.playerController;
        if (playerManager == null) {
            playerManager = null;
        }
        PlayerController playerController = playerManager.player;
        // Reports the current position as progress, or 0 when the manager has no player.
        TallaRaLogger.logPlayProgress(playerController != null ? playerController.getCurrentPosition() : 0L, str, itemKey);
        PlayerManager playerManager2 = this.playerController;
        if (playerManager2 == null) {
            playerManager2 = null;
        }
        PlayerController playerController2 = playerManager2.player;
        if (playerController2 != null) {
            playerController2.pause();
        }
        PlayerManager playerManager3 = this.playerController;
        PlayerManager playerManager4 = playerManager3 != null ? playerManager3 : null;
        // The listener is removed after pausing, so no callbacks reach this fragment until
        // onResume adds it again.
        PlayerController playerController3 = playerManager4.player;
        if (playerController3 != null) {
            playerController3.removeListener(playerManager4.listener);
        }
    }

    /**
     * With true it also reloads the cover. Either way it shows the loading layout and calls mq()
     * on the animation view. This is the reverse of the onStatus and onIsPlayingChanged branches,
     * which hide both layouts and call vz().
     */
    public final void setCoverVisible(boolean withCover) {
        if (withCover) {
            RecoVideoEntity video_local = this.video;
            if (video_local == null) {
                video_local = null;
            }
            loadCover(video_local.getCoverUrl());
        }
        RelativeLayout relativeLayout = this.loadingLayout;
        if (relativeLayout != null) {
            ViewAndNetUtil.setVisibleOrGone(relativeLayout, true);
        }
        SVGAImageView sVGAImageView = this.svgaView;
        if (sVGAImageView != null) {
            sVGAImageView.mq();
        }
    }

    /**
     * Makes the cover view visible first, then loads the image only while the context's activity
     * is not destroyed.
     */
    public final void loadCover(String coverUrl) {
        ImageView imageView = this.coverView;
        if (imageView != null) {
            ViewAndNetUtil.setVisibleOrGone(imageView, true);
        }
        ImageView imageView2 = this.coverView;
        if (imageView2 != null) {
            Context context = requireContext();
            // The error fallback loads this mipmap with the same crop options. Because the value
            // is never null here, that fallback is always attached.
            Integer placeholder = R.mipmap.st1;
            if (!ActivityHelper.isDestroyed(context)) {
                // The cover is cropped from the top to a height of 7/6 of the width.
                int width = AppHelper.getScreenWidth(context);
                // The division truncates before multiplying. A width of 1080 gives 180 × 7 = 1260,
                // but 1000 gives 166 × 7 = 1162, not 1166.
                int height = width / 6 * 7;
                // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at
                // full size before the top-anchored crop to width × height.
                RequestOptions options = new RequestOptions().transform(new CropTransformation(width, height, CropTransformation.CropType.TOP)).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                RequestBuilder<Drawable> request = Glide.with(context).load(coverUrl);
                RequestBuilder<Drawable> builder = (RequestBuilder<Drawable>) request.set(GifDecodeOptions.DISABLE_ANIMATION, Boolean.TRUE);
                (placeholder != null ? builder.error(ResourceLoader.loadResource(Glide.with(context), placeholder).apply(options)) : builder).apply(options)
                        .into(imageView2);
            }
        }
    }

    /**
     * Runs from setupVideo and again from each onResume that has a URL. The session report is sent
     * on the first call only, and the cover comes back until the first frame, before the manager
     * is told to play playUrl.
     */
    public final void startPlayback() {
        if (!this.statsReported) {
            TallaRaLogger.startPlaySession(this.videoId, getItemKey(), this.playType);
            this.statsReported = true;
        }
        if (!this.firstFrameRendered) {
            setCoverVisible(true);
        }
        PlayerManager playerManager = this.playerController;
        if (playerManager == null) {
            playerManager = null;
        }
        playerManager.startPlayback(this.playUrl);
    }

    /**
     * Delivered on the main thread, so it can touch views. It pauses the same way as onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallDelayCheckEvent(CallDelayCheckEvent event) {
        pausePlayback();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the shared static counter on TallaRaLogger. This affects every user of it, not
        // just this instance.
        TallaRaLogger.eventCount = 0;
        PlayerManager playerManager = this.playerController;
        if (playerManager == null) {
            playerManager = null;
        }
        // playerController must exist here, that is, initPlayer must have run with a non-null
        // playerView.
        playerManager.release();
        // A null token removes every pending callback and message on the main handler, not only
        // those this fragment posted.
        getMainHandler().removeCallbacksAndMessages(null);
        StyledPlayerView view = this.playerView;
        if (view != null) {
            // Detaches the released player from the view.
            view.setPlayer(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Updates the session config with a fixed key, null and 2 on each resume.
        SessionConfig.update(StringDecoder.decode("vooinigelfdw_"), null, 2);
        if (this.playerView != null) {
            PlayerManager playerManager = this.playerController;
            if (playerManager == null) {
                playerManager = null;
            }
            // Re-attaches the listener that pausePlayback removed, so callbacks resume before
            // playback restarts.
            playerManager.listener = this.playerListener;
            PlayerController playerController = playerManager.player;
            if (playerController != null) {
                playerController.addListener(playerManager.listener);
            }
            PlayerManager playerManager2 = this.playerController;
            PlayerController playerController2 = (playerManager2 != null ? playerManager2 : null).player;
            // Restarts only when the manager has a player and setupVideo has already chosen a URL.
            if (playerController2 != null && this.playUrl.length() != 0) {
                startPlayback();
            }
        }
    }

    public static final int STATE_IDLE = 0;

    /**
     * Every PlayerManager built by initPlayer gets this one instance. Its callbacks run against
     * the fragment's fields, so flags and overlays are shared across player rebuilds.
     */
    public final PlayerListener playerListener = new PlayerListener() {
        @Override
        public final void onRenderedFirstFrame() {
            // After this, pause and start no longer bring the cover back, and the later status and
            // playing callbacks may hide the overlays. The call reports through logPlayEnd with
            // the stream label.
            firstFrameRendered = true;
            playFailed = false;
            Logger.log(StringDecoder.decode("dFr-weogemoqFidilgtnnVa"), StringDecoder.decode("oerdtnFrerdeReimaFns"));
            String videoId_str = videoId;
            String key = getItemKey();
            TallaRaLogger.logPlayEnd(videoId_str, key, playType);
        }

        @Override
        public final void onPositionChanged(long positionMs, long durationMs) {
            // The event fires within one second of the end. With a duration of 30000 ms, 29000 +
            // 1000 >= 30000 fires but 28999 does not. Before the first frame nothing is reported.
            if (firstFrameRendered && positionMs + 1000 >= durationMs) {
                Logger.log(StringDecoder.decode("dFr-weogemoqFidilgtnnVa"), StringDecoder.decode("hatPeldolalpedCynme"));
                if (!progressReported) {
                    String id_str = videoId;
                    String key = getItemKey();
                    PlayerManager control = playerController;
                    if (control == null) {
                        control = null;
                    }
                    PlayerController ctrl = control.player;
                    // Reports the player's total duration, not the position, with 0 when there is
                    // no player.
                    TallaRaLogger.logPlayEvent(ctrl != null ? ctrl.getDuration() : 0L, id_str, key);
                    progressReported = true;
                }
            }
        }

        @Override
        public final void onStatus(String status) {
            Logger.log(StringDecoder.decode("dFr-weogemoqFidilgtnnVa"), StringDecoder.decode("oSnaCPelar=gtahdeyetn").concat(status));
            // The switch picks a branch by hash, and equals then confirms the exact string, since
            // different strings can share a hash. Statuses that match no case are only logged.
            switch (status.hashCode()) {
                case -954181324:
                    if (status.equals(StringDecoder.decode("SFARBTGNT_EFEIU"))) {
                        playFailed = false;
                        // This branch calls setCoverVisible(false) only after the first frame,
                        // which shows the loading layout again without reloading the cover.
                        if (firstFrameRendered) {
                            setCoverVisible(false);
                        }
                        break;
                    }
                    break;
                case 295512396:
                    if (status.equals(StringDecoder.decode("SDE_NDTAEET"))) {
                        // This branch and the next one stamp TallaRaLogger.lastEventTime and then
                        // hide both the cover and the loading layout.
                        TallaRaLogger.lastEventTime = System.currentTimeMillis();
                        ImageView imageView = coverView;
                        if (imageView != null) {
                            ViewAndNetUtil.setVisibleOrGone(imageView, false);
                        }
                        RelativeLayout relativeLayout = loadingLayout;
                        if (relativeLayout != null) {
                            ViewAndNetUtil.setVisibleOrGone(relativeLayout, false);
                        }
                        SVGAImageView sVGAImageView = svgaView;
                        if (sVGAImageView != null) {
                            sVGAImageView.vz();
                        }
                        break;
                    }
                    break;
                case 307247157:
                    if (status.equals(StringDecoder.decode("SAR_EYTADET"))) {
                        TallaRaLogger.lastEventTime = System.currentTimeMillis();
                        ImageView imageView2 = coverView;
                        if (imageView2 != null) {
                            ViewAndNetUtil.setVisibleOrGone(imageView2, false);
                        }
                        RelativeLayout relativeLayout2 = loadingLayout;
                        if (relativeLayout2 != null) {
                            ViewAndNetUtil.setVisibleOrGone(relativeLayout2, false);
                        }
                        SVGAImageView sVGAImageView2 = svgaView;
                        if (sVGAImageView2 != null) {
                            sVGAImageView2.vz();
                        }
                        break;
                    }
                    break;
            }
        }

        @Override
        public final void onError(Exception error) {
            playFailed = true;
            String videoId_str = videoId;
            String key = getItemKey();
            // A null error or a null message falls back to a fixed default, so logPlayFailure
            // always gets a string.
            String exceptionInfo = error != null ? error.getMessage() : null;
            if (exceptionInfo == null) {
                exceptionInfo = StringDecoder.decode("");
            }
            TallaRaLogger.logPlayFailure(videoId_str, key, exceptionInfo);
            // The cover is restored and the player rebuilt only while the activity is still
            // alive.
            if (ActivityHelper.isAlive(getActivity())) {
                setCoverVisible(true);
                // Rebuilds the player on the same playerView. The new manager gets this same
                // listener.
                initPlayer();
            }
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("dFr-weogemoqFidilgtnnVa");
            // Logs the failing playUrl for diagnosis.
            ReflectionUtils.logFailure(new StringBuilder().append(StringDecoder.decode("haaElrrlPyodnre,")), playUrl, logger, tag);
        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // Playing before the first frame leaves the cover in place. Only once a frame has
            // rendered does playing hide the overlays.
            if (isPlaying) {
                if (firstFrameRendered) {
                    Logger.log(StringDecoder.decode("dFr-weogemoqFidilgtnnVa"), StringDecoder.decode("oieICry atgnghlPnneuasd"));
                    ImageView imageView = coverView;
                    if (imageView != null) {
                        ViewAndNetUtil.setVisibleOrGone(imageView, false);
                    }
                    RelativeLayout relativeLayout = loadingLayout;
                    if (relativeLayout != null) {
                        ViewAndNetUtil.setVisibleOrGone(relativeLayout, false);
                    }
                    SVGAImageView sVGAImageView = svgaView;
                    if (sVGAImageView != null) {
                        sVGAImageView.vz();
                    }
                }
            }
        }
    };
}
