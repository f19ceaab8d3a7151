package app.wallet

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The wallet balance RPC: [WalletRepository] serves it over the transport, network9.ListLoaderImpl
 * calls it (there under the name wallet.WalletService). The flow sends the request when collected
 * and emits its one reply. Declared nowhere in the tree; written from those two.
 */
interface BalanceService : com.squareup.wire.Service {
    fun getBalance(
        request: CurrencyTypesResponse,
        method: Int,
        headers: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions,
        onResult: String,
    ): Flow<WireResponse<BalanceResponse>>
}
