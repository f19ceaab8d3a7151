/*
 * Declares a single-call RPC contract that sends a CurrencyPair and yields a Flow of WireResponse
 * wrapping ExchangeBalance. AbTestRpcFactory.INSTANCE creates the ExchangeDataSource2 that
 * implements it.
 */
package app.exchange;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import transport.MessageFactory;
import rpc.WireResponse;

public interface AbTestRpcService extends Service {

    Flow<WireResponse<ExchangeBalance>> fetchAbTestGroup(
        CurrencyPair request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    final class AbTestRpcFactory implements MessageFactory {
        public static final AbTestRpcFactory INSTANCE = new AbTestRpcFactory();

        // Builds the client that implements this service.
        @Override
        public final Object create(String str, String str2, String str3, RequestOptions requestOptions) {
            // A fresh ExchangeDataSource2 is made per call from the three strings and the options,
            // in their given order.
            return new ExchangeDataSource2(str, str2, str3, requestOptions);
        }
    }
}
