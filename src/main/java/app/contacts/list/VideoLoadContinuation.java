/*
 * Holds the continuation state of the adapter's reportShowEvent suspend function across its
 * suspension points. L$0 to L$2 keep the entity, a string and an activity between steps, label
 * stores the resume point, and result receives the value delivered when the function resumes.
 */
package app.contacts.list;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoLoadContinuation extends ContinuationImpl {
    public Object result;
    public RecoVideoEntity L$0;
    public String L$1;
    public FragmentActivity L$2;
    public int label;
    public final RecoVideoAdapter this$0;

    public VideoLoadContinuation(RecoVideoAdapter recoVideoAdapter, Continuation<? super VideoLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = recoVideoAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, setting the sign bit marks this continuation as
        // resuming, so reportShowEvent picks up its saved fields instead of starting over. That is
        // also why the entity argument can be null here.
        this.label |= Integer.MIN_VALUE;
        return RecoVideoAdapter.reportShowEvent(this.this$0, null, this);
    }
}
