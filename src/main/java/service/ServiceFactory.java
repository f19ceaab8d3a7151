/*
 * Builds a Wire Service of the class named by the after-call data through MessageFactory, pointing
 * it at ChatViewModel's current HTTP and WebSocket endpoints with
 * RequestOptions.INCONSTANT_PRECEDE.
 */
package service;

import app.api2.RequestOptions;

import chat.AfterCallActionData;
import chat.ChatViewModel;

import com.prirerex.lite.vibe.app.repository.network.HttpUri;
import com.prirerex.lite.vibe.app.repository.network.WebSocketUri;
import com.squareup.wire.Service;

import transport.MessageFactory;

public final class ServiceFactory {
    public static Service createService(MessageFactory messageFactory, AfterCallActionData afterCallActionData) {
        // Both endpoint holders must already hold values, as toString is called on them without a
        // null check.
        return (Service) messageFactory.create(afterCallActionData.getServiceClass(), ((HttpUri) ChatViewModel.getInstance().getHttpEndpoint().value).toString(), ((WebSocketUri) ChatViewModel.getInstance().getWebSocketEndpoint().value).toString(), RequestOptions.INCONSTANT_PRECEDE);
    }
}
