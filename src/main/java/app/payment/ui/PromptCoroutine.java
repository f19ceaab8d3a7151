/*
 * Suspending task that asks PackageScanner.INSTANCE to ensure packages are scanned. When that call
 * yields true, it tracks an analytics event built from a decoded name, with arguments false and 3.
 * Label 0 makes the call and label 1 resumes after it suspends; both paths reach the Boolean
 * check.
 */
package app.payment.ui;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.analytics3.PackageScanner;
import app.analytics4.EventBuilder;

import log.api.Analytics;

public final class PromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;

   public PromptCoroutine(int arity, Continuation $completion) {
      super(arity, $completion);
   }

   @Override
   public Object invokeSuspend(Object $result) {
      Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (label) {
         case 0:
            ResultKt.throwOnFailure($result);
            PackageScanner apk = PackageScanner.INSTANCE;
            this.label = 1;
            Object result = apk.ensurePackagesScanned(this);
            if (result == coroutine_suspended) {
               return coroutine_suspended;
            }

            // A result returned without suspending is used directly, the same as a resumed one.
            $result = result;
            break;
         case 1:
            ResultKt.throwOnFailure($result);
            break;
         default:
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
      }

      // The result is unboxed, so it must be a non-null Boolean.
      Boolean hasApk = (Boolean) $result;
      if (hasApk) {
         Analytics.track(new EventBuilder(StringDecoder.decode("oe_edrretcra")), false, 3);
      }

      return Unit.INSTANCE;
   }

@Override
public Object
invoke(Object value, Object p2){
   // invoke starts a fresh instance from label 0 rather than running this one.
   return ((PromptCoroutine) (Object) this.create((CoroutineScope) value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
}

@Override
public final Continuation<Unit>
create(Object value, Continuation<?> $completion){
   // Arity 2 matches the scope and continuation pair that invoke receives.
   return (Continuation<Unit>) (Continuation) (new PromptCoroutine(2, $completion));
}
}
