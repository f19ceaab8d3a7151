/*
 * Requests an A/B test group through AbTestRpcService and hands the resulting flow to
 * FetchFirstCoroutine, which is run on the IO dispatcher.
 */
package app.account;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import app.api2.CallOptions;
import app.core3.Success;
import app.country2.CurrencyType;
import app.exchange.AbTestRpcService;
import app.exchange.CurrencyPair;
import app.exchange.ExchangeBalance;

import com.prirerex.lib.scommon.RPCReason;
import com.prirerex.lite.vibe.app.internal.dialog.DialogContinuation;

import kotlinx.coroutines.flow.Flow;
import rpc.WireResponse;

public final class RemoteFetchTask implements Task2 {
    public final AbTestRpcService source;

    public RemoteFetchTask(AbTestRpcService abTestRpcService) {
        this.source = abTestRpcService;
    }

    @Override
    public final Object fetchConfig(DialogContinuation continuation) {
        // The pair uses CURRENCY_TYPE_SPECIE then CURRENCY_TYPE_GOLD with an empty ByteString,
        // tagged with the user-action RPC reason value and CallOptions.MIDDLE.
        Flow<WireResponse<ExchangeBalance>> flowFetchAbTestGroup = this.source.fetchAbTestGroup(
                new CurrencyPair(CurrencyType.CURRENCY_TYPE_SPECIE, CurrencyType.CURRENCY_TYPE_GOLD, okio.ByteString.EMPTY),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null,
                null,
                CallOptions.MIDDLE,
                StringDecoder.decode(""));
        // The coroutine gets a null completion here; its invoke creates a copy bound to the
        // continuation actually supplied, and the value of withContext is returned unchanged.
        return CoroutineLauncher.withContext(Dispatchers.getIO(), new FetchFirstCoroutine(flowFetchAbTestGroup, null), continuation);
    }
}
