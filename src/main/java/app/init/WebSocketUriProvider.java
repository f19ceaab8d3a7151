/*
 * Supplies websocket and HTTP URI pairs built from the DeviceInfo looked up at construction. Each
 * pair holds one URI built from the plain host with the flag false and one from the secure host
 * with the flag true. Both URIs in a pair take their scheme from the same getter, getWsScheme or
 * getHttpScheme. A missing DeviceInfo or a null field is replaced by a decoded default string, not
 * by null.
 */
package app.init;

import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lite.vibe.app.repository.network.HttpUri;
import com.prirerex.lite.vibe.app.repository.network.WebSocketUri;

import StringDecoder.StringDecoder;

import device.DeviceInfo;

import uri.UriPair;
import uri.UriSupplier;

public final class WebSocketUriProvider implements UriSupplier {
    public final DeviceInfo config;

    public WebSocketUriProvider() {
        // The lookup happens once, so a DeviceInfo registered after this constructor runs is not
        // seen by this instance.
        this.config = (DeviceInfo) AppJoint.Registry.get(DeviceInfo.class);
    }

    @Override
    public final UriPair<WebSocketUri> websocket() {
        DeviceInfo config = this.config;
        String host;
        // Each field is null-checked on its own, so a DeviceInfo with only some fields set still
        // yields URIs, with the default string in place of the missing parts.
        if (config == null || (host = config.getHost()) == null) {
            host = StringDecoder.decode("");
        }
        String wsScheme;
        if (config == null || (wsScheme = config.getWsScheme()) == null) {
            wsScheme = StringDecoder.decode("");
        }
        WebSocketUri webSocketUri = new WebSocketUri(host, wsScheme, false);
        String secureHost;
        if (config == null || (secureHost = config.getSecureHost()) == null) {
            secureHost = StringDecoder.decode("");
        }
        String secureWsScheme;
        // The secure websocket URI takes its scheme from getWsScheme, the same getter used for the
        // plain one.
        if (config == null || (secureWsScheme = config.getWsScheme()) == null) {
            secureWsScheme = StringDecoder.decode("");
        }
        WebSocketUri webSocketUri2 = new WebSocketUri(secureHost, secureWsScheme, true);
        return new UriPair<>(webSocketUri, webSocketUri2);
    }

    @Override
    public final UriPair<HttpUri> http() {
        DeviceInfo config = this.config;
        String host;
        if (config == null || (host = config.getHost()) == null) {
            host = StringDecoder.decode("");
        }
        String httpScheme;
        if (config == null || (httpScheme = config.getHttpScheme()) == null) {
            httpScheme = StringDecoder.decode("");
        }
        HttpUri httpUri = new HttpUri(host, httpScheme, false);
        String secureHost;
        // The secure HTTP URI differs from the plain one only in its host and the true flag passed
        // to HttpUri.
        if (config == null || (secureHost = config.getSecureHost()) == null) {
            secureHost = StringDecoder.decode("");
        }
        String secureHttpScheme;
        // The secure HTTP URI takes its scheme from getHttpScheme, the same getter used for the
        // plain one.
        if (config == null || (secureHttpScheme = config.getHttpScheme()) == null) {
            secureHttpScheme = StringDecoder.decode("");
        }
        HttpUri httpUri2 = new HttpUri(secureHost, secureHttpScheme, true);
        return new UriPair<>(httpUri, httpUri2);
    }
}
