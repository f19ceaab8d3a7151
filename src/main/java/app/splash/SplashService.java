/*
 * Wire service declaring one streaming call that takes an empty message and call settings. It
 * yields a Flow of SplashScreenList results wrapped in WireResponse.
 */
package app.splash;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import rpc.WireResponse;

import app.api2.CallOptions;
import app.api2.RequestOptions;

public interface SplashService extends Service {
    /**
     * The parameter shape after the request matches the streaming calls declared in RouteService.
     */
    Flow<WireResponse<SplashScreenList>> watchSplashUpdates(EmptyMessage request,
                                                                         int serial,
                                                                         RequestOptions options,
                                                                         Long timeoutMs,
                                                                         CallOptions callOptions,
                                                                         String config);
}
