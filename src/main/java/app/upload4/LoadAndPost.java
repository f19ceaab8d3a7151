/*
 * Fetches anchor detail for a key and tag through a freshly created RPC client and posts a
 * PayInfo2 to the target's flowState. The PayInfo2 is built from the constructor's key and title
 * and the fetched content. The single suspending fetch is split by a state label: 0 issues the
 * call and 1 resumes it. A failed result is logged unless its error is a CancellationException.
 */
package app.upload4;

import anchor.proto.ScoreContent;
import anchor.rpc.AnchorRpc;
import app.anchor.rpc.AnchorRpcFactory;
import app.core3.Failure;
import app.core3.Result2;
import app.core4.LogModule;
import app.text.LogChain;

import java.util.concurrent.CancellationException;

public final class LoadAndPost extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String key;
    public final String tag;
    public final UserProfileViewModel2 target;
    public final String title;
    /**
     * Resume label: 0 before the fetch and 1 after it resumes. Any other value throws.
     */
    public int state;

    public LoadAndPost(String str5, String str6, UserProfileViewModel2 userProfileViewModel2, String str7, kotlin.coroutines.Continuation<? super LoadAndPost> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.key = str5;
        this.tag = str6;
        this.target = userProfileViewModel2;
        this.title = str7;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadAndPost(this.key, this.tag, this.target, this.title, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadAndPost) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.state == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            AnchorRpc anchorRpc = AnchorRpcFactory.create();
            // The label is set before the call, so a fetch that suspends re-enters at label 1 and
            // does not issue the request twice.
            this.state = 1;
            result = anchorRpc.fetchAnchorDetail(this.key, this.tag, this);
            if (result == suspended) {
                return suspended;
            }
        } else if (this.state == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            String m = StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
            throw new IllegalStateException(m);
        }
        // The fetch reports errors inside the returned Result2 rather than throwing. Only the
        // throwOnFailure calls on the raw continuation result can throw here.
        Result2 anchored = (Result2) result;
        if (anchored instanceof Failure) {
            Throwable ex3 = ((Failure) anchored).error;
            // A CancellationException is not logged. Every other error is logged under the fixed
            // tag before the post below, which runs on every path.
            if (!(ex3 instanceof CancellationException)) {
                LogModule logger = LogModule.INSTANCE;
                String logTag = StringDecoder.StringDecoder.decode("UedoUalepeMrtds");
                LogChain.withError("cte eecc:trSe nkorhoroCrn", new StringBuilder(), ex3, logger, logTag);
            }
        }
        // a failed load still posts, with no content
        ScoreContent content = (ScoreContent) anchored.getValue();
        // The key and title always come from the constructor, whatever the fetch outcome, so
        // observers can still tell which item the update refers to.
        this.target.flowState.postValue(new PayInfo2(this.key, this.title, content));
        return kotlin.Unit.INSTANCE;
    }
}
