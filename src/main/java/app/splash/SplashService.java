package app.splash;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import rpc.WireResponse;

import transport.MessageFactory;

import app.api2.CallOptions;
import app.api2.RequestOptions;

/**
 * Wire service with one watch call that streams splash screen lists as a Flow.
 */
public interface SplashService extends Service {
    Flow<WireResponse<SplashScreenList>> watchSplashUpdates(EmptyMessage request,
                                                                         int serial,
                                                                         RequestOptions options,
                                                                         Long timeoutMs,
                                                                         CallOptions callOptions,
                                                                         String config);

    /**
     * Shared singleton. Each create call returns a new AfterCallActionData for the given path,
     * method, request and options.
     */
    public static final class SplashServiceFactory implements MessageFactory {
        public static final SplashServiceFactory INSTANCE = new SplashServiceFactory();

        @Override
        public Object create(String path, String method, String request, RequestOptions options) {
            return new AfterCallActionData(path, method, request, options);
        }
    }
}
