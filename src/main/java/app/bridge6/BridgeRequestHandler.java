/*
 * Wraps each request, together with the payload of the given AvatarTag handler, in a
 * GameRewardEvent. The event goes through a JsBridgeCaller bound to the given web view and handler
 * name, and that caller's result or suspended marker is returned unchanged.
 */
package app.bridge6;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseBrideWebView;
import com.prirerex.lite.vibe.app.lib_commons.web.notification.model.GameRewardBulletToWeb;

public final class BridgeRequestHandler<Request, Response> implements BridgeCall<Request, Response> {
    public final JsBridgeCaller bridge;
    public final AvatarTag handler;

    public BridgeRequestHandler(BaseBrideWebView webView, AvatarTag handler, String handlerName) {
        this.handler = handler;
        this.bridge = new JsBridgeCaller<>(webView, handlerName);
    }

    @Override
    public final Object call(Request request, kotlin.coroutines.Continuation<? super Response> continuation) {
        // The cast requires every request to be a GameRewardBulletToWeb; any other type throws
        // ClassCastException before the bridge is reached.
        GameRewardEvent event = new GameRewardEvent<>(this.handler.getPayload(), (GameRewardBulletToWeb) request);
        return this.bridge.call(event, continuation);
    }
}
