/*
 * Continuation object for ResourceUpdateFlow.downloadPatch, holding that method's suspended locals
 * and result between resumptions.
 */
package app.offline.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowRetryContinuation extends ContinuationImpl {
   public String appId;
   public String url;
   public String fileName;
   public String version;
   public String path;
   public Throwable error;
   public Object result;
   public int label;
   public final ResourceUpdateFlow owner;

   public FlowRetryContinuation(ResourceUpdateFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumption. downloadPatch can then tell it apart from a fresh
      // call and read its state from this object rather than from the placeholder arguments.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.downloadPatch(false, null, null, null, null, null, this);
   }
}
