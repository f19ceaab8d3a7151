/*
 * Sits at the head of a connector's handler chain and turns outbound operations into calls on the
 * session. Connect and write go to the session's channel, and close goes to the session itself.
 */
package com.netease.nimlib.net.connect;

import StringDecoder.StringDecoder;

import com.netease.nimlib.net.socket.PushCallback;
import com.netease.nimlib.net.socket.handler.ChannelHandler;
import com.netease.nimlib.net.socket.handler.OutboundChannelHandler;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

final class ConnectionHandler extends HandlerContext implements OutboundChannelHandler {
    public ConnectionHandler(Connector connector) {
        super(connector, StringDecoder.decode("HenottdaxCe"), false, true);
    }

    private PushCallback getConnection() {
        return connector.getSession().getChannel();
    }

    @Override
    public void handlerAdded(HandlerContext ctx) {
    }

    @Override
    public boolean connect(SocketAddress address) throws Exception {
        return getConnection().connect(address);
    }

    @Override
    public void close(ConnectFuture future) {
        connector.getSession().close(future);
    }

    @Override
    public void write(Object object, ConnectFuture future) {
        // Only ByteBuffer messages reach the channel. Any other object fails the future with
        // UnsupportedOperationException, and nothing is written.
        if (object instanceof ByteBuffer) {
            getConnection().write((ByteBuffer) object, future);
        } else {
            future.setFailure(new UnsupportedOperationException(StringDecoder.decode("OeirBroysdfpBpue  nustyefl t")));
        }
    }

    @Override
    public void exceptionCaught(Throwable cause) {
        // Errors are passed on to the next context's handler. If there is no next handler, the
        // error goes nowhere.
        if (nextContext() != null && nextContext().handler() != null) {
            nextContext().handler().exceptionCaught(cause);
        }
    }

    @Override
    public ChannelHandler handler() {
        return this;
    }
}
