package app.game;

/**
 * The bridge of game types that talk to no web page (NONE, and Social, whose host handles the game
 * itself): every call is accepted and does nothing.
 */
public final class DefaultJsBridge implements JsBridge {

    @Override public final void callJsWithString(String functionName, String payload) {}

    @Override public final void onReady() {}

    @Override public final void dispatchMessage(int type, String msg) {}

    @Override public final void sendEvent(String event, String name, String data, boolean flag) {}

    @Override public final void setListener(GemType listener) {}

    @Override public final void onScale(float scaleX, float scaleY) {}

    @Override public final void onStatus(int status, String payload) {}
}
