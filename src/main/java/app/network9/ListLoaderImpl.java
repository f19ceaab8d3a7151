/*
 * Loads balances for a list of currency types through BalanceService. The request flow is built on
 * the caller's thread. It is then handed to LoadListCoroutine, which waits for its first response
 * on the IO dispatcher.
 */
package app.network9;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import com.prirerex.lib.scommon.RPCReason;

import kotlin.coroutines.Continuation;

import app.country2.CurrencyAmount;
import app.country2.CurrencyType;

import app.core3.Result2;

import app.api2.CallOptions;
import okio.ByteString;

import app.wallet.BalanceResponse;
import app.wallet.CurrencyTypesResponse;
import app.wallet.BalanceService;

import kotlinx.coroutines.flow.Flow;

import rpc.WireResponse;

import java.util.List;

public final class ListLoaderImpl implements ListLoader {
    public final BalanceService source;

    public ListLoaderImpl(BalanceService source) {
        this.source = source;
    }

    @Override
    public final Object loadList(List<? extends CurrencyType> list, Continuation<? super Result2<? extends List<CurrencyAmount>>> continuation2) {
        // Wraps the requested types with an empty ByteString. The call uses the user-action RPC
        // reason value, CallOptions.MIDDLE and two null arguments.
        Flow<WireResponse<BalanceResponse>> fetchBalances = this.source.getBalance(new CurrencyTypesResponse((List<CurrencyType>) list, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null,
                CallOptions.MIDDLE, StringDecoder.decode(""));
        LoadListCoroutine loadListCoroutine = new LoadListCoroutine(fetchBalances, null);
        // withContext returns either the finished Result2 or COROUTINE_SUSPENDED while the IO work
        // is still running.
        return BuildersKt.withContext(Dispatchers.getIO(), loadListCoroutine, continuation2);
    }
}
