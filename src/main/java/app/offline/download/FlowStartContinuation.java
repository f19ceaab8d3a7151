/*
 * Continuation for ResourceFlow.finish that stores the resumed result and re-enters finish with a
 * null error.
 */
package app.offline.download;

import com.prirerex.lib.offline_resource.flow.ResourceFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStartContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ResourceFlow flow;

   public FlowStartContinuation(ResourceFlow flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumption, so finish restores its progress from this object.
      this.label = this.label | Integer.MIN_VALUE;
      return this.flow.finish(null, this);
   }
}
