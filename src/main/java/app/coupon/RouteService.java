/*
 * Declares a Wire service with three streaming calls. Each call takes a request message and the
 * same call settings, and returns a Flow of WireResponse-wrapped results. RouteServiceFactory is
 * the MessageFactory hook: given a path, method name, request text and options, it builds a
 * FlowRequester to carry the call. The factory holds no state, so one shared instance serves every
 * caller.
 */
package app.coupon;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import transport.MessageFactory;

import app.api2.CallOptions;
import app.api2.RequestOptions;

public interface RouteService extends Service {

    /**
     * Streams CouponDetailList results for an empty request; the other two calls repeat this
     * six-parameter shape and differ only in their request and response types.
     */
    Flow<rpc.WireResponse<CouponDetailList>> watchSplashPages(EmptyRequest request,
                                                                    int serial,
                                                                    RequestOptions options,
                                                                    Long timeoutMs,
                                                                    CallOptions callOptions,
                                                                    String config);

    /**
     * Streams CouponDetailGroups results.
     */
    Flow<rpc.WireResponse<CouponDetailGroups>> watchPageDetails(EmptyResponse request,
                                                                            int serial,
                                                                            RequestOptions options,
                                                                            Long timeoutMs,
                                                                            CallOptions callOptions,
                                                                            String config);

    /**
     * Streams CouponDetailList2 results.
     */
    Flow<rpc.WireResponse<CouponDetailList2>> watchPageStatus(CouponEmptyMessage request,
                                                                             int serial,
                                                                             RequestOptions options,
                                                                             Long timeoutMs,
                                                                             CallOptions callOptions,
                                                                             String config);

    public static final class RouteServiceFactory implements MessageFactory {
        /**
         * One shared instance, since create depends only on its arguments.
         */
        public static final RouteServiceFactory INSTANCE = new RouteServiceFactory();

        @Override
        public Object create(String path, String method, String request, RequestOptions options) {
            // Every call builds a new FlowRequester from the four arguments without checking them.
            return new FlowRequester(path, method, request, options);
        }
    }
}
