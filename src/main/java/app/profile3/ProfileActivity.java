/*
 * Shows a profile screen. It reads a user id from the launching intent, fetches that user's info
 * in a background coroutine, and then renders the nickname on the main thread. In parallel it
 * parses an SVGA animation and sets it on avatarView as a drawable built around a TextLayoutCache,
 * which the avatar bitmap load and a refresh job also receive. The userId field carries the id
 * from initComponents to LoadUserJob, and that job writes userInfo. Click handlers go on the play
 * and back views, and the back key is consumed.
 */
package app.profile3;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleKt;

import app.core.AppDispatchers;
import runtime.CoroutineLauncher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;

import app.ui14.BaseActivity;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function2;

import handlers.AvatarImageListener;
import handlers.BackClickListener;
import handlers.PlayClickListener;

import request.ImageOptions;
import request.GlideLoadListener;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import report.EventReporter;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;

import app.svga.SvgaDrawable;
import app.svga.TextLayoutCache;

import bitmap.CircleBorderTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.user3.UserManager;
import app.user3.UserRepository;

public final class ProfileActivity extends BaseActivity {

    /**
     * Read by LoadUserJob at step 0 as the id to fetch; it is set in initComponents from the
     * intent extra.
     */
    public String userId;
    /**
     * Written by LoadUserJob after the fetch resumes, just before NickNameJob is dispatched to the
     * main dispatcher.
     */
    public UserInfo userInfo;

    public TextView nickNameView;
    public SVGAImageView avatarView;
    public SVGAImageView playView;
    public ImageView backButton;

    /**
     * Created in initComponents and read in onAfterContent, so it must be set before
     * onAfterContent parses the animation.
     */
    public SVGAParser svgaLoader;

    // ---- initComponents ----
    // 解析 userId，启动协程异步加载用户信息，然后上报埋点。
    @Override
    public final void initComponents() {
        this.svgaLoader = new SVGAParser(this);
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode("tdagUtrie"));
        // When the extra is missing, userId takes the decoded default instead of the raw null.
        if (stringExtra == null) {
            stringExtra = StringDecoder.decode("");
        }
        this.userId = stringExtra;
        // The scope comes from this activity's lifecycle, so the fetch is tied to it; the fetched
        // user reaches userInfo only inside the job.
        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(getLifecycle()), AppDispatchers.background, null, new LoadUserJob(null), 2);
        String eventName = StringDecoder.decode("shwo");
        UserInfo currentUser = UserManager.getCurrentUser();
        String role;
        // The role comes from UserManager's current user, not from the profile being loaded. A
        // decoded default is used when there is no current user or its role is null.
        if (currentUser == null || (role = currentUser.getRole()) == null) {
            role = StringDecoder.decode("usre");
        }
        EventReporter.report(eventName, role);
    }

    // ---- onAfterContent ----
    // 绑定昵称、SVGA 与返回按钮控件，解析 SVGA 动画后载入头像并开始播放。
    @Override
    public final void onAfterContent() {
        View res = this.rootView;
        nickNameView = (TextView) res.findViewById(com.prirerex.lite.vibe.app.R.id.hok);
        avatarView = (SVGAImageView) res.findViewById(com.prirerex.lite.vibe.app.R.id.h8l);
        playView = (SVGAImageView) res.findViewById(com.prirerex.lite.vibe.app.R.id.h8h);
        backButton = (ImageView) res.findViewById(com.prirerex.lite.vibe.app.R.id.ofe);
        SVGAParser parser = this.svgaLoader;
        SVGAImageView svgaView = this.avatarView;
        SVGAParser.h1(parser, StringDecoder.decode("amaca_cs/_emm.isihn_nsefgvakcuast"), new com.opensource.svgaplayer.L(svgaView != null ? svgaView : null) {
            @Override
            public final void h1(SVGAVideoEntity videoEntity) {
                ProfileActivity owner = ProfileActivity.this;
                // The same cache instance goes to the avatar load, to AvatarRefreshJob and to the
                // SvgaDrawable, so all three work on one object.
                TextLayoutCache cache = new TextLayoutCache();
                try {
                    String url;
                    // The avatar URL is taken from UserManager's current user, not from userInfo.
                    // A missing user or URL falls back to a decoded default.
                    UserProperties current = UserManager.getCurrentUser();
                    if (current == null || (url = current.getAvatarUrl()) == null) {
                        url = StringDecoder.decode("");
                    }
                    ProfileActivity.loadAvatar(owner, url, cache, StringDecoder.decode("i0g1m"));
                    CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), AppDispatchers.background, null, new AvatarRefreshJob(owner, cache, null), 2);

                    SvgaDrawable svgaDrawable = new SvgaDrawable(videoEntity, cache);
                    SVGAImageView imageViewWrapper = owner.avatarView;
                    if (imageViewWrapper == null) {
                        imageViewWrapper = null;
                    }
                    imageViewWrapper.setImageDrawable(svgaDrawable);
                    SVGAImageView sVGAImageView = owner.avatarView;
                    if (sVGAImageView == null) {
                        sVGAImageView = null;
                    }
                    sVGAImageView.mq();
                } catch (Exception e) {
                    Log.e("ProfileActivity", "Failed to show avatar animation", e);
                }
            }

            @Override
            public final void onError() {
            }
        });
    }

    // ---- getLayoutId ----
    @Override
    public final int getLayoutId() {
        // This layout must contain every view id that onAfterContent looks up.
        return com.prirerex.lite.vibe.app.R.layout.mdu;
    }

    // ---- onBeforeContent ----
    // 给播放按钮、返回按钮绑定点击事件。
    @Override
    public final void onBeforeContent() {
        // Needs playView and backButton already bound; in this class they are assigned only in
        // onAfterContent.
        SVGAImageView svgaImageView = this.playView;
        if (svgaImageView == null) {
            svgaImageView = null;
        }
        svgaImageView.setOnClickListener(new PlayClickListener(svgaImageView, this));
        ImageView backImageView = this.backButton;
        ImageView animButton = backImageView != null ? backImageView : null;
        animButton.setOnClickListener(new BackClickListener(animButton, this));
    }

    // ---- onKeyDown ----
    // 屏蔽返回键：直接吞事件，不交给系统处理。
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // For any other key, the superclass decides the result.
        return keyCode == 4 || super.onKeyDown(keyCode, keyEvent);
    }

    // ---- loadAvatar ----
    // 用 Glide 加载头像位图，结果交给持有动态实体和 key 的回调。
    public static final void loadAvatar(ProfileActivity instance, String avatarUrl, TextLayoutCache svgaLayout, String tag) {
        // preload() fetches the bitmap without a target view, so the listener is the only place
        // the result is delivered.
        RequestBuilder<Bitmap> request = Glide.with(instance).asBitmap().load(avatarUrl);
        // The options are built once and kept in a static field shared by every call. autoClone
        // makes later changes to them apply to a copy, not to the cached instance.
        if (ImageOptions.cachedOptions == null) {
            // The bitmap is center-cropped first, and the circle border is applied to the cropped
            // result.
            ImageOptions options = (ImageOptions) new ImageOptions().transform(new CenterCrop(), new CircleBorderTransformation());
            options.autoClone();
            ImageOptions.cachedOptions = options;
        }
        request.apply(ImageOptions.cachedOptions).listener(new GlideLoadListener<>(new AvatarImageListener(svgaLayout, tag))).preload();
    }

    // 拉取用户信息的状态机：
    //   step 0 → 异步拉取用户信息 → step 1
    //   step 1 → 将结果写入 userInfo，切到主线程用 NickNameJob 渲染昵称 → step 2（完成）
    private final class LoadUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Keeps the outer activity across the suspension at step 1. It is cleared before step 2
         * because the later step no longer needs it.
         */
        public ProfileActivity activity;
        /**
         * Starts at 0. Resuming with any step other than 0, 1 or 2 throws IllegalStateException.
         */
        public int step;

        public LoadUserJob(Continuation<? super LoadUserJob> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.step;
            ProfileActivity me = ProfileActivity.this;
            // On resume at step 1, result holds either the fetched user or a failure, which
            // throwOnFailure rethrows.
            if (i != 0) {
                if (i == 1) {
                    me = this.activity;
                    ResultKt.throwOnFailure(result);
                } else {
                    if (i != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
            } else {
                ResultKt.throwOnFailure(result);
                UserRepository repository = UserRepository.getInstance();
                String str = me.userId;
                if (str == null) {
                    str = null;
                }
                this.activity = me;
                this.step = 1;
                // A COROUTINE_SUSPENDED return means fetchUser will resume this method later with
                // step 1. Any other value is the user itself and falls straight through to the
                // assignment.
                result = UserRepository.fetchUser(repository, str, this);
                if (result == coroutineSingletons) return coroutineSingletons;
            }
            me.userInfo = (UserInfo) result;
            CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            NickNameJob nickNameJob = new NickNameJob(ProfileActivity.this, null);
            this.activity = null;
            this.step = 2;
            // Follows the same pattern: if withContext suspends, the resume lands on step 2, which
            // only rethrows a failure and returns Unit.
            if (CoroutineLauncher.withContext(mainDispatcher, nickNameJob, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each launch gets a fresh instance starting at step 0. The activity is reached
            // through the enclosing instance, not through obj.
            return (Continuation<Unit>) (Continuation) new LoadUserJob((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            // Runs the new instance with Unit as its first resume value, which step 0 only checks
            // for failure.
            return ((LoadUserJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
