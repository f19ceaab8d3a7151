/*
 * Wraps an upstream flow so that collecting it yields only coin product lists: each collect call
 * wraps the given collector in a CoinProductCollector and collects upstream through it.
 */
package app.coin.purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CoinProductFlow implements Flow<List<? extends Product>> {
   public final Flow upstream;

   public CoinProductFlow(Flow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new CoinProductCollector(collector), continuation);
      // The suspension marker is returned unchanged so the caller suspends; any other completion
      // is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
