/*
 * Appends a batch of recommended videos to the video wall as a Kotlin coroutine body, after a 20
 * ms delay. invokeSuspend suspends once on the delay. When the host's tab is visible it then adds
 * the batch to the adapter and rebinds; otherwise it parks the batch in the host's pending feed
 * list. create and invoke let the coroutine machinery start fresh copies bound to the same
 * fragment, adapter and list.
 */
package app.recommend;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import java.util.Collection;
import java.util.List;

import app.contacts.list.RecoVideoAdapter;

public final class AppendVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume label: 0 before the delay, 1 after it; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    public int state;
    public final VideoWallFragment host;
    public final RecoVideoAdapter feed;
    public final List<RecoVideoEntity> videos;

    public AppendVideosCoroutine(VideoWallFragment videoWallFragment, RecoVideoAdapter recoVideoAdapter, List<RecoVideoEntity> list, Continuation<? super AppendVideosCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.host = videoWallFragment;
        this.feed = recoVideoAdapter;
        this.videos = list;
    }

    @Override public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        RecoVideoAdapter recoVideoAdapter = feed;
        List<RecoVideoEntity> list = videos;
        return (Continuation<Unit>) (Continuation) new AppendVideosCoroutine(host, recoVideoAdapter, list, (Continuation) continuation2);
    }

    @Override public final Object invoke(Object obj, Object completion) {
        return ((AppendVideosCoroutine) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The label is set before calling delay, so the resumed call with label 1 goes past
            // the delay instead of waiting again.
            this.state = 1;
            // COROUTINE_SUSPENDED means the delay has not finished. Returning it hands control
            // back until the dispatcher resumes this object.
            if (DelayKt.delay(20L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        int noArg = VideoWallFragment.DEFAULT_VALUE;
        VideoWallFragment videoWallFragment = host;
        // Visibility is read after the delay, so the choice follows the tab's state at that
        // moment, not at launch.
        boolean tabVisible = videoWallFragment.tabVisible;
        List<RecoVideoEntity> list = videos;
        // Show the videos right away when visible, otherwise keep them for later.
        if (tabVisible) {
            RecoVideoAdapter recoVideoAdapter = feed;
            recoVideoAdapter.entities.addAll((Collection) list);
            recoVideoAdapter.notifyDataSetChanged();
        } else {
            videoWallFragment.getPendingFeedEntities().addAll((Collection) list);
        }
        return Unit.INSTANCE;
    }
}
