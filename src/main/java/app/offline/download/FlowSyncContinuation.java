/*
 * Continuation for ResourceUpdateFlow.extractResource that saves the resumed result and re-enters
 * that method.
 */
package app.offline.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSyncContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ResourceUpdateFlow owner;

   public FlowSyncContinuation(ResourceUpdateFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flagging the sign bit tells extractResource this is a resumption, so the null arguments
      // below stand in for saved state.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.extractResource(null, null, null, null, null, null, null, null, this);
   }
}
