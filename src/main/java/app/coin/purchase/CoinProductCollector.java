/*
 * Turns a flow of pairs into a flow of coin product lists. Each value from upstream is read as a
 * pair whose second half holds coin products data, and only that data's product list goes to the
 * downstream collector. The emit method is a hand-built suspending state machine. Its frame
 * records whether the downstream emit has already started, so the same method can resume after
 * that emit suspends.
 */
package app.coin.purchase;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class CoinProductCollector implements FlowCollector {
   public final FlowCollector downstream;

   public CoinProductCollector(FlowCollector downstream) {
      this.downstream = downstream;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      final class EmitContinuation extends ContinuationImpl {
         public Object result;
         public int label;

         public EmitContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            // Setting the sign bit marks this frame as resuming, so emit reuses it instead of
            // wrapping it in a new frame; emit clears the bit before it reads the label.
            this.label |= Integer.MIN_VALUE;
            // Null is passed as the value because the label 1 branch never reads it.
            return CoinProductCollector.this.emit(null, this);
         }
      }

      EmitContinuation frame;
      reuse: {
         // A frame of this call with the sign bit set is being resumed
         if (continuation instanceof EmitContinuation) {
            frame = (EmitContinuation) continuation;
            int label = frame.label;
            if ((label & Integer.MIN_VALUE) != 0) {
               frame.label = label - Integer.MIN_VALUE;
               break reuse;
            }
         }

         frame = new EmitContinuation(continuation);
      }

      Object result = frame.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = frame.label;
      // Label 0 is a fresh call. Label 1 means the downstream emit already ran and suspended, so
      // only its outcome is checked and nothing is emitted twice.
      if (label != 0) {
         if (label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // The casts throw ClassCastException if upstream emits anything other than a Pair whose
         // second element is CoinProductsData.
         List<Product> coinProducts = ((CoinProductsData) ((Pair) value).getSecond()).getCoinProducts();
         // The label is set before calling downstream, so a frame resumed after suspension lands
         // in the label 1 branch.
         frame.label = 1;
         if (this.downstream.emit(coinProducts, frame) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
